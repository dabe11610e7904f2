package com.galnevex.mjsj;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bg.baseutillib.Config;
import com.galnevex.mjsj.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Boots the app as a phone does, against the stand-in backend started here on a free port: the
 * manifest's Application, then the launcher MainActivity. Prints the texts the first screen shows,
 * tab by tab. Run it with: mvn -B test -Dtest=AppBoot
 */
@RunWith(RobolectricTestRunner.class)
public class AppBoot {

    private static final int[] TABS = {R.id.llIndex, R.id.llQuotation, R.id.llTransaction, R.id.llMine};

    @Test
    public void boot() throws Exception {
        StubServer server = StubServer.start(0);
        Config.BASE_URL = server.baseUrl();
        System.out.println("Stand-in backend on " + server.baseUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            View content = activity.findViewById(R.id.frameLayout);
            for (int tab : TABS) {
                View tabView = activity.findViewById(tab);
                tabView.performClick();
                idle();
                StringBuilder texts = new StringBuilder();
                collect(content, texts);
                System.out.println("== tab " + activity.getResources().getResourceEntryName(tab) + ": " + texts);
            }
            StringBuilder bar = new StringBuilder();
            collect(((ViewGroup) content.getParent()).getChildAt(1), bar);
            System.out.println("== bottom bar: " + bar);
        } finally {
            server.stop();
        }
    }

    /** The texts of the shown TextViews (buttons and edit hints included) under view. */
    private static void collect(View view, StringBuilder out) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.galnevex.mjsj;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Boots the app as a phone does on a fresh install, against the stand-in backend started here on a
 * free port: the manifest's Application, then the launcher StartActivity with its privacy consent,
 * confirmed, then MainActivity. Prints the consent and the texts the first screen shows, tab by tab.
 * Not a test (surefire runs it only when named): mvn -B test -Dtest=AppBoot
 */
@RunWith(RobolectricTestRunner.class)
public class AppBoot {

    private static final int[] TABS = {R.id.llIndex, R.id.llQuotation, R.id.llTransaction, R.id.llMine};

    @Test
    public void boot() throws Exception {
        Backend backend = Backend.start();
        System.out.println("Stand-in backend on " + backend.server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            StartActivity start = Robolectric.buildActivity(StartActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            Dialog consent = ShadowDialog.getLatestDialog();
            System.out.println("== privacy consent: " + Backend.texts(consent.getWindow().getDecorView()));
            Backend.click(consent.findViewById(R.id.tv_queding));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    Shadows.shadowOf(start).getNextStartedActivity()).setup().get();
            Backend.idle();
            View content = activity.findViewById(R.id.frameLayout);
            for (int tab : TABS) {
                Backend.click(activity.findViewById(tab));
                System.out.println("== tab " + activity.getResources().getResourceEntryName(tab) + ": " + Backend.texts(content));
            }
            System.out.println("== bottom bar: " + Backend.texts(((ViewGroup) content.getParent()).getChildAt(1)));
        } finally {
            backend.stop();
        }
    }
}

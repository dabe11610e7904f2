package com.galnevex.mjsj.activity;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bg.baseutillib.Config;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.fragment.IndexFragment;
import com.galnevex.mjsj.fragment.MineFragment;
import com.galnevex.mjsj.fragment.RouteFragment;
import com.galnevex.mjsj.fragment.SiteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        server = StubServer.start(0);
        baseUrl = Config.BASE_URL;
        Config.BASE_URL = server.baseUrl();
    }

    @After
    public void stopBackend() {
        Config.BASE_URL = baseUrl;
        server.stop();
    }

    @Test
    public void startsOnTheHomeTabAndEachTabOpensItsFragment() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        assertShown(activity, IndexFragment.class);

        activity.findViewById(R.id.llQuotation).performClick();
        idle();
        assertShown(activity, SiteFragment.class);

        activity.findViewById(R.id.llTransaction).performClick();
        idle();
        assertShown(activity, RouteFragment.class);

        activity.findViewById(R.id.llMine).performClick();
        idle();
        assertShown(activity, MineFragment.class);

        activity.findViewById(R.id.llIndex).performClick();
        idle();
        assertShown(activity, IndexFragment.class);
        controller.pause().stop().destroy();
    }

    /** The fragment in the tab container is of this class, shown, with its view laid in. */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frameLayout) {
                assertTrue("one tab at a time", shown == null);
                shown = f;
            }
        }
        assertNotNull("a tab is shown", shown);
        assertTrue(type.getSimpleName() + " expected, was " + shown.getClass().getSimpleName(), type.isInstance(shown));
        View view = shown.getView();
        assertNotNull(view);
        assertFalse(view.getVisibility() != View.VISIBLE);
    }

    /** Runs the main looper until the requests on the io threads have come back. */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Clicks through every tab of MainActivity's bottom bar and back to the first one. Backend is
 * started before each test and stopped after it, so the fragments' requests reach a fresh
 * StubServer. After each click, assertShown walks the support FragmentManager and requires exactly
 * one fragment that is added, not hidden and placed in R.id.frameLayout, of the expected class and
 * with a visible view. The test begins and ends on the home tab, so IndexFragment is checked both
 * when first built and when shown again.
 */
package com.galnevex.mjsj.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galnevex.mjsj.Backend;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void startsOnTheHomeTabAndEachTabOpensItsFragment() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The home tab's requests run on io threads; idling the main looper lets their answers
        // arrive before the first check.
        Backend.idle();
        assertShown(activity, IndexFragment.class);

        Backend.click(activity.findViewById(R.id.llQuotation));
        assertShown(activity, SiteFragment.class);

        Backend.click(activity.findViewById(R.id.llTransaction));
        assertShown(activity, RouteFragment.class);

        Backend.click(activity.findViewById(R.id.llMine));
        assertShown(activity, MineFragment.class);

        Backend.click(activity.findViewById(R.id.llIndex));
        assertShown(activity, IndexFragment.class);
        // The activity is taken through pause, stop and destroy before the After method stops the
        // backend.
        controller.pause().stop().destroy();
    }

    /** The one fragment shown in the tab container is of this class, with its view laid in. */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Hidden fragments, and fragments placed in other containers, are skipped, so a tab
            // switch that hides the previous fragment instead of removing it still passes.
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frameLayout) {
                // A second match means two tabs are shown at once, which fails the test.
                assertTrue("one tab at a time", shown == null);
                shown = f;
            }
        }
        assertNotNull("a tab is shown", shown);
        assertTrue(type.getSimpleName() + " expected, was " + shown.getClass().getSimpleName(), type.isInstance(shown));
        assertNotNull(shown.getView());
        assertEquals(View.VISIBLE, shown.getView().getVisibility());
    }
}

/*
 * Checks that the app starts as its manifest declares, without starting Backend or any server. The
 * first test checks that the Application Robolectric created is the GalneVexSjApp held in its
 * static app field, and that activity_main inflates with its tab container. The second test builds
 * StartActivity three times from the launcher intent within one test. Each build sees what the
 * earlier ones stored, so a refusal, then an acceptance, decides whether the third start asks
 * again.
 */
package com.galnevex.mjsj;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAsTheManifestSaysAndItsLayoutsInflate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GalneVexSjApp);
        // The static GalneVexSjApp.app must hold the very object Robolectric created, so code that
        // reaches the app through that field works on the test's Application.
        assertSame(RuntimeEnvironment.getApplication(), GalneVexSjApp.app);
        // With a null parent the layout is only inflated, not attached, so this proves that the
        // layout and its ids resolve.
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        assertNotNull(view.findViewById(R.id.frameLayout));
    }

    /** The launcher asks for the privacy consent on the first start only; refusing closes the app. */
    @Test
    public void firstStartAsksForThePrivacyConsentBeforeMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity refused = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Refusing records no consent, so the next build in this test shows the dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        StartActivity first = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) consent.findViewById(R.id.tv_content)).getText().toString().endsWith("《用户协议》和《隐私政策》"));
        assertNull("MainActivity waits for the consent", shadowOf(first).getNextStartedActivity());
        // Only tv_queding lets StartActivity go on to start MainActivity and finish.
        consent.findViewById(R.id.tv_queding).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        StartActivity later = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Two dialogs in total: the refused one and the accepted one. The third start shows none
        // and goes straight to MainActivity.
        assertEquals("no consent asked again", 2, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}

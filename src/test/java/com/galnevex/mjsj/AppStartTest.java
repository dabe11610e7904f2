package com.galnevex.mjsj;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAsTheManifestSaysAndItsLayoutsInflate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GalneVexSjApp);
        assertSame(RuntimeEnvironment.getApplication(), GalneVexSjApp.app);
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        assertNotNull(view.findViewById(R.id.frameLayout));
    }
}

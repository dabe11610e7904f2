/*
 * Checks that LoginActivity refuses a wrong SMS code. requestSms opens the screen, looks up the
 * text of the captcha that the StubServer issued for the screen's imageUUID, and asks for a code
 * for PHONE. The test then types a code that differs from the one sent and expects no session, no
 * cookie, the screen still open and a toast. Each test starts its own Backend and stops it after,
 * so every run has its own server and Config.BASE_URL.
 */
package com.galnevex.mjsj.activity.login;

import android.widget.EditText;

import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.utils.AppUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800000001";
    private Backend backend;
    private StubServer server;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        server = backend.server;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the log-in screen and asks for the SMS code, reading the captcha as a user would. */
    private LoginActivity requestSms() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen requests its image captcha when it opens; idling lets that answer set
        // activity.imageUUID before it is read.
        idle();
        String captcha = server.imageCaptchaText(activity.imageUUID);
        assertNotNull("the screen shows an image captcha", captcha);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.etImageCode)).setText(captcha);
        Backend.click(activity.findViewById(R.id.tv_check_code));
        assertNotNull("an SMS code went to the phone", server.lastSmsCode(PHONE));
        return activity;
    }

    @Test
    public void aWrongSmsCodeLogsNobodyIn() {
        LoginActivity activity = requestSms();
        // The code typed is always wrong, because it is whichever of two fixed codes was not sent:
        // if the server sent 000000 the test types 111111, otherwise it types 000000.
        String code = server.lastSmsCode(PHONE);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        Backend.click(activity.findViewById(R.id.btnLogin));

        assertFalse(AppUserData.getInstance().getIsLogin());
        // An empty cookie store shows that no x-auth-token was written, unlike a successful
        // log-in, which Backend.logIn mirrors by writing one.
        assertTrue(SharedPreferencesUtil.readCookieVaule().isEmpty());
        assertFalse(activity.isFinishing());
        assertNotNull("the refusal is shown", ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        Backend.idle();
    }
}

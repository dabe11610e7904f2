package com.galnevex.mjsj;

import android.content.Context;
import android.os.Looper;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.net.CommonNetBean;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.CodeBean;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the jobs' tests: the stand-in backend started in-process on a free port with Config.BASE_URL
 * pointed at it, the main looper run until requests come back, and a member logged in through the
 * app's own LoginDao (image captcha, SMS code, log-in), kept as the log-in screen keeps it.
 */
public final class Backend {

    public final StubServer server;
    private final String previousBaseUrl;

    private Backend(StubServer server) {
        this.server = server;
        this.previousBaseUrl = Config.BASE_URL;
        Config.BASE_URL = server.baseUrl();
    }

    public static Backend start() throws Exception {
        return new Backend(StubServer.start(0));
    }

    public void stop() {
        Config.BASE_URL = previousBaseUrl;
        server.stop();
    }

    /** Runs the main looper until the requests on the io threads have come back. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the member with this phone in (a new member for a new phone) and keeps the session as LoginActivity does. */
    public UserBean logIn(Context context, String phone) {
        LoginDao dao = new LoginDao();
        final AtomicReference<CodeBean> captcha = new AtomicReference<>();
        dao.getImgCaptcha(context, new Callback<CodeBean>(captcha));
        idle();
        assertNotNull("image captcha", captcha.get());

        CodeBody codeBody = new CodeBody();
        codeBody.phone = phone;
        codeBody.captchaType = 1;
        codeBody.imageUUID = captcha.get().uuid;
        codeBody.imageCaptcha = server.imageCaptchaText(captcha.get().uuid);
        final AtomicReference<CommonNetBean> sent = new AtomicReference<>();
        dao.sendPhoneCaptcha(context, codeBody, new Callback<CommonNetBean>(sent));
        idle();
        assertNotNull("SMS code sent", sent.get());

        LoginBody loginBody = new LoginBody();
        loginBody.phone = phone;
        loginBody.captcha = server.lastSmsCode(phone);
        final AtomicReference<UserBean> user = new AtomicReference<>();
        dao.loginCaptcha(context, loginBody, new Callback<UserBean>(user));
        idle();
        assertNotNull("logged in", user.get());
        SharedPreferencesUtil.writeCookie("x-auth-token", user.get().getXauthToken());
        AppUserData.getInstance().setIsLogin(true);
        SharedPreferencesUtil.writeString("userData", new Gson().toJson(user.get().getBussData()));
        return user.get();
    }

    /** Keeps the answer; a refusal or an error leaves it empty. */
    public static class Callback<T> implements RxNetCallback<T> {
        private final AtomicReference<T> answer;

        public Callback(AtomicReference<T> answer) {
            this.answer = answer;
        }

        @Override
        public void onSuccess(T t) {
            answer.set(t);
        }

        @Override
        public void onFail(String msg, String code) {
        }

        @Override
        public void onError(ApiException e) {
        }
    }
}

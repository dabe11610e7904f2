package com.galnevex.mjsj;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.net.CommonNetBean;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.CodeBean;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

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
        forgetScreens();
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

    /**
     * Clicks a view as a user would and lets the answers come back. ButterKnife's click listeners
     * take one click until a runnable they post on the view runs; a test that ends before it runs
     * leaves them all refusing clicks in the next test, so the flag is set back first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        idle();
    }

    /**
     * Screens a test leaves open stay subscribed to the default EventBus, which lives on in the
     * next test and would hand them its events (a reload there toasts over the screen under
     * test). A fresh default EventBus leaves them behind.
     */
    public static void forgetScreens() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the answer has come (at most 10 s; the first request of a run is slow). */
    public static void await(AtomicReference<?> answer) {
        long end = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            idle();
        }
    }

    /** Logs the member with this phone in (a new member for a new phone) and keeps the session as LoginActivity does. */
    public UserBean logIn(Context context, String phone) {
        LoginDao dao = new LoginDao();
        final AtomicReference<CodeBean> captcha = new AtomicReference<>();
        dao.getImgCaptcha(context, new Callback<CodeBean>(captcha));
        await(captcha);
        assertNotNull("image captcha", captcha.get());

        CodeBody codeBody = new CodeBody();
        codeBody.phone = phone;
        codeBody.captchaType = 1;
        codeBody.imageUUID = captcha.get().uuid;
        codeBody.imageCaptcha = server.imageCaptchaText(captcha.get().uuid);
        final AtomicReference<CommonNetBean> sent = new AtomicReference<>();
        dao.sendPhoneCaptcha(context, codeBody, new Callback<CommonNetBean>(sent));
        await(sent);
        assertNotNull("SMS code sent", sent.get());

        LoginBody loginBody = new LoginBody();
        loginBody.phone = phone;
        loginBody.captcha = server.lastSmsCode(phone);
        final AtomicReference<UserBean> user = new AtomicReference<>();
        dao.loginCaptcha(context, loginBody, new Callback<UserBean>(user));
        await(user);
        assertNotNull("logged in", user.get());
        SharedPreferencesUtil.writeCookie("x-auth-token", user.get().getXauthToken());
        AppUserData.getInstance().setIsLogin(true);
        SharedPreferencesUtil.writeString("userData", new Gson().toJson(user.get().getBussData()));
        return user.get();
    }

    /** The texts of the visible TextViews under this view, joined by "|", after laying it out at phone size. */
    public static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    /** Clicks the view showing this text in the dialog. */
    public static void clickText(Dialog dialog, String text) {
        assertNotNull("a dialog", dialog);
        View v = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" in the dialog", v);
        v.performClick();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Places a refuelling order of this many kg of the station's first fuel through the app's OrderDao, as the order page does. */
    public OrderEntity placeOrder(Context context, String identifier, String gastype, String kg, String paymethod) {
        OrderRequest request = new OrderRequest();
        request.identifier = identifier;
        request.gasnum = "1";
        request.gastype = gastype;
        request.gasvolume = kg;
        request.gaspaytype = "0";
        request.source = "2";
        request.paymethod = paymethod;
        final AtomicReference<OrderEntity> order = new AtomicReference<>();
        new OrderDao().creatOrder(context, false, request, "", new Callback<OrderEntity>(order));
        idle();
        assertNotNull("order placed", order.get());
        return order.get();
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

/*
 * Drives WXEntryActivity by calling its onResp and onReq directly with WeChat SDK request and
 * response objects. A Backend is started before each test and stopped after it. Backend.idle()
 * follows each step that reaches the network, so answers are handled before the assertions. The
 * cases are a sign-in code that logs a member in and closes LoginActivity, a reused code that is
 * refused, a message whose JSON names a page that MainActivity then opens, and payment responses
 * announced over EventBus. Every test also checks that the entry activity finishes itself.
 */
package com.galnevex.mjsj.wxapi;

import android.content.Intent;

import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.login.PerfectionInfoActivity;
import com.galnevex.mjsj.activity.mine.SignInActivity;
import com.galnevex.mjsj.event.WxPayEvent;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * N2: what WeChat hands back to WXEntryActivity. The stand-in SDK has no WeChat client, so the
 * answers WeChat would deliver through handleIntent are handed to the activity's handler here.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        Backend.forgetScreens();
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Only errCode and code are set; the other fields keep their defaults.
     */
    private static SendAuth.Resp signIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return resp;
    }

    @Test
    public void N2_weChatSignInCodeLogsTheMemberInAndClosesTheLogInScreen() {
        // LoginActivity is built first so that it is alive to receive the LoginEvent. It can then
        // be checked for finishing and for the activity it starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.idle();
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        wx.onResp(signIn("wx-code-1"));
        Backend.idle();

        assertTrue(AppUserData.getInstance().getIsLogin());
        // The stored user JSON is parsed back to confirm that the WeChat profile was saved; the
        // nickname is checked only by its prefix.
        UserBean.BussDataBean user = new Gson().fromJson(SharedPreferencesUtil.readString("userData"), UserBean.BussDataBean.class);
        assertNotNull(user.getWeChatInfo());
        assertTrue(user.getWeChatInfo().getNickname().startsWith("微信用户"));
        assertTrue(wx.isFinishing());
        assertTrue("LoginEvent closes the log-in screen", login.isFinishing());
        // getNextStartedActivity takes the next intent LoginActivity started. For a member new to
        // the backend, the test expects the profile screen.
        assertEquals("a new member completes the profile", PerfectionInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSpentSignInCodeIsRefusedAndNobodyIsLoggedIn() {
        // The first activity spends wx-code-2. The login flag is then cleared, so the later
        // assertFalse shows that the second attempt logged nobody in.
        WXEntryActivity first = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        first.onResp(signIn("wx-code-2"));
        Backend.idle();
        AppUserData.getInstance().setIsLogin(false);

        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        again.onResp(signIn("wx-code-2"));
        Backend.idle();

        assertEquals("授权码已使用", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUserData.getInstance().getIsLogin());
        assertTrue(again.isFinishing());
    }

    @Test
    public void messageFromWeChatOpensThePageItNamesThroughMainActivity() {
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // messageExt is JSON with the target page's full class name in goToPage.
        req.message.messageExt = "{\"taskName\":\"签到\",\"goToPage\":\"" + SignInActivity.class.getName() + "\"}";
        wx.onReq(req);

        // WXEntryActivity starts MainActivity rather than the page itself; the page opens only
        // once MainActivity runs with this intent.
        Intent toMain = shadowOf(wx).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(wx.isFinishing());

        // MainActivity is built from the captured intent, so it sees the same extras. After it
        // starts SignInActivity, the static MainActivity.goToPage is expected to be empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Backend.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", MainActivity.goToPage);
    }

    @Test
    public void finishedWeChatPaymentIsAnnounced() {
        // EventBus.getDefault() is process-wide, so the listener is unregistered in finally;
        // otherwise it would stay subscribed into later tests.
        PayListener listener = new PayListener();
        List<WxPayEvent> seen = listener.seen;
        EventBus.getDefault().register(listener);
        try {
            WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            // An anonymous BaseResp whose getType answers 5. With ERR_OK, exactly one WxPayEvent
            // is expected. The count is checked right after onResp with no idling, which relies on
            // EventBus's default same-thread delivery.
            BaseResp paid = new BaseResp() {
                @Override
                public int getType() {
                    return 5;
                }
            };
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            wx.onResp(paid);
            assertEquals(1, seen.size());
            assertTrue(wx.isFinishing());

            // a cancelled payment announces nothing but still closes the blank callback screen
            WXEntryActivity cancelledWx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            paid.errCode = -2; // ErrCode.ERR_USER_CANCEL in the WeChat SDK (the stand-in has only ERR_OK)
            // The same response object is reused with only errCode changed; the count staying at 1
            // shows that nothing was posted.
            cancelledWx.onResp(paid);
            assertEquals(1, seen.size());
            assertTrue("the cancelled payment closes the screen", cancelledWx.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class PayListener {
        final List<WxPayEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(WxPayEvent e) {
            seen.add(e);
        }
    }
}

/*
 * Checks the member support screens under Robolectric: messages, feedback, web and agreement
 * pages, the customer-service call, and the push registration id sent with a login. Each test gets
 * its own backend from start() and stop(). Most tests log in first, while the call and push tests
 * run without a member. Screens are built from intents captured from the previous screen, and
 * alert() and fragment() find the open dialog and the fragments inside MainActivity.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.site.MessageActivity;
import com.galnevex.mjsj.fragment.IndexFragment;
import com.galnevex.mjsj.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static com.galnevex.mjsj.Backend.click;
import static com.galnevex.mjsj.Backend.idle;
import static com.galnevex.mjsj.Backend.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages (J45), feedback (J46), web pages and agreements (J47), calling customer service (J48), push id (N4). */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // No login here; each test decides for itself whether it needs a member.
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void messagesOpenFromMineWithBroadcastAndOwnMessages() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The messages button lives in MineFragment, which is reached through the llMine tab.
        click(main.findViewById(R.id.llMine));
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.iv_home_msg));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());

        MessageActivity a = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        idle();
        String rows = texts(a.findViewById(R.id.recyclerView));
        // The list mixes a broadcast notice with a message sent to this member, and both titles
        // are checked.
        assertTrue(rows, rows.contains("系统公告|") && rows.contains("优惠券到账|"));
    }

    @Test
    public void feedbackIsSavedAndListedAwaitingAReply() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(a.findViewById(R.id.btnBind));
        // Submitting with empty fields is refused with a toast asking for the details.
        assertEquals("请输入对应的信息", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_invitecode)).setText("加气站排队太久");
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        click(a.findViewById(R.id.btnBind));
        // Filled fields open a confirmation, and only its positive button saves.
        AlertDialog ask = alert();
        assertEquals("确定要提交当前信息?", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        ViewGroup bar = a.findViewById(R.id.titleBar);
        click(bar.getChildAt(bar.getChildCount() - 1)); // 反馈记录
        Intent next = shadowOf(a).getNextStartedActivity();
        FeedbackRecordActivity records = Robolectric.buildActivity(FeedbackRecordActivity.class, next).setup().get();
        idle();
        String rows = texts(records.findViewById(R.id.recyclerView));
        // The new feedback is listed with the awaiting-reply status 待回复.
        assertTrue(rows, rows.contains("加气站排队太久") && rows.contains("待回复"));
    }

    @Test
    public void coinRulesOpenAsHtmlAndThePrivacyPolicyAsText() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle();
        click(sign.findViewById(R.id.tv_rule));
        GXWebViewActivity rules = Robolectric.buildActivity(GXWebViewActivity.class, shadowOf(sign).getNextStartedActivity()).setup().get();
        idle();
        WebView web = rules.findViewById(R.id.webview);
        // The coin rules are loaded as HTML data with a base URL rather than by address, so the
        // test checks the loaded data for its heading.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>加币规则说明</h3>"));

        // fromSource 2 shows the policy as plain text in the text view rather than in the web
        // view.
        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), GXWebViewActivity.class)
                .putExtra("fromSource", 2).putExtra("title", "隐私政策");
        GXWebViewActivity page = Robolectric.buildActivity(GXWebViewActivity.class, privacy).setup().get();
        idle();
        assertTrue(((TextView) page.findViewById(R.id.text)).getText().toString().contains("我们仅收集提供服务所必需的信息"));
    }

    @Test
    public void cooperationPageFromHomeCarriesTheMembersId() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(fragment(main, IndexFragment.class).getView().findViewById(R.id.ll_site_lm));
        GXWebViewActivity page = Robolectric.buildActivity(GXWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The cooperation link is built from the server base URL and a fixed page path, with mid
        // set to 1 for the member logged in above.
        assertEquals(backend.server.baseUrl() + "files/pages/vue/cooperation.html?mid=1",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void callingCustomerServiceAsksForThePhonePermissionFirst() {
        // No login here, because the call flow needs only the phone permission.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.llMine));
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.iv_home_customer));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation names the service number, and texts reads the whole dialog window to
        // find it.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定拨打电话: 010-55501234 吗"));
        click(confirm.findViewById(R.id.tv_queding));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Confirming requests CALL_PHONE alone, under request code 202, instead of dialling.
        assertEquals(202, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Robolectric does not answer the request, so the grant is recorded and the handler is
        // called with the same code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(202, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        // Once granted, the app dials directly with ACTION_CALL to the same number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-55501234", call.getDataString());
    }

    @Test
    public void pushRegistrationIdGoesWithTheLogIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        String regId = SharedPreferencesUtil.readString("jpushRegId");
        // MainActivity stores the registration id under jpushRegId; it must be 16 lowercase hex
        // digits and equal what the push library reports.
        assertTrue(regId, regId.matches("[0-9a-f]{16}"));
        assertEquals(JPushInterface.getRegistrationID(main), regId);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // imageUUID is private, so reflection reads it in order to ask the server for the matching
        // captcha text.
        java.lang.reflect.Field uuid = LoginActivity.class.getDeclaredField("imageUUID");
        uuid.setAccessible(true);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.etImageCode)).setText(backend.server.imageCaptchaText((String) uuid.get(login)));
        // Requesting the SMS code needs the captcha, and the server's last code for this number
        // then fills the code field.
        click(login.findViewById(R.id.tv_check_code));
        idle();
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.server.lastSmsCode("13800000002"));
        click(login.findViewById(R.id.btnLogin));
        idle();
        // After the login the server holds the stored registration id as the member's cid.
        assertEquals(regId, backend.server.memberValue("13800000002", "cid"));
    }


    private static AlertDialog alert() {
        AlertDialog found = null;
        // Keeps the last AlertDialog that is still showing among all dialogs shown so far, and
        // fails the test when there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) found = (AlertDialog) d;
        assertNotNull("a message dialog is shown", found);
        return found;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first fragment of the given type in MainActivity's manager, already cast, or
        // fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }
}

/*
 * Runs the log-in and profile screens against the StubServer. A known phone logs in and the screen
 * closes, a new phone registers and is sent on to PerfectionInfoActivity, and a wrong captcha, a
 * short phone and a missing WeChat client are refused. The profile screen then saves a name, a
 * plate and a fuel type. Each test starts a fresh Backend, which resets the default EventBus and
 * points Config.BASE_URL at a new server, and stops it afterwards. Results are read back from the
 * "userData" JSON the app stores and, for vehicles, from the server through the app's VehicleDao.
 */
package com.galnevex.mjsj.activity.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.google.gson.Gson;

import com.galnevex.mjsj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02 log in / register by phone and SMS code (WeChat up to the missing client), J03 complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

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

    private LoginActivity openLogin() {
        // The screen requests an image captcha as it opens; idling lets imageUUID be set before
        // askSms looks up its text.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.idle();
        return activity;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone and the image captcha and asks for the SMS code. */
    private void askSms(LoginActivity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        // The server maps each captcha id to its text, so the right answer is typed without
        // reading the image.
        type(activity, R.id.etImageCode, backend.server.imageCaptchaText(activity.imageUUID));
        Backend.click(activity.findViewById(R.id.tv_check_code));
    }

    private static UserBean.BussDataBean storedUser() {
        // Parses the member the app stored as JSON under "userData"; Gson gives null when nothing
        // was stored.
        return new Gson().fromJson(SharedPreferencesUtil.readString("userData"), UserBean.BussDataBean.class);
    }

    @Test
    public void J02_memberLogsInWithTheSmsCodeAndTheScreenCloses() {
        LoginActivity activity = openLogin();
        askSms(activity, "13800000001");
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        // The SMS button is disabled while its countdown runs, so no second request can be made
        // meanwhile.
        assertFalse("countdown started", activity.findViewById(R.id.tv_check_code).isEnabled());

        type(activity, R.id.et_code, backend.server.lastSmsCode("13800000001"));
        Backend.click(activity.findViewById(R.id.btnLogin));

        assertTrue(AppUserData.getInstance().getIsLogin());
        assertEquals("张三", storedUser().getName());
        assertTrue("a member with a plate goes straight back", activity.isFinishing());
        // No further screen is started for this member; the screen only finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void J02_newPhoneRegistersAndGoesOnToCompleteTheProfile() {
        LoginActivity activity = openLogin();
        askSms(activity, "13912345678");
        type(activity, R.id.et_code, backend.server.lastSmsCode("13912345678"));
        Backend.click(activity.findViewById(R.id.btnLogin));

        assertTrue(AppUserData.getInstance().getIsLogin());
        // The stored member carries the phone that was typed, so the account was created for that
        // number.
        assertEquals("13912345678", storedUser().getPhone());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PerfectionInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongImageCaptchaIsRefusedAndANewOneIsShown() {
        LoginActivity activity = openLogin();
        String first = activity.imageUUID;
        type(activity, R.id.et_phone, "13800000001");
        // Any text other than the server's captcha for this id is wrong.
        type(activity, R.id.etImageCode, "XXXX-wrong");
        Backend.click(activity.findViewById(R.id.tv_check_code));

        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull("no SMS sent", backend.server.lastSmsCode("13800000001"));
        // After the refusal the screen fetches a new captcha, so imageUUID changes. The button
        // stays enabled because no countdown was started.
        assertFalse("a new captcha", first.equals(activity.imageUUID));
        assertTrue(activity.findViewById(R.id.tv_check_code).isEnabled());
    }

    @Test
    public void shortPhoneIsCaughtBeforeAnyRequest() {
        LoginActivity activity = openLogin();
        type(activity, R.id.et_phone, "1380000");
        // The phone is checked first: a 7-digit number brings the phone toast, even though no SMS
        // code was entered.
        Backend.click(activity.findViewById(R.id.btnLogin));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatLogInStopsAtTheMissingWeChatClient() {
        LoginActivity activity = openLogin();
        // No WeChat client is installed under Robolectric, so the click ends at the toast and no
        // session is created.
        Backend.click(activity.findViewById(R.id.ll_wx_login));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUserData.getInstance().getIsLogin());
    }

    @Test
    public void J03_newMemberCompletesTheProfileWithPlateAndFuel() {
        // This phone is used by no other test, so the server creates a new member; logIn stores
        // the session as LoginActivity does.
        backend.logIn(RuntimeEnvironment.getApplication(), "13912345679");
        PerfectionInfoActivity activity = Robolectric.buildActivity(PerfectionInfoActivity.class).setup().get();
        Backend.idle();
        assertEquals("phone kept from the log-in", "13912345679", ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());
        // The member verified this phone when logging in, so the SMS section re_msg stays hidden;
        // the WeChat test below shows it visible.
        assertEquals(View.GONE, activity.findViewById(R.id.re_msg).getVisibility());

        // The plate is set directly on the TextView rather than through the plate picker.
        type(activity, R.id.et_contact, "赵六");
        ((TextView) activity.findViewById(R.id.tv_plate)).setText("京B54321");
        RecyclerView fuels = activity.findViewById(R.id.recyclerView);
        // The holder at adapter position 1 is clicked; the vehicle check below expects veFuelType
        // 1 for it.
        Backend.click(fuels.findViewHolderForAdapterPosition(1).itemView);   // CNG
        Backend.click(activity.findViewById(R.id.btnAdd));

        assertTrue(activity.isFinishing());
        UserBean.BussDataBean user = storedUser();
        assertEquals("赵六", user.getName());
        assertEquals("京B54321", user.getLicense());
        List<VehicleEntity> cars = vehicles();
        // Exactly one vehicle: submitting the profile created the car on the server for this
        // member.
        assertEquals(1, cars.size());
        assertEquals("京B54321", cars.get(0).license);
        assertEquals(1, cars.get(0).veFuelType);
    }

    private static List<VehicleEntity> vehicles() {
        // Asks the server for the logged-in member's vehicles through the app's VehicleDao. It
        // returns null if the request failed, since Backend.Callback keeps successes only.
        AtomicReference<List<VehicleEntity>> cars = new AtomicReference<>();
        new VehicleDao().showvechilelist(RuntimeEnvironment.getApplication(), false, new VehicleRequest(),
                new Backend.Callback<List<VehicleEntity>>(cars));
        Backend.idle();
        return cars.get();
    }

    @Test
    public void profileWithAShortPlateIsRefused() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13912345670");
        PerfectionInfoActivity activity = Robolectric.buildActivity(PerfectionInfoActivity.class).setup().get();
        Backend.idle();
        type(activity, R.id.et_contact, "赵六");
        ((TextView) activity.findViewById(R.id.tv_plate)).setText("京B543");
        // A six-character plate is refused on submit, while the seven-character plate of the J03
        // test is accepted.
        Backend.click(activity.findViewById(R.id.btnAdd));
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatMemberWithoutAPhoneMustVerifyOneToCompleteTheProfile() throws Exception {
        // WXEntryActivity's SDK callback is called directly with a SendAuth.Resp carrying a code,
        // as if WeChat had answered. The server logs a member in from that code without a phone.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-profile";
        wx.onResp(resp);
        Backend.idle();
        assertTrue(AppUserData.getInstance().getIsLogin());

        PerfectionInfoActivity activity = Robolectric.buildActivity(PerfectionInfoActivity.class).setup().get();
        Backend.idle();
        // With no verified phone, the SMS section is shown and the phone field is editable.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_msg).getVisibility());
        assertTrue(activity.findViewById(R.id.et_phone).isEnabled());
        type(activity, R.id.et_contact, "钱七");
        ((TextView) activity.findViewById(R.id.tv_plate)).setText("津A12345");
        type(activity, R.id.et_phone, "13912345671");
        Backend.click(activity.findViewById(R.id.btnAdd));
        // A phone typed without an SMS code is refused at submit.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        // imageUUID is private on PerfectionInfoActivity, so it is read by reflection to look up
        // the captcha text on the server.
        Field uuid = PerfectionInfoActivity.class.getDeclaredField("imageUUID");
        uuid.setAccessible(true);
        type(activity, R.id.etImageCode, backend.server.imageCaptchaText((String) uuid.get(activity)));
        Backend.click(activity.findViewById(R.id.tv_check_code));
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_code, backend.server.lastSmsCode("13912345671"));
        Backend.click(activity.findViewById(R.id.btnAdd));

        assertTrue(activity.isFinishing());
        // The newly verified phone is stored on the member together with the plate.
        assertEquals("13912345671", storedUser().getPhone());
        assertEquals("津A12345", storedUser().getLicense());
    }
}

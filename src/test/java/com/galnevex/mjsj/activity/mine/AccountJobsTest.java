/*
 * Exercises the Mine tab and the screens that it and SetActivity open, against a fresh StubServer
 * in each test. The tests cover profile display, name and phone changes, invitations and inviter
 * binding, log-out, the update check and download, the member level, real-name photos, and company
 * unbinding and plates. Most tests first log a phone in through Backend.logIn: 13800000001 is a
 * member with a name and a balance, 13800000002 a company member, and phones used once give new
 * members. Navigation is followed rather than faked: follow builds the next activity from the
 * intent that was actually started, so extras arrive as in the app. Results are checked on screen
 * and again on the server through serverUser.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.StartActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.dialog.InputPlateDialog;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.service.DownloadService;
import com.galnevex.mjsj.utils.AppUserData;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J04 Mine dashboard, J05 edit name, J06 change phone, J07 invitations, J08 settings / log-out /
 * about, J09 member level, J10 real-name verification, J11 company plate, N1 app start, N3 update.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Backend backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        Backend.forgetScreens();
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume; idling afterwards lets the requests started there
        // come back.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Backend.idle();
        return a;
    }

    /** Opens the screen the given one just started, with the intent it started it with. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity also takes the intent off the shadow's queue, so each started
        // screen can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String field(Object o, String name) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones; the tests
        // use this to read each screen's private imageUUID.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }

    private UserBean.BussDataBean serverUser() {
        AtomicReference<UserBean.BussDataBean> user = new AtomicReference<>();
        // Asks the server for the member behind the current session; the result is null when the
        // request fails, as after log-out.
        new LoginDao().getUserInfo(app, new Backend.Callback<UserBean.BussDataBean>(user));
        Backend.idle();
        return user.get();
    }

    private static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is up", d);
        return d.getWindow().getDecorView();
    }

    /** The latest dialog shown that holds a view with this id. */
    private static View dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, so the latest dialog holding the id wins, even when
        // another dialog was shown after it; none at all is an AssertionError.
        for (int k = shown.size() - 1; k >= 0; k--) {
            View v = shown.get(k).getWindow().getDecorView();
            if (v.findViewById(id) != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog with that view");
    }

    private MainActivity mineTab() {
        // A fresh MainActivity each time; the tab click idles, so the member's data has loaded
        // when the method returns.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        Backend.click(main.findViewById(R.id.llMine));
        return main;
    }

    /** Fills the phone + image captcha + SMS code of PhoneActivity / UpdatePhoneActivity and submits. */
    private void verifyPhone(Activity a, String phone) throws Exception {
        // The same steps as log-in: phone, captcha text looked up by the screen's private
        // imageUUID, SMS code read from the server once the send succeeded, then submit.
        type(a, R.id.et_mobile, phone);
        type(a, R.id.etImageCode, backend.server.imageCaptchaText(field(a, "imageUUID")));
        Backend.click(a.findViewById(R.id.tv_check_code));
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_code, backend.server.lastSmsCode(phone));
        Backend.click(a.findViewById(R.id.btnUpload));
    }

    // ---- J04 ----

    @Test
    public void J04_mineShowsTheMembersNameMaskedPhoneCoinsAndBalance() {
        backend.logIn(app, "13800000001");
        MainActivity main = mineTab();
        assertEquals("张三", text(main, R.id.tv_name));
        // The middle four digits of the phone are masked: 13800000001 is shown as 138****0001.
        assertEquals("138****0001", text(main, R.id.tv_nologin));
        assertEquals("120", text(main, R.id.tv_jb));
        assertEquals("500.00", text(main, R.id.tv_balance));
        assertEquals("余额", text(main, R.id.tv_balance_tag));

        Backend.click(main.findViewById(R.id.ll_car));
        // For this member the car row opens MyCarActivity; the company member gets EditCarActivity
        // instead, as the next test shows.
        assertEquals(MyCarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutMineShowsZerosAndSendsEveryRowToLogIn() {
        MainActivity main = mineTab();
        assertEquals("登录/注册", text(main, R.id.tv_nologin));
        assertEquals("0", text(main, R.id.tv_balance));
        // Without a session this row starts LoginActivity instead of its own screen.
        Backend.click(main.findViewById(R.id.ll_account));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void companyMemberSeesTheCompanyAndEditsTheCompanyCar() {
        backend.logIn(app, "13800000002");
        MainActivity main = mineTab();
        assertEquals("顺达物流", text(main, R.id.tv_company));
        assertEquals("公司分配金额", text(main, R.id.tv_balance_tag));
        Backend.click(main.findViewById(R.id.ll_car));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditCarActivity.class.getName(), next.getComponent().getClassName());
        // The company car's plate reaches EditCarActivity as the "license" extra.
        assertEquals("冀A66666", next.getStringExtra("license"));
    }

    // ---- J05 ----

    @Test
    public void J05_nameEditedFromSettingsIsSavedAndShown() {
        backend.logIn(app, "13800000001");
        // The controller is kept so the screen can be paused and resumed later, which is when the
        // new name has to appear.
        org.robolectric.android.controller.ActivityController<SetActivity> set =
                Robolectric.buildActivity(SetActivity.class).setup();
        Backend.click(set.get().findViewById(R.id.re_name));
        // Built from the started intent, so the screen gets the current name as SetActivity passes
        // it.
        UpdateNameActivity edit = follow(set.get(), UpdateNameActivity.class);
        assertEquals("张三", text(edit, R.id.et_name));

        type(edit, R.id.et_name, "张三丰");
        Backend.click(edit.findViewById(R.id.btnSave));
        assertTrue(edit.isFinishing());
        assertEquals("张三丰", serverUser().getName());

        // Pausing and resuming SetActivity, then idling, makes it show the name the server now
        // holds.
        set.pause().resume();
        Backend.idle();
        assertEquals("张三丰", text(set.get(), R.id.tv_name));
    }

    @Test
    public void emptyNameIsNotSent() {
        backend.logIn(app, "13800000001");
        // Opened directly, with the "name" extra that SetActivity would pass.
        Intent intent = new Intent(app, UpdateNameActivity.class).putExtra("name", "张三");
        UpdateNameActivity edit = open(UpdateNameActivity.class, intent);
        type(edit, R.id.et_name, "");
        Backend.click(edit.findViewById(R.id.btnSave));
        // The empty name is refused on the device with a toast, and the screen stays open.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    // ---- J06 ----

    @Test
    public void J06_phoneChangesAfterTheOldAndTheNewNumberAreVerified() throws Exception {
        backend.logIn(app, "13800000001");
        SetActivity set = open(SetActivity.class, new Intent(app, SetActivity.class));
        Backend.click(set.findViewById(R.id.re_phone));
        // Step one verifies the current phone; only then does PhoneActivity start
        // UpdatePhoneActivity.
        PhoneActivity step1 = follow(set, PhoneActivity.class);
        verifyPhone(step1, "13800000001");

        UpdatePhoneActivity step2 = follow(step1, UpdatePhoneActivity.class);
        verifyPhone(step2, "13700000009");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(step2.isFinishing());
        // Step one closing shows that the UpLoadEvent reached it through the default EventBus;
        // forgetScreens in setUp keeps screens from earlier tests from receiving it.
        assertTrue("step 1 closes on UpLoadEvent", step1.isFinishing());
        assertEquals("13700000009", serverUser().getPhone());
    }

    @Test
    public void aNumberAnotherMemberUsesIsRefused() throws Exception {
        backend.logIn(app, "13800000001");
        // Opened directly without step one: the send is refused because 13800000002 already
        // belongs to the company member.
        UpdatePhoneActivity step2 = open(UpdatePhoneActivity.class, new Intent(app, UpdatePhoneActivity.class));
        type(step2, R.id.et_mobile, "13800000002");
        type(step2, R.id.etImageCode, backend.server.imageCaptchaText(field(step2, "imageUUID")));
        Backend.click(step2.findViewById(R.id.tv_check_code));
        assertNull("no code sent", backend.server.lastSmsCode("13800000002"));
        // The button stays enabled because no countdown was started.
        assertTrue(step2.findViewById(R.id.tv_check_code).isEnabled());
    }

    // ---- J07 ----

    /** What a QR reader finds in the image view's bitmap. */
    private static String scan(Activity a, int id) {
        // The drawable must already be a loaded BitmapDrawable; its pixels are decoded with ZXing,
        // and a failed decode becomes an AssertionError naming the view.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code in the picture of " + a.getResources().getResourceEntryName(id), e);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Glide fits the poster to the view on a Canvas: real pixels only in native graphics
    public void J07_invitationShowsMyCodeWhichCopiesToTheClipboard() {
        backend.logIn(app, "13800000001");
        MainActivity main = mineTab();
        Backend.click(main.findViewById(R.id.re_code));
        InvitationCodeActivity invite = follow(main, InvitationCodeActivity.class);
        assertEquals("MJ0001", text(invite, R.id.tv_invitecode));
        assertTrue(text(invite, R.id.tv_money).contains("50加币"));

        Backend.click(invite.findViewById(R.id.ll_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite code itself is what lands on the system clipboard.
        assertEquals("MJ0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the poster that Save and Share hand on is the image of pub/getQrCode, readable as my invite link
        Backend.idle();
        // Idling first lets the poster load. The QR code holds the register link on
        // Config.BASE_URL, which Backend pointed at the StubServer, with the invite code as the
        // invite parameter.
        assertEquals(Config.BASE_URL + "wx/member/register?invite=MJ0001&qrcodesoure=1", scan(invite, R.id.iv_test));
    }

    @Test
    public void J07_newMemberLooksUpAndBindsAnInviterOnlyOnce() {
        backend.logIn(app, "13912340001");
        SetActivity set = open(SetActivity.class, new Intent(app, SetActivity.class));
        Backend.click(set.findViewById(R.id.re_invite));
        BindInviterActivity bind = follow(set, BindInviterActivity.class);
        type(bind, R.id.et_invitecode, "MJ0002");
        // Typing the code is enough to start the lookup; idling lets the inviter's name and role
        // arrive.
        Backend.idle();
        assertEquals("李四", text(bind, R.id.tv_name));
        assertEquals("卡友", text(bind, R.id.tv_stationWorker));

        Backend.click(bind.findViewById(R.id.btnBind));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // getInviteState reads 1 once an inviter is bound.
        assertEquals(1, serverUser().getInviteState());

        // A second bind with another code is refused: the screen stays open and the server still
        // names the first inviter.
        BindInviterActivity again = open(BindInviterActivity.class, new Intent(app, BindInviterActivity.class));
        type(again, R.id.et_invitecode, "MJ0003");
        Backend.click(again.findViewById(R.id.btnBind));
        assertFalse("refused: the screen stays", again.isFinishing());
        assertEquals("李四", serverUser().getInviteName());
    }

    @Test
    public void inviterQrCodeScannedOnBindInviterFillsTheCode() throws Exception {
        backend.logIn(app, "13800000001");
        InvitationCodeActivity invite = open(InvitationCodeActivity.class, new Intent(app, InvitationCodeActivity.class));
        // The first member's own QR code is decoded here, to be handed back later as the scanner's
        // result.
        String scanned = scan(invite, R.id.iv_code);

        // Logging a second phone in replaces the session, so the binding is done for the new
        // member.
        backend.logIn(app, "13912340003");
        // Both the camera permission and "isScan1" are set before the click, which this test needs
        // for tv_scan to start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferencesUtil.writeBoolean("isScan1", true);
        BindInviterActivity bind = open(BindInviterActivity.class, new Intent(app, BindInviterActivity.class));
        Backend.click(bind.findViewById(R.id.tv_scan));
        Intent scanner = shadowOf(bind).getNextStartedActivity();
        assertNotNull("the scanner opens", scanner);
        // The scanner's answer is delivered as if it had returned: result_type 1, with the decoded
        // link as result_string.
        shadowOf(bind).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", scanned));
        Backend.idle();
        // The code is cut from the link's invite parameter and then looked up, so the inviter's
        // name shows too.
        assertEquals("MJ0001", text(bind, R.id.et_invitecode));
        assertEquals("张三", text(bind, R.id.tv_name));

        // a link with the invite code last (no "&" after it) gives the code up to the end
        Backend.click(bind.findViewById(R.id.tv_scan));
        scanner = shadowOf(bind).getNextStartedActivity();
        shadowOf(bind).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result_type", 1)
                .putExtra("result_string", Config.BASE_URL + "wx/member/register?invite=MJ0002"));
        Backend.idle();
        assertEquals("MJ0002", text(bind, R.id.et_invitecode));
        assertEquals("李四", text(bind, R.id.tv_name));
    }

    // ---- J08 ----

    @Test
    public void J08_logOutFromSettingsEndsTheSession() {
        backend.logIn(app, "13800000001");
        MainActivity main = mineTab();
        Backend.click(main.findViewById(R.id.ll_set));
        SetActivity set = follow(main, SetActivity.class);
        assertEquals("张三", text(set, R.id.tv_name));

        Backend.click(set.findViewById(R.id.btnLogout));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the log-out.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUserData.getInstance().getIsLogin());
        assertTrue(set.isFinishing());
        // After log-out the server no longer answers for the old token, so serverUser returns
        // null.
        assertNull("the old token is dropped", serverUser());
    }

    @Test
    public void N3_aboutFindsANewerVersionDownloadsItAndHandsItToTheInstaller() throws Exception {
        // No one is logged in: the about screen and the update check run without a session.
        SetActivity set = open(SetActivity.class, new Intent(app, SetActivity.class));
        Backend.click(set.findViewById(R.id.re_about));
        AboutActivity about = follow(set, AboutActivity.class);
        assertEquals("版本号V1.0", text(about, R.id.tv_version));

        // Checking first shows an explanation dialog; its tv_queding leads on to the storage
        // permission request.
        Backend.click(about.findViewById(R.id.btnCheck));
        // 开启 asks for storage; the member allows it, and each asked permission answers as the system holds it
        Backend.click(dialogView().findViewById(R.id.tv_queding));
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        // Robolectric records the system prompt as a started activity; taking it off the queue
        // leaves the installer intent to be the next one.
        shadowOf(about).getNextStartedActivity(); // the system's permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each grant result is computed with checkSelfPermission after granting, so the array
        // matches what the system now holds.
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                Arrays.stream(asked.requestedPermissions).mapToInt(about::checkSelfPermission).toArray());
        Backend.idle();
        View update = dialogView();
        assertTrue(text(update, R.id.tv_version).contains("2.1.0"));
        update.findViewById(R.id.tv_now_update).performClick();

        // The update button starts DownloadService rather than downloading in the activity.
        Intent download = shadowOf(about).getNextStartedService();
        assertNotNull("the download service is started", download);
        // Robolectric does not run a started service, so the service is built from the same intent
        // and given one start command.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // Up to 50 idle rounds of about 0.6 s each (20 sleeps of 30 ms) give the download about 30
        // s to finish; peek leaves the installer intent on the queue.
        for (int i = 0; i < 50 && shadowOf(about).peekNextStartedActivity() == null; i++) {
            Backend.idle();
        }
        Intent install = shadowOf(about).getNextStartedActivity();
        assertNotNull("the installer is asked", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download's file name comes from the EXTRA_FILE_NAME extra and carries the version.
        File apk = new File(download.getStringExtra(DownloadService.EXTRA_FILE_NAME));
        assertTrue(apk.getName().contains("2.1.0"));
    }

    @Test
    public void N1_launcherStartsMainActivityWhichOffersTheNewVersion() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity start = open(StartActivity.class, launch);
        // Accepting the consent lets StartActivity start MainActivity.
        Backend.click(dialogView().findViewById(R.id.tv_queding)); // the first start's privacy consent
        MainActivity main = follow(start, MainActivity.class);
        // MainActivity offers the update on opening; dialogWith picks that dialog by
        // tv_now_update, since the consent dialog was shown before it.
        View update = dialogWith(R.id.tv_now_update);
        assertTrue(text(update, R.id.tv_version).contains("2.1.0"));
        // The offer shows tv_next next to the update button.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llQuotation).getVisibility());
    }

    // ---- J09 ----

    @Test
    public void J09_memberLevelShowsCoinsGrowthAndWhatTheNextLevelNeeds() {
        backend.logIn(app, "13800000001");
        MainActivity main = mineTab();
        Backend.click(main.findViewById(R.id.iv_certified_member));
        MemberLevelActivity level = follow(main, MemberLevelActivity.class);
        assertEquals("120", text(level, R.id.tv_curr_coin));
        assertEquals("320/1000", text(level, R.id.tv_growth));
        // The growth needed is the level target minus the current growth: 1000 - 320 = 680.
        assertEquals("距离黄金会员还需680成长值", text(level, R.id.tv_growth_tip));
    }

    // ---- J10 ----

    @Test
    public void J10_realNameIsSubmittedWithThreeUploadedPhotos() throws Exception {
        // The server creates a new member for this phone, so the certification screen starts in
        // its unverified state.
        backend.logIn(app, "13912340002");
        // Write storage is granted up front, so tapping an upload slot starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mineTab();
        Backend.click(main.findViewById(R.id.ll_my_person));
        MCertificationActivity cert = follow(main, MCertificationActivity.class);
        assertEquals("未完善", text(cert, R.id.tv_name));
        assertEquals("去认证>>", text(cert, R.id.tv_renz));
        Backend.click(cert.findViewById(R.id.tv_renz));
        AuthInformationActivity auth = follow(cert, AuthInformationActivity.class);

        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_idcode, "110105199001011234");
        Backend.click(auth.findViewById(R.id.btnUpload));
        // Name and ID number alone are refused at the first missing photo, the front of the ID
        // card.
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        int[] buttons = {R.id.re_image, R.id.re_image1, R.id.re_image2};
        // The slots are filled in order, and each upload is confirmed by a toast before the next
        // slot is tapped.
        for (int k = 0; k < 3; k++) {
            pickPhoto(auth, buttons[k], "id" + k + ".jpg");
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }
        Backend.click(auth.findViewById(R.id.btnUpload));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());

        // The reopened screen shows the name, ID number and verified state as the server now
        // returns them.
        MCertificationActivity back = open(MCertificationActivity.class, new Intent(app, MCertificationActivity.class));
        assertEquals("张三", text(back, R.id.tv_name));
        assertEquals("110105199001011234", text(back, R.id.tv_idcode));
        assertEquals("已认证>>", text(back, R.id.tv_renz));
    }

    /** Taps an upload slot and answers the picker with a photo file, as the picker screen would. */
    private void pickPhoto(Activity a, int button, String name) throws Exception {
        Backend.click(a.findViewById(button));
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertNotNull("the picker opens", picker);
        // A 20 by 20 JPEG written to the cache directory serves as the picked photo.
        File photo = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        Intent result = new Intent().putStringArrayListExtra("picker.resultPaths", paths);   // the picker's result key
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, result);
        // Five idle rounds, about 3 s, let the picked photo upload and its toast appear.
        for (int i = 0; i < 5; i++) {
            Backend.idle();
        }
    }

    // ---- J11 ----

    @Test
    public void J11_companyMemberUnbindsTheCompanyWithAnSmsCode() {
        backend.logIn(app, "13800000002");
        MainActivity main = mineTab();
        // The unbind row opens a dialog that sends an SMS code to the company member's phone.
        Backend.click(main.findViewById(R.id.re_unbind0));
        View dialog = dialogView();
        Backend.click(dialog.findViewById(R.id.tvSendCode));
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_code)).setText(backend.server.lastSmsCode("13800000002"));
        Backend.click(dialog.findViewById(R.id.tv_queding));

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding the server has no company for the member, and the Mine tab clears the
        // company name and hides re_login2.
        assertNull(serverUser().getLogistics());
        assertEquals("", text(main, R.id.tv_company));
        assertEquals(View.GONE, main.findViewById(R.id.re_login2).getVisibility());
    }

    @Test
    public void J11_companyPlateIsVerifiedWithTheCompanyContactsCode() {
        backend.logIn(app, "13800000002");
        MainActivity host = open(MainActivity.class, new Intent(app, MainActivity.class));
        final AtomicReference<String> verified = new AtomicReference<>();
        // The dialog is built directly with a contact phone and request code 7; the listener keeps
        // the plate only when the dialog is confirmed.
        new InputPlateDialog(host, "13900000000", 7).showDialog(new InputPlateDialog.DialogButtonClickListener() {
            @Override
            public void onConfirmDialogButtonClick(boolean isConfirmed, String plate, int reqCode) {
                if (isConfirmed) {
                    verified.set(plate);
                }
            }
        });
        Backend.idle();
        View dialog = dialogView();
        Backend.click(dialog.findViewById(R.id.tv_queding));
        // Confirming before any plate is chosen is refused with a toast.
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());

        Backend.click(dialog.findViewById(R.id.plateinput));
        View plates = dialogView();
        RecyclerView list = plates.findViewById(R.id.recyclerView);
        // The plate list is measured with unspecified specs and laid out by hand, so its view
        // holders exist for findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        Backend.click(list.findViewHolderForAdapterPosition(1).itemView);
        Backend.click(plates.findViewById(R.id.mConfirmBtn));
        assertEquals("冀A88888", text(dialog, R.id.plateinput));

        // The SMS code goes to the contact phone the dialog was built with, 13900000000, not to
        // the member's own phone.
        Backend.click(dialog.findViewById(R.id.tvSendCode));
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_code)).setText(backend.server.lastSmsCode("13900000000"));
        Backend.click(dialog.findViewById(R.id.tv_queding));
        // The plate is set only when the dialog is confirmed, so this shows the code was accepted.
        assertEquals("冀A88888", verified.get());
    }
}

/*
 * Signs a member in by phone number and SMS code, or hands off to WeChat. A captcha image is
 * fetched on start; its uuid and the typed image code must go with the SMS request, and a failed
 * SMS request fetches a fresh image. A successful phone log-in stores the token, the login flag
 * and the user data, then posts a LoginEvent, which this same screen receives in onRefershEvent to
 * decide whether to open PerfectionInfoActivity before it closes. A 60-second countdown on the
 * send button, driven by a Handler, is stopped in onDestroy.
 */
package com.galnevex.mjsj.activity.login;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.CommonNetBean;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.GalneVexSjApp;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.event.LoginEvent;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.CodeBean;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.galnevex.mjsj.utils.BitmapUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Log-in by phone number and SMS code (the SMS is sent after an image captcha), or through
 * WeChat, whose answer WXEntryActivity turns into a log-in and announces with a LoginEvent.
 * A new member without a plate goes on to complete the profile.
 */
public class LoginActivity extends RvBaseActivity {

    /**
     * What the screens ask for before they dial a phone number.
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.CALL_PHONE};

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.etImageCode)
    EditText etImageCode;
    @BindView(R.id.iv_captcha)
    ImageView mIvCaptcha;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_check_code)
    TextView tvSendCode;

    /** The uuid of the image captcha shown, which the SMS request sends back. */
    String imageUUID = "";
    /**
     * Created with the activity on the main thread, so the countdown it runs can change the button
     * text directly.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before the SMS can be requested again; reset to 60 when the count ends so the
     * next send starts from full.
     */
    private int leftTime = 60;

    /**
     * SMS resend countdown: the button stays off for 60 seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value, then lowers it: from 60 the text goes 60s, 59s
            // ... 1s, and the tick after 1s, about 60 seconds after the first, finds 0, resets the
            // count and enables the button.
            if (leftTime > 0) {
                tvSendCode.setText("重新获取(" + leftTime + "s)");
                leftTime--;
                handler.postDelayed(this, 1000);
            } else {
                leftTime = 60;
                tvSendCode.setEnabled(true);
                tvSendCode.setText("获取验证码");
            }
        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // An image captcha is needed before any SMS can be sent, so one is loaded right away.
        getImgCaptcha();
    }

    @Override
    public void initListener() {
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new LoginDao();
    }

    @OnClick({R.id.iv_back, R.id.ll_eye, R.id.tv_check_code, R.id.btnLogin, R.id.ll_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_eye:
                // The typed code belongs to the old image, so it is cleared before a new image
                // replaces it.
                etImageCode.setText("");
                getImgCaptcha();
                break;
            case R.id.tv_check_code:
                if (!checkPhone()) {
                    return;
                }
                // Only presence of the image code is checked here; whether it matches is left to
                // the server.
                if (TextUtils.isEmpty(etImageCode.getText().toString().trim())) {
                    ToastUtil.showShort("请输入图形验证码");
                    return;
                }
                sendCode();
                break;
            case R.id.btnLogin:
                if (!checkPhone()) {
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showShort("请输入短信验证码");
                    return;
                }
                login();
                break;
            case R.id.ll_wx_login:
                wechatLogin();
                break;
        }
    }

    private boolean checkPhone() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        }
        // Only the length is checked: "1380013800" (10 digits) is refused, while any 11 characters
        // pass on to the server.
        if (phone.length() != 11) {
            ToastUtil.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getImgCaptcha() {
        ((LoginDao) createRequestData).getImgCaptcha(this, new RxNetCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                // Without image data there is nothing to show, and imageUUID keeps its earlier
                // value.
                if (codeBean == null || TextUtils.isEmpty(codeBean.imageBase64)) {
                    return;
                }
                // The image comes as "data:image/...;base64,<data>".
                String data = codeBean.imageBase64.substring(codeBean.imageBase64.indexOf("base64") + 7);
                mIvCaptcha.setImageBitmap(BitmapUtils.stringtoBitmap(data));
                // Stored only after the image is set, so the uuid sent with the SMS request
                // matches the image just shown.
                imageUUID = codeBean.uuid;
            }

            @Override
            public void onFail(String msg, String code) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    private void sendCode() {
        CodeBody codeBody = new CodeBody();
        codeBody.phone = et_phone.getText().toString().trim();
        codeBody.imageCaptcha = etImageCode.getText().toString().trim();
        codeBody.captchaType = 1;
        codeBody.imageUUID = imageUUID;
        ((LoginDao) createRequestData).sendPhoneCaptcha(this, codeBody, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean commonNetBean) {
                ToastUtil.showShort("获取验证码成功");
                // The button is turned off before the countdown starts; removing a pending tick
                // first keeps a second success from running two chains that would count down twice
                // as fast.
                tvSendCode.setEnabled(false);
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }

            @Override
            public void onFail(String msg, String code) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
                // A used or wrong image code is spent: show a new one.
                etImageCode.setText("");
                getImgCaptcha();
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    private void login() {
        LoginBody loginBody = new LoginBody();
        loginBody.phone = et_phone.getText().toString().trim();
        loginBody.captcha = etCode.getText().toString().trim();
        // The push registration id and a pending invite code go along, as with WeChat log-in.
        loginBody.cid = SharedPreferencesUtil.readString("jpushRegId");
        loginBody.inviteCode = SharedPreferencesUtil.readString("reginvite");
        ((LoginDao) createRequestData).loginCaptcha(this, loginBody, new RxNetCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // A reply without user data counts as a failed log-in, and nothing is stored.
                if (userBean == null || userBean.getBussData() == null) {
                    ToastUtil.showShort("登录失败");
                    return;
                }
                // The token is saved under x-auth-token, the flag marks the session, and the user
                // data is kept as JSON that onRefershEvent reads back.
                SharedPreferencesUtil.writeCookie("x-auth-token", userBean.getXauthToken());
                AppUserData.getInstance().setIsLogin(true);
                SharedPreferencesUtil.writeString("userData", new Gson().toJson(userBean.getBussData()));
                // Posting the event instead of finishing here lets the phone and WeChat paths end
                // the same way, in onRefershEvent.
                EventBus.getDefault().post(new LoginEvent());
            }

            @Override
            public void onFail(String msg, String code) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    /**
     * Asks WeChat for a sign-in code; WXEntryActivity receives it and logs in.
     */
    private void wechatLogin() {
        // The app id is passed with signature checking on and registered before the request is
        // sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, GalneVexSjApp.WEIXIN_APP_ID, true);
        api.registerApp(GalneVexSjApp.WEIXIN_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state string with its answer, so the receiver can match the answer to
        // this request.
        req.state = "mjsj_login";
        // WeChat refuses the request when it is not installed.
        if (!api.sendReq(req)) {
            ToastUtil.showShort("您还未安装微信客户端");
        }
    }

    /**
     * Posted on a finished log-in, by this screen or by WXEntryActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(LoginEvent event) {
        // An event while not logged in leaves the screen open.
        if (AppUserData.getInstance().getIsLogin()) {
            // A member whose stored data has an empty license is sent to complete the profile;
            // either way this screen then closes.
            if (TextUtils.isEmpty(new Gson().fromJson(SharedPreferencesUtil.readString("userData"), UserBean.BussDataBean.class).getLicense())) {
                startActivity(PerfectionInfoActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown tick so it does not touch tvSendCode after the screen is gone.
        handler.removeCallbacks(runnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

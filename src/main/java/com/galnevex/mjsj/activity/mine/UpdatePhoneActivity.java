/*
 * Change-phone screen with a two-captcha flow. An image captcha is loaded on start and again on
 * tapping ll_eye. Its typed answer and the image's uuid are sent to request an SMS code, which is
 * then submitted with the new number. A Handler-driven runnable turns the send-code button into a
 * 60-second countdown after each successful send, and onDestroy stops it. The current phone and
 * member id come from the "userData" JSON cached in SharedPreferences, and a successful change
 * posts an UpLoadEvent and closes the screen.
 */
package com.galnevex.mjsj.activity.mine;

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
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.CodeBean;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.BitmapUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdatePhoneActivity extends RvBaseActivity {
    @BindView(R.id.tv_check_code)
    TextView tvSendCode;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.etImageCode)
    EditText etImageCode;
    @BindView(R.id.iv_captcha)
    ImageView mIvCaptcha;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Captcha requests use this instance, while modifyPhone goes through createRequestData from
     * onCreateRequestData. Both are LoginDao objects.
     */
    private LoginDao loginDao = new LoginDao();
    /**
     * The uuid of the captcha image currently shown, sent with the typed answer when requesting
     * the SMS code. It is replaced on each successful image load and stays empty until the first
     * one.
     */
    private String imageUUID = "";
    private Handler handler = new Handler();
    private int leftTime = 60;
    /**
     * While leftTime > 0, each run shows the remaining seconds, decrements, and reposts itself one
     * second later. For example, posted at 0 s it shows 60, 59 … 1; at 60 s it finds 0, resets to
     * 60 for the next send and re-enables the button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (leftTime > 0) {
                tvSendCode.setText("重新获取(" + leftTime +
                        "s)");
                tvSendCode.setTextColor(getResources().getColor(R.color.color_66));
                leftTime--;
                handler.postDelayed(this, 1000);
            } else {
                leftTime = 60;
                tvSendCode.setEnabled(true);
                tvSendCode.setText("获取验证码");
                tvSendCode.setTextColor(getResources().getColor(R.color.color_f39));
            }
        }
    };
    private  String phone;
    private String id;
    private String name;
    private String cardNo;
    Gson gson = new Gson();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_update_phone;
    }

    UserBean.BussDataBean bussDataBean =null;
    @Override
    public void initData(Bundle savedInstanceState) {
        if(getIntent().getSerializableExtra("id")!=null){
            id = getIntent().getStringExtra("id");
        }
        // Gson returns null for a null string, so with no cached user both bussDataBean and phone
        // stay null.
        String userData = SharedPreferencesUtil.readString("userData");
         bussDataBean = gson.fromJson(userData, UserBean.BussDataBean.class);
        if (bussDataBean != null) {
            phone = bussDataBean.getPhone();
        }
        // Loads the first captcha image right away so the image code can be filled in before an
        // SMS code is requested.
        getImgCaptcha();
    }

    @Override
    public void initListener() {

    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new LoginDao();
    }

    @OnClick({R.id.tv_check_code, R.id.btnUpload,R.id.ll_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_code:
                getCode();
                break;
            // Clearing the typed answer keeps an answer to the old image from being submitted
            // against the freshly loaded one.
            case R.id.ll_eye:
                //获取图形验证码
                etImageCode.setText("");
                getImgCaptcha();
                break;
            case R.id.btnUpload:
                //修改手机号
                String code = etCode.getText().toString().trim();
                String mMobile = et_mobile.getText().toString().trim();
                String ImageCode = etImageCode.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty number, length other
                // than 11 (a 10-digit entry is rejected), empty image code, then empty SMS code.
                if (TextUtils.isEmpty(mMobile)) {
                    ToastUtil.showShort("请输入手机号");
                } else if (mMobile.length() != 11) {
                    ToastUtil.showShort("请输入正确的手机号");
                } else if (TextUtils.isEmpty(ImageCode)) {
                    ToastUtil.showShort("请输入图形验证码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入短信验证码");
                } else {
                    modifyPhone();
                }
                break;
            default:
                break;
        }
    }

    private void getImgCaptcha() {
        loginDao.getImgCaptcha(UpdatePhoneActivity.this, new RxNetCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (codeBean != null && !TextUtils.isEmpty(codeBean.imageBase64)) {
                    // Keeps only the text after the "base64" marker. indexOf gives the start of
                    // the 6-letter marker, and +7 skips it plus one more character, leaving the
                    // encoded payload for decoding. If the marker is absent, indexOf returns -1
                    // and decoding starts at index 6.
                    String substring = codeBean.imageBase64.substring(codeBean.imageBase64.indexOf("base64") + 7, codeBean.imageBase64.length());
                    mIvCaptcha.setImageBitmap(BitmapUtils.stringtoBitmap(substring));
                    imageUUID = codeBean.uuid;
                }
            }

            @Override
            public void onFail(String code, String message) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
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
     * Repeats the number and image-code checks from btnUpload because the SMS request needs both.
     * The countdown starts only in onSuccess.
     */
    private void getCode() {
        String mMobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (mMobile.length() != 11) {
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }
        String imageCode = etImageCode.getText().toString().trim();
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtil.showShort("请输入图形验证码");
            return;
        }
        CodeBody body = new CodeBody();
        body.phone = mMobile;
        body.imageCaptcha = imageCode;
        body.captchaType = 3;
        body.imageUUID = imageUUID;
        loginDao.sendPhoneCaptcha(UpdatePhoneActivity.this, body, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean commonNetBean) {
                ToastUtil.showShort("获取验证码成功");
                // The button stays disabled until the countdown's final run re-enables it.
                tvSendCode.setEnabled(false);
                // Removing any pending run first keeps a single countdown; otherwise two chains
                // would each decrement leftTime every second.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }

            @Override
            public void onFail(String code, String message) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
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

    private void modifyPhone() {
        LoginBody body = new LoginBody();
        // The body is filled only when cached user data was loaded in initData. The old phone is
        // the cached one, and the new one is re-read from the field at send time.
        if(bussDataBean!=null){
            body.mid=bussDataBean.getId()+"";
            body.step=2;
            //老手机号/新手机号
            body.oldPhone=phone;
            body.newPhone=et_mobile.getText().toString().trim();
            body.newCaptcha=etCode.getText().toString();
        }
        ((LoginDao) createRequestData).modifyPhone(this, body, new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean bussDataBean) {
                ToastUtil.showShort("修改成功");
                // Posted before finish so subscribers learn of the change; the response bean is
                // not used.
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
            }

            @Override
            public void onFail(String code, String message) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown run so it does not update the button after the activity is
        // gone.
        handler.removeCallbacks(runnable);
    }
}

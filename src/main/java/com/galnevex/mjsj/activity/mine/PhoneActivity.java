/*
 * Lets the user verify their current phone number before changing it. On start it fills the mobile
 * field from user JSON cached in shared preferences and fetches an image captcha. The captcha's
 * uuid is stored in imageUUID, which getCode later sends along with the typed captcha to request
 * an SMS code. On submit, modifyPhone sends step 1 with the old phone and that SMS code, and on
 * success opens UpdatePhoneActivity. The activity registers on EventBus in initData, closes on an
 * UpLoadEvent, and in onDestroy unregisters and cancels the resend countdown.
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
import com.bg.baseutillib.tool.LogUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneActivity extends RvBaseActivity {
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.etImageCode)
    EditText etImageCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_captcha)
    ImageView mIvCaptcha;
    @BindView(R.id.tv_check_code)
    TextView tvSendCode;
    private LoginDao loginDao = new LoginDao();
    /**
     * imageUUID holds the uuid of the captcha image currently shown, so the server can match it
     * with the text typed into etImageCode.
     */
    private String id, name, cardNo, phone, imageUUID = "";

    private Handler handler = new Handler();
    /**
     * Seconds left before another SMS code may be requested; runnable lowers it by one per tick
     * and resets it to 60 when it reaches zero.
     */
    private int leftTime = 60;

    /**
     * Each run shows leftTime on the send button and posts itself again after 1000 ms. Starting
     * from 60, the labels count 60s down to 1s over 60 runs, and the 61st run sees 0, resets to 60
     * and re-enables the button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (leftTime > 0){
                tvSendCode.setText("重新获取("+leftTime+"s)");
                tvSendCode.setTextColor(getResources().getColor(R.color.color_66));
                leftTime--;
                handler.postDelayed(this, 1000);
            }else {
                leftTime = 60;
                tvSendCode.setEnabled(true);
                tvSendCode.setText("获取验证码");
                tvSendCode.setTextColor(getResources().getColor(R.color.color_f39));
            }
        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent().getSerializableExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        // Gson returns null when nothing is stored, which leaves bussDataBean null; modifyPhone
        // relies on the same bean for the member id.
        String bean=SharedPreferencesUtil.readString("userData");
        bussDataBean=gson.fromJson(bean,UserBean.BussDataBean.class);
        if (bussDataBean!=null)
        {
            phone=bussDataBean.getPhone();
            et_mobile.setText(phone);
        }
        // Fetched right away so that the image and imageUUID are ready before the user asks for an
        // SMS code.
        getImgCaptcha();
    }

    @Override
    public void initListener() {

    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new LoginDao();
    }

    /**
     * One handler serves all three views. Both request paths check the same inputs in the same
     * order: phone present, phone exactly 11 characters, image code present. Submit also needs the
     * SMS code.
     */
    @OnClick({R.id.btnUpload, R.id.ll_eye, R.id.tv_check_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpload:
                String bankNo = etCode.getText().toString().trim();
                // 手机号
                String bankMartnt = et_mobile.getText().toString().trim();
                //图形码
                String bankMartnt2 = etImageCode.getText().toString().trim();
                if (TextUtils.isEmpty(bankMartnt)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                // Only the character count is checked here, so any 11-character input passes.
                if (bankMartnt.length() != 11) {
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(bankMartnt2)) {
                    ToastUtil.showShort("请输入图形验证码");
                    return;
                }

                if (TextUtils.isEmpty(bankNo)) {
                    ToastUtil.showShort("请输入短信验证码");
                    return;
                }
                modifyPhone();
                break;
            case R.id.ll_eye:
                // Clearing the old answer matters because the new image replaces imageUUID once it
                // arrives.
                etImageCode.setText("");
                getImgCaptcha();
                break;
            case R.id.tv_check_code:
                // 手机号
                String bankMartnt3 = et_mobile.getText().toString().trim();
                //图形码
                String bankMartnt4 = etImageCode.getText().toString().trim();

                if (TextUtils.isEmpty(bankMartnt3)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                if (bankMartnt3.length() != 11) {
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(bankMartnt4)) {
                    ToastUtil.showShort("请输入图形验证码");
                    return;
                }
                getCode();
                break;
        }
    }

    private void getImgCaptcha() {
        loginDao.getImgCaptcha(PhoneActivity.this, new RxNetCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBody) {
                if (codeBody == null || TextUtils.isEmpty(codeBody.imageBase64)) {
                    return;
                }
                // Keeps only the text after "base64" and the 7 characters counted from its start,
                // which skips the "base64," prefix. For example, "data:image/png;base64,iVBOR"
                // becomes "iVBOR". If "base64" is absent, indexOf gives -1 and the first 6
                // characters are dropped.
                String string = codeBody.imageBase64.substring(codeBody.imageBase64.indexOf("base64") + 7, codeBody.imageBase64.length());
                LogUtils.e("jsh", "codeBody.imageBase64:" + string);
                mIvCaptcha.setImageBitmap(BitmapUtils.stringtoBitmap(string));
                // imageUUID is set only after a non-empty image arrives, so a failed fetch keeps
                // the previous uuid.
                imageUUID = codeBody.uuid;
            }

            @Override
            public void onFail(String code, String msg) {
                // Only the code string is toasted, and only when it is non-empty.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort((code));
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort((e.getMessage()));
                }
            }
        });
    }

    /**
     * Reads the fields again instead of taking the values checked in onViewClicked, so it sends
     * whatever the fields hold at call time.
     */
    private void getCode() {
        String bankMartnt3 = et_mobile.getText().toString().trim();
        String bankMartnt4 = etImageCode.getText().toString().trim();

        CodeBody codeBody = new CodeBody();
        codeBody.phone = bankMartnt3;
        codeBody.imageCaptcha = bankMartnt4;
        codeBody.captchaType = 3;
        codeBody.imageUUID = imageUUID;
        loginDao.sendPhoneCaptcha(PhoneActivity.this, codeBody, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean commonNetBean) {
                ToastUtil.showShort( "获取验证码成功");
                // The button is disabled so no second request can start during the countdown.
                // Removing pending callbacks before posting stops two countdowns from running and
                // doubling the tick rate.
                tvSendCode.setEnabled(false);
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }

            @Override
            public void onFail(String code, String msg) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort((e.getMessage()));
                }
            }
        });
    }

    Gson gson=new Gson();
    UserBean.BussDataBean bussDataBean=null;
    /**
     * Step 1 of the phone change sends the member id, the current phone and the SMS code. If
     * bussDataBean is null, the body is sent without these fields.
     */
    private void modifyPhone() {
        LoginBody loginBody = new LoginBody();
        if (bussDataBean != null) {
            loginBody.mid = bussDataBean.getId() + "";
            loginBody.step =  1;
            loginBody.oldPhone =  et_mobile.getText().toString();
            loginBody.oldCaptcha =  etCode.getText().toString();
        }
        ((LoginDao) createRequestData).modifyPhone(
                PhoneActivity.this,
                loginBody, new RxNetCallback<UserBean.BussDataBean>() {
                    @Override
                    public void onSuccess(UserBean.BussDataBean o) {
                        // This screen stays open after navigating; it closes only when an
                        // UpLoadEvent arrives.
                        startActivity(UpdatePhoneActivity.class);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!TextUtils.isEmpty(code)) {
                            ToastUtil.showShort(code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showShort((e.getMessage()));
                        }
                    }
                });
    }

    /**
     * 成功回执事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(UpLoadEvent message) {
        // ThreadMode.MAIN delivers the event on the UI thread, so finish runs there.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Requests still in flight through createRequestData are disposed so their callbacks do
        // not reach a destroyed activity.
        createRequestData.onDisposed();
        // Cancels any pending countdown tick so that runnable no longer touches tvSendCode after
        // destruction.
        handler.removeCallbacks(runnable);
    }
}

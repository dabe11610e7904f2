/*
 * Moves a recharge card to another phone number in three steps: an image captcha loaded through a
 * separate LoginDao, an SMS code requested with that captcha's uuid, and the transfer itself
 * through CardDao. The image's uuid is kept in imageUUID between the load and the SMS request. A
 * Handler-driven countdown disables the send button for a minute after each successful SMS
 * request. A successful transfer posts an UpLoadEvent and closes the screen; onDestroy stops the
 * countdown and releases the LoginDao.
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

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.CommonNetBean;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.dialog.PlateInputActionSheetDialog;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.response.CodeBean;
import com.galnevex.mjsj.utils.BitmapUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Transfers a recharge card (extras "id", "name", "cardNo") to another user: the receiver's
 * phone, proven by an image captcha and an SMS code, and optionally the plate it is for.
 */
public class TranseferActivity extends RvBaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_license)
    TextView tv_license;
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

    /**
     * Taken from the "id" extra and sent unchanged as the card to move.
     */
    private String cardId;
    /**
     * Uuid of the captcha image on screen; replaced on each successful load and paired with the
     * typed answer in the SMS request.
     */
    private String imageUUID = "";
    /**
     * Created here rather than by onCreateRequestData, so this class releases it itself in
     * onDestroy.
     */
    private LoginDao loginDao = new LoginDao();
    private PlateInputActionSheetDialog plateDialog;
    /**
     * Created on the thread that builds the activity, so the countdown runs on the main thread and
     * may touch tvSendCode.
     */
    private Handler handler = new Handler();
    /**
     * Seconds still to show; reset to 60 when the countdown ends.
     */
    private int leftTime = 60;

    /**
     * SMS resend countdown: the button stays off for 60 seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the label shows 60s, 59s and so on down to 1s, one second apart.
            // The tick after 1s finds 0, re-enables the button and resets the count, about 60
            // seconds after the first tick.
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
        return R.layout.activity_transefer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cardId = getIntent().getStringExtra("id");
        tv_name.setText(getIntent().getStringExtra("name"));
        tv_no.setText(getIntent().getStringExtra("cardNo"));
        // The first image is fetched at once, so the captcha is ready before the user asks for an
        // SMS code.
        getImgCaptcha();
    }

    @Override
    public void initListener() {
        // Only result is used: the chosen plate fills tv_license, which transferCard later reads.
        plateDialog = new PlateInputActionSheetDialog(this, new PlateInputActionSheetDialog.PlateResultLisenter() {
            @Override
            public void result(String result) {
                tv_license.setText(result);
            }

            @Override
            public void editResult(String beforeString, String afterString) {
            }
        }).builder();
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new CardDao();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_license:
                plateDialog.show();
                break;
            case R.id.ll_eye:
                // A new image makes the typed answer useless.
                etImageCode.setText("");
                getImgCaptcha();
                break;
            case R.id.tv_check_code:
                // The SMS request needs a valid phone and a typed image answer; whether the answer
                // is right is not checked here.
                if (!checkPhone()) {
                    return;
                }
                if (TextUtils.isEmpty(etImageCode.getText().toString().trim())) {
                    ToastUtil.showShort("请输入图形验证码");
                    return;
                }
                sendCode();
                break;
            case R.id.btnUpload:
                // The transfer checks the phone again, since it may have changed after the code
                // was sent, and it needs the SMS code; the plate may stay empty.
                if (!checkPhone()) {
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showShort("请输入短信验证码");
                    return;
                }
                transferCard();
                break;
        }
    }

    private boolean checkPhone() {
        String phone = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        }
        // Only the length is checked, after trimming the ends: 13800000000 passes, while 138 0000
        // 0000 with inner spaces is 13 characters and fails.
        if (phone.length() != 11) {
            ToastUtil.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getImgCaptcha() {
        loginDao.getImgCaptcha(this, new RxNetCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (codeBean == null || TextUtils.isEmpty(codeBean.imageBase64)) {
                    return;
                }
                // The image comes as "data:image/...;base64,<data>".
                String data = codeBean.imageBase64.substring(codeBean.imageBase64.indexOf("base64") + 7);
                mIvCaptcha.setImageBitmap(BitmapUtils.stringtoBitmap(data));
                // The uuid is set together with the image, so it belongs to the picture on screen.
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
        codeBody.phone = et_mobile.getText().toString().trim();
        codeBody.imageCaptcha = etImageCode.getText().toString().trim();
        // 4: card transfer, a code to the receiver's phone (3 is the phone change, refused for a member's phone)
        codeBody.captchaType = 4;
        codeBody.imageUUID = imageUUID;
        loginDao.sendPhoneCaptcha(this, codeBody, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean commonNetBean) {
                ToastUtil.showShort("获取验证码成功");
                tvSendCode.setEnabled(false);
                // Removing first keeps a repeat success from starting a second chain of ticks,
                // which would count down twice per second.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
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

    private void transferCard() {
        CardRequest request = new CardRequest();
        request.id = cardId;
        request.mobile = et_mobile.getText().toString().trim();
        request.vcode = etCode.getText().toString().trim();
        // Empty when no plate was chosen; sent as it is.
        request.license = tv_license.getText().toString().trim();
        ((CardDao) createRequestData).transferCard(this, request, new RxNetCallback<CardReq>() {
            @Override
            public void onSuccess(CardReq cardReq) {
                ToastUtil.showShort("转移成功");
                // MyChargeListActivity reloads its cards on it
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks, so the runnable never touches tvSendCode after the screen is gone.
        handler.removeCallbacks(runnable);
        loginDao.onDisposed();
    }
}

/*
 * Collects the details a signed-in user must complete (name, plate, fuel type, invite code, and a
 * phone number when none is stored) and submits them through LoginDao. initData reads the cached
 * user JSON and decides whether the image-captcha and SMS-code rows appear. initRecyclerView
 * builds the three fuel choices, and the listener set in initListener keeps exactly one of them
 * selected. Clicks reach onViewClicked, which validates input and then calls getCode or
 * perfectInfo. A Handler-driven countdown gates resending the SMS code, and a successful submit
 * refreshes the cached user and closes the screen.
 */
package com.galnevex.mjsj.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.CommonNetBean;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.SiteFuelAdapter;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.dialog.PlateInputActionSheetDialog;
import com.galnevex.mjsj.event.LoginModeEvent;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.CodeBean;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfectionInfoActivity extends RvBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_plate)
    TextView tv_plate;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_invite)
    EditText et_invite;
    @BindView(R.id.et_phone)
    EditText et_phone;


    /**
     * Built in initListener and shown by onViewClicked; its result callback writes the chosen
     * plate into tv_plate, which the btnAdd branch later validates.
     */
    PlateInputActionSheetDialog plateInputActionSheetDialog;


    /**
     * Three fuel items filled once in initRecyclerView and shared with siteFuelAdapter, so
     * toggling isChoose here changes what the grid draws after notifyDataSetChanged.
     */
    private List<SiteInfoEntity.StationPrice> mDataList = new ArrayList<>();
    private SiteFuelAdapter siteFuelAdapter;

    /**
     * Holds 0, 1 or 2 for the first, second or third fuel item. It starts at 0, so the first item
     * is preselected, and perfectInfo sends it as a string.
     */
    private int fuelType;

    @BindView(R.id.iv_captcha)
    ImageView mIvCaptcha;
    @BindView(R.id.etImageCode)
    EditText etImageCode;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_check_code)
    TextView tvSendCode;

    Gson gson = new Gson();

    /**
     * Parsed from the "userData" preference, and null when nothing is stored; in that case
     * initData leaves the phone field and captcha rows as the layout defines them.
     */
    UserBean.BussDataBean bussDataBean = null;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_perfection_info;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // The isRegistered guard keeps the activity from being registered twice, which EventBus
        // rejects; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String user = SharedPreferencesUtil.readString("userData");
        bussDataBean = gson.fromJson(user, UserBean.BussDataBean.class);

        initRecyclerView();


        String inviteCode = SharedPreferencesUtil.readString("reginvite");

        // A stored phone is shown read-only. An empty one re-enables the field, reveals the SMS
        // and image-captcha rows, and fetches a first captcha so the user can request an SMS code.
        if (bussDataBean != null) {
            et_phone.setText(bussDataBean.getPhone());
            et_phone.setEnabled(false);

            if (TextUtils.isEmpty(bussDataBean.getPhone())) {
                et_phone.setEnabled(true);
                findViewById(R.id.re_msg).setVisibility(View.VISIBLE);
                getImgCaptcha();
                findViewById(R.id.re_image).setVisibility(View.VISIBLE);
            }
        }

        // The invite code is consumed once: it prefills the field and is then overwritten with an
        // empty string, so a later visit starts blank.
        if (!TextUtils.isEmpty(inviteCode)) {
            et_invite.setText(inviteCode);
            //清除邀请码
            SharedPreferencesUtil.writeString("reginvite", "");
        }
    }


    //图形验证码的uuid
    private String imageUUID = "";

    /**
     * Asks the server for a captcha image and keeps its uuid in imageUUID, which getCode sends
     * with the typed answer so the server can pair them. Each call replaces both the image and the
     * uuid. Failures only show a toast.
     */
    private void getImgCaptcha() {
        ((LoginDao) createRequestData).getImgCaptcha(this, new RxNetCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBody) {
                if (codeBody != null && !TextUtils.isEmpty(codeBody.imageBase64)) {
                    // Strips a data-URI header. For "data:image/png;base64,XYZ", indexOf finds the
                    // start of "base64", and adding 7 skips those six letters plus the comma,
                    // leaving "XYZ" for BitmapUtils.
                    String imageBase64 = codeBody.imageBase64.substring(
                            codeBody.imageBase64.indexOf("base64") + 7, codeBody.imageBase64.length());
                    LogUtils.e("jsh", "codeBody.imageBase64:" + imageBase64);
                    mIvCaptcha.setImageBitmap(BitmapUtils.stringtoBitmap(imageBase64));
                    imageUUID = codeBody.uuid;
                }
            }

            @Override
            public void onFail(String errPkg, String errInfo) {
                if (!TextUtils.isEmpty(errPkg)) {
                    ToastUtil.showShort(errPkg);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });
    }

    /**
     * Builds the three fuel items and marks the one matching fuelType; they show as one row of a
     * three-column grid. It must run before initListener, which attaches its click listener to
     * siteFuelAdapter.
     */
    private void initRecyclerView() {
        SiteInfoEntity.StationPrice sp = new SiteInfoEntity.StationPrice();
        sp.itemName = "LNG";
        if (fuelType == 0) {
            sp.isChoose = true;
        }
        SiteInfoEntity.StationPrice sp2 = new SiteInfoEntity.StationPrice();
        sp2.itemName = "CNG";
        if (fuelType == 1) {
            sp2.isChoose = true;
        }
        SiteInfoEntity.StationPrice sp3 = new SiteInfoEntity.StationPrice();
        sp3.itemName = "柴油";
        if (fuelType == 2) {
            sp3.isChoose = true;
        }
        mDataList.add(sp);
        mDataList.add(sp2);
        mDataList.add(sp3);


        recyclerView.setLayoutManager(new GridLayoutManager(PerfectionInfoActivity.this, 3));
        siteFuelAdapter = new SiteFuelAdapter(mContext, mDataList);
        siteFuelAdapter.type = 1;
        recyclerView.setAdapter(siteFuelAdapter);
    }

    @Override
    public void initListener() {
        // builder() finishes setting up the dialog. Only result is used, so edits reported through
        // editResult change nothing here.
        plateInputActionSheetDialog = new PlateInputActionSheetDialog(PerfectionInfoActivity.this, new PlateInputActionSheetDialog.PlateResultLisenter() {
            @Override
            public void result(String result) {
                tv_plate.setText(result);
            }

            @Override
            public void editResult(String beforeString, String afterString) {

            }
        }).builder();

        siteFuelAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                SiteInfoEntity.StationPrice sp = siteFuelAdapter.getModle(position);
                // The selection changes only while the plate view is enabled; otherwise the click
                // is ignored.
                if (tv_plate.isEnabled()) {

                LogUtils.e("jsh", " sp.isChoose:" + sp.isChoose);
                for (SiteInfoEntity.StationPrice sp_temp : mDataList) {
                    // Items are matched by itemName rather than by reference, and the matched name
                    // also sets fuelType.
                    if (sp_temp.itemName.equals(sp.itemName)) {
                        LogUtils.e("jsh", " sp.isChoose:" + sp.isChoose);
                        // The clicked item stays chosen and every other item is cleared, so
                        // exactly one fuel type is chosen.
                        sp_temp.isChoose = true;
                        if ("LNG".equals(sp_temp.itemName)) {
                            fuelType = 0;
                        } else if ("CNG".equals(sp_temp.itemName)) {
                            fuelType = 1;
                        } else if ("柴油".equals(sp_temp.itemName)) {
                            fuelType = 2;
                        }
                    } else {
                        sp_temp.isChoose = false;
                    }
                }
                // Redraws all cells, because the previously chosen cell was cleared as well.
                siteFuelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new LoginDao();
    }


    /**
     * Handles the four views wired in PerfectionInfoActivity_ViewBinding. Each branch opens the
     * plate dialog, refreshes the captcha, or validates input before starting a request, and it
     * returns with a toast at the first failed check.
     */
    @OnClick({R.id.tv_plate, R.id.tv_check_code, R.id.btnAdd, R.id.ll_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plate:
                plateInputActionSheetDialog.show();
                break;
            case R.id.ll_eye:
                // Clears the old answer so it is not sent alongside the new image's uuid.
                etImageCode.setText("");
                getImgCaptcha();
                break;


            case R.id.tv_check_code:
                String codeStr = etCode.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String code = etImageCode.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                } else if (phone.length() != 11) {
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }
                // The image answer is required because getCode sends it together with imageUUID.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入图形验证码");
                    return;
                }
                getCode();
                break;
            case R.id.btnAdd:
                if (TextUtils.isEmpty(et_contact.getText().toString())) {
                    ToastUtil.showShort("请输入您的姓名");
                    return;
                } else if (tv_plate.getText().toString().length() <= 6) {
                    ToastUtil.showShort("请输入正确的车牌号");
                    return;
                } else if (findViewById(R.id.re_msg).getVisibility() == View.VISIBLE) {
                    if (etCode.getText().toString().length() < 4) {
                        ToastUtil.showShort("请输入短信验证码");
                        return;
                    }
                }
                perfectInfo();
                break;
            default:
                break;
        }
    }

    //验证码重新获取倒计时
    private int leftTime = 60;
    private Handler handler = new Handler();
    /**
     * Drives the countdown on tvSendCode. Each run shows leftTime, decrements it and reschedules
     * itself one second later. After 60 runs (60s down to 1s) leftTime reaches 0, so the next run
     * resets it to 60 and re-enables the view.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (leftTime > 0) {
                tvSendCode.setText("重新获取(" + leftTime + "s)");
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

    /**
     * Sends the phone, the image answer and imageUUID with captchaType 2. On success it disables
     * the send view and restarts the countdown.
     */
    private void getCode() {
        String phone = et_phone.getText().toString().trim();
        String imgCode = etImageCode.getText().toString().trim();

        CodeBody codeBody = new CodeBody();
        codeBody.phone = phone;
        codeBody.imageCaptcha = imgCode;
        codeBody.captchaType = 2;
        codeBody.imageUUID = imageUUID;
        ((LoginDao) createRequestData).sendPhoneCaptcha(this, codeBody, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean codeBody) {
                ToastUtil.showShort("获取验证码成功");
                tvSendCode.setEnabled(false);
                // Removing pending callbacks first keeps a single countdown chain. Otherwise two
                // chains would each decrement leftTime, and the label would drop two seconds per
                // tick.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }

            @Override
            public void onFail(String errPkg, String errInfo) {
                if (!TextUtils.isEmpty(errPkg)) {
                    ToastUtil.showShort(errPkg);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });


    }

    /**
     * Builds the submit body from the form; these fields are read untrimmed.
     */
    private void perfectInfo() {
        LoginBody body = new LoginBody();
        body.name = et_contact.getText().toString();
        body.phone = et_phone.getText().toString();
        body.license = tv_plate.getText().toString();
        body.fuelType = fuelType + "";
        body.inviteCode = et_invite.getText().toString();

        // When the SMS code field is empty, the fixed value "0000" is sent as the captcha.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            body.captcha = "0000";
        } else {
            body.captcha = etCode.getText().toString();
        }

        ((LoginDao) createRequestData).perfectInfo(this, body, new RxNetCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // getUserInfo runs asynchronously and is not waited for. The LoginModeEvent is
                // posted, and the screen closes right after the request starts.
                getUserInfo();
                EventBus.getDefault().post(new LoginModeEvent());
                finish();
            }

            @Override
            public void onFail(String errPkg, String errInfo) {
                if (!TextUtils.isEmpty(errPkg)) {
                    ToastUtil.showShort(errPkg);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });
    }

    public void otherPlateClick(View view) {
        plateInputActionSheetDialog.hide();
    }

    /**
     * Fetches the user profile and writes it as JSON under "userData", the key initData parses, so
     * the next read sees the completed details. onFail stays silent; only onError shows a toast.
     */
    private void getUserInfo() {
        ((LoginDao) createRequestData).getUserInfo(this, new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean data) {
                bussDataBean = data;
                SharedPreferencesUtil.writeString("userData", gson.toJson(bussDataBean));
            }

            @Override
            public void onFail(String errPkg, String errInfo) {

            }

            @Override
            public void onError(ApiException apiException) {
                if (!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels any pending countdown tick so the runnable does not update views of a destroyed
        // activity.
        if (handler != null) {
            LogUtils.e("js", "onDestroy");
            handler.removeCallbacks(runnable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(final UpLoadEvent event) {
    }
}

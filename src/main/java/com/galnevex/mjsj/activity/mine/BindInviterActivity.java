/*
 * Lets the user enter or scan an inviter code, preview who it belongs to, and bind to that
 * inviter. The text of et_invitecode is the one input both network calls read. Typing six or more
 * characters triggers searchInviteCode, which fills and shows the inviter card, and the bind
 * button sends bindInviteCode and closes the screen on success. Scanning goes through a one-time
 * explanation dialog or a camera-permission check before Page_QR is opened. Its result is written
 * into the input, which in turn fires the lookup.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.GlideManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @ desc:       绑定邀请人*/
public class BindInviterActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {

    @BindView(R.id.et_invitecode)
    EditText et_invitecode;
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_stationWorker)
    TextView tv_stationWorker;
    @BindView(R.id.tv_sname)
    TextView tv_sname;
    @BindView(R.id.ll_vcode)
    LinearLayout ll_vcode;

    /**
     * All three are requested together when the camera permission is missing.
     * onRequestPermissionsResult checks only grantResults[1], the CAMERA entry.
     */
    public static String[] PERMISSIONS_STORAGE_CAMERA = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE


    };
    /**
     * Distinguishes the camera and storage request in onRequestPermissionsResult.
     */
    public static final int STORAGE_REQUEST_CAMERA_CODE = 103;

    @Override
    public void initListener() {

        //监听输入行为
        et_invitecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit while the text has six or more characters, so each further
                // keystroke sends another lookup. Below six nothing is sent and the card keeps its
                // last state.
                if (editable.toString().length() >= 6) {
                    searchInviteCode();
                }
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_bind_inviter;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // searchInviteCode and bindInviteCode cast createRequestData to LoginDao, which relies on
        // this return value.
        return new LoginDao();
    }

    @OnClick({R.id.tv_scan, R.id.btnBind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                // The flag is written before the dialog appears, so the dialog shows only on the
                // very first tap. Later taps, even after declining, go straight to the permission
                // check.
                if (!SharedPreferencesUtil.readBoolean("isScan1")) {
                    SharedPreferencesUtil.writeBoolean("isScan1", true);
                    ExitDialog exitDialog = new ExitDialog(this, "开启相机、存储权限权限后，方便您扫一扫", "暂不开启", "开启", 1);
                    exitDialog.showDialog(this::onConfirmDialogButtonClick);
                } else {
                    // Only the camera is checked. The storage permissions are requested only
                    // together with it when the camera is missing.
                    boolean Permissions_camera = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
                    if (!Permissions_camera) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE_CAMERA, STORAGE_REQUEST_CAMERA_CODE);
                    } else {
                        Intent intent = new Intent(this, Page_QR.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
                break;
            case R.id.btnBind:
                // Only an empty field is rejected, so codes shorter than six characters are still
                // sent.
                if (et_invitecode.getText().toString().length() == 0) {
                    ToastUtil.showShort("请输入邀请码");
                    return;
                }
                bindInviteCode();
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void searchInviteCode() {
        // Uses whatever the field holds at the moment the watcher fires.
        LoginBody body = new LoginBody();
        body.inviteCode = et_invitecode.getText().toString();
        ((LoginDao) createRequestData).searchInviteCode(this, body, new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean bean) {
                // ll_vcode is shown only when a body arrives. A null body hides it.
                if (bean != null) {
                    tv_name.setText(bean.getName());
                    if (bean.getWeChatInfo() != null) {
                        GlideManager.loadAvatarUrl(bean.getWeChatInfo().getHeadimgurl(), ivHeadImage);
                    }
                    // The station-worker object picks the label. tv_sname is written only in this
                    // branch, so otherwise it keeps its earlier text.
                    if (bean.getStationWorker() != null) {
                        tv_sname.setText(bean.getStationWorker().getSname());
                        tv_stationWorker.setText("加气工");
                    } else {
                        tv_stationWorker.setText("卡友");
                    }
                    ll_vcode.setVisibility(View.VISIBLE);
                } else {
                    ll_vcode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ll_vcode.setVisibility(View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                // A network error only shows a non-empty message. The card's visibility stays as
                // it was.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }

            }
        });
    }


    //绑定邀请人
    private void bindInviteCode() {
        LoginBody body = new LoginBody();
        body.inviteCode = et_invitecode.getText().toString();
        ((LoginDao) createRequestData).bindInviteCode(this, body, new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean bean) {
                // On success the screen closes. The callback body is not read.
                ToastUtil.showShort("绑定成功");
                finish();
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
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    /**
     * Marks results coming back from Page_QR in onActivityResult.
     */
    public static final int REQUEST_CODE = 105;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded string, and 2 means decoding failed. Any other
            // value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String crcode = bundle.getString("result_string");
                LogUtils.e("jsh", "crcode:" + crcode);

                // The code runs from seven characters past "invite" up to the last "&", or to the
                // end when no "&" follows. For
                // example, "...?invite=AB12CD&x=1" gives "AB12CD". Setting the text fires the
                // watcher, so a code of six or more characters starts a lookup.
                if (!TextUtils.isEmpty(crcode) && crcode.contains("invite")){
                    // The clamp keeps start within bounds when "invite" sits at the end. For
                    // example, "xinvite" gives 1+7=8, clamped to 7, and end becomes 7, so the code
                    // is empty.
                    int start = Math.min(crcode.indexOf("invite") + 7, crcode.length());
                    int end = crcode.lastIndexOf("&");
                    // This also covers an "&" before "invite". In "a&b?invite=XY", end=1 is below
                    // start=11, so the code runs to the end as "XY".
                    if (end < start) {
                        end = crcode.length();
                    }
                    String codes=crcode.substring(start,end);
                    et_invitecode.setText(codes);
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(BindInviterActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scan resumes only if the camera permission was granted. Otherwise the
        // screen stays as it was.
        if (requestCode==STORAGE_REQUEST_CAMERA_CODE && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Opens the same scan screen as the click path.
            startActivityForResult(new Intent(this, Page_QR.class), REQUEST_CODE);
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int type) {
        if (confirm) {
            boolean Permissions_camera = (ContextCompat.checkSelfPermission(BindInviterActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
            if (!Permissions_camera) {
                ActivityCompat.requestPermissions(BindInviterActivity.this, PERMISSIONS_STORAGE_CAMERA, STORAGE_REQUEST_CAMERA_CODE);
            } else {
                Intent intent = new Intent(BindInviterActivity.this, Page_QR.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }
}

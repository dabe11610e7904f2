/*
 * Shows the logged-in member's name and phone from the JSON stored under "userData", refreshes
 * that record from the server on every resume, and routes each settings row to its screen. The
 * record in bussDataBean is shared by showUser and the click handler, which passes the name or id
 * on to the edit screens. Log-out asks for confirmation and tells the server through LoginDao,
 * then clears the stored token, record and login flag and closes the screen.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.CommonNetBean;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.galnevex.mjsj.utils.Utils;
import com.google.gson.Gson;

/**
 * Settings: the member's name and phone (each opens its edit screen), the inviter, feedback,
 * about, account cancellation, and log-out.
 */
public class SetActivity extends RvBaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Null until onResume reads it, and still null when nothing usable is stored; every reader
     * checks for that.
     */
    private UserBean.BussDataBean bussDataBean;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // This LoginDao becomes createRequestData, which onResume and logout cast back to
        // LoginDao.
        return new LoginDao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on return, so an edited name or phone shows at once: the stored member first,
        // then the server's, which is kept for the other screens.
        bussDataBean = new Gson().fromJson(SharedPreferencesUtil.readString("userData"), UserBean.BussDataBean.class);
        showUser();
        ((LoginDao) createRequestData).getUserInfo(this, new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean data) {
                if (data != null) {
                    bussDataBean = data;
                    SharedPreferencesUtil.writeString("userData", new Gson().toJson(data));
                    showUser();
                }
            }

            @Override
            public void onFail(String msg, String code) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void showUser() {
        // Without a record the labels keep whatever they showed before.
        if (bussDataBean != null) {
            tv_name.setText(bussDataBean.getName());
            tv_phone.setText(bussDataBean.getPhone());
        }
    }

    @OnClick({R.id.re_name, R.id.re_phone, R.id.re_invite, R.id.re_feedback, R.id.re_about, R.id.re_logout, R.id.btnLogout})
    public void onViewClicked(View view) {
        // A fresh bundle is made per click; only the name and phone rows put anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.re_name:
                bundle.putString("name", bussDataBean == null ? "" : bussDataBean.getName());
                startActivity(UpdateNameActivity.class, bundle);
                break;
            case R.id.re_phone:
                // The id is sent as text; with no record, both rows pass an empty string instead
                // of failing.
                bundle.putString("id", bussDataBean == null ? "" : bussDataBean.getId() + "");
                startActivity(PhoneActivity.class, bundle);
                break;
            case R.id.re_invite:
                startActivity(BindInviterActivity.class);
                break;
            case R.id.re_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.re_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.re_logout:
                startActivity(LogoutActivity.class);
                break;
            case R.id.btnLogout:
                // Nothing happens until the user confirms; cancelling just closes the dialog.
                Utils.showDialog(this, "提示", "确定退出登录？", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        logout();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                break;
        }
    }

    private void logout() {
        ((LoginDao) createRequestData).logout(this, new RxNetCallback<CommonNetBean>() {
            @Override
            public void onSuccess(CommonNetBean commonNetBean) {
                clearLogin();
            }

            @Override
            public void onFail(String msg, String code) {
                // A refused log-out keeps the session and only shows the server's message, if
                // there is one.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The session is dropped here even when the server could not be told.
                clearLogin();
            }
        });
    }

    /**
     * Forgets the session token, the stored member and the logged-in flag.
     */
    private void clearLogin() {
        SharedPreferencesUtil.writeCookie("x-auth-token", "");
        SharedPreferencesUtil.writeString("userData", "");
        AppUserData.getInstance().setIsLogin(false);
        ToastUtil.showShort("已退出登录");
        // finish comes last, after the token, record and flag are cleared, so this screen never
        // closes with the session still stored.
        finish();
    }
}

/*
 * Receives what the WeChat SDK routes back into the app and turns it into app actions. onCreate
 * and onNewIntent hand the launching intent to IWXAPI.handleIntent, which calls onReq for requests
 * coming from WeChat and onResp for results of requests the app sent. A successful authorization
 * result is exchanged for a user session through LoginDao while a loading dialog shows; the token
 * and user data are saved and LoginEvent is posted. Successful pay and mini-program results post
 * WxPayEvent. No content view is set, and each handled case ends by finishing the activity.
 */
package com.galnevex.mjsj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.LoadingProgressDialog;
import com.google.gson.Gson;
import com.galnevex.mjsj.GalneVexSjApp;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.bean.entity.TaskItemEntity;
import com.galnevex.mjsj.event.LoginEvent;
import com.galnevex.mjsj.event.WxPayEvent;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.AppUserData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent also uses it, which works because onCreate always runs
     * first on an instance.
     */
    private IWXAPI api;
    private LoadingProgressDialog mLoadingProgressDialog;
    private LoginDao loginDao = new LoginDao();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("jsh", "WXEntryActivity:");
        // The true argument is the SDK's checkSignature option.
        api = WXAPIFactory.createWXAPI(this, GalneVexSjApp.WEIXIN_APP_ID, true);
        api.registerApp(GalneVexSjApp.WEIXIN_APP_ID);
        // Creates the dialog up front so showDialog has one ready when an auth result arrives.
        getInstance();

        // An exception from handleIntent is caught and printed so a malformed intent does not
        // crash the activity.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery, since this method runs on a
        // reused instance rather than a new one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        int type = req.getType();
        // 4: message shown from WeChat
        if (type == 4 && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;

            WXMediaMessage wxMsg = showReq.message;
            // messageExt carries the extra string attached to the message; it is parsed as
            // TaskItemEntity JSON, whose goToPage and taskName are read.
            String content = wxMsg.messageExt;
            LogUtils.e("jsh", "onReq:" + content);
            if (!TextUtils.isEmpty(content)) {
                Gson gson = new Gson();
                TaskItemEntity taskItemEntity = gson.fromJson(content, TaskItemEntity.class);
                String goToPage = taskItemEntity.goToPage;
                LogUtils.e("jsh", "taskName:" + taskItemEntity.taskName);
                try {
                    // Opens MainActivity and stores the page named in the message in its static
                    // goToPage. A ClassNotFoundException only prints a trace, and the activity
                    // still finishes below.
                    Class pClazz = Class.forName("com.galnevex.mjsj.activity.MainActivity");
                    Intent intent = new Intent(this, pClazz);
                    startActivity(intent);
                    MainActivity.goToPage = goToPage;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Whether or not content was present, the activity closes after handling the request;
            // any other request type closes it at once.
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onResp(final BaseResp resp) {
        LogUtils.e("jsh", "WXEntryActivity:" + resp.getType());


        if (resp.getType() == 1) {
            // ConstantsAPI.COMMAND_SENDAUTH = 1
            SendAuth.Resp resp1 = (SendAuth.Resp) resp;
            // code is the one-time authorization code sent to the server below; openId is only
            // logged.
            String code = resp1.code;
            String openId = resp1.openId;
            LogUtils.e("jsh", "openId:" + openId);
            // A non-OK errCode, such as a user cancel or denial, closes the activity without
            // contacting the server.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                loginWechat(code);
            } else {
                finish();
            }
        } else if (resp.getType() == 5) {
            // ConstantsAPI.COMMAND_PAY_BY_WX = 5
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                LogUtils.e("jsh", "原生WXEntryActivity:");
                // Only a successful payment posts WxPayEvent; a failed or cancelled payment just
                // closes the activity.
                EventBus.getDefault().post(new WxPayEvent());
            }
            finish();
        } else if (resp.getType() == 19) {
            // Type 19 is the result of launching a mini program. A successful launch is announced
            // with the same WxPayEvent as a native payment.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            if (launchMiniProResp.errCode == BaseResp.ErrCode.ERR_OK) {
                LogUtils.e("jsh", "小程序WXEntryActivity:");
                EventBus.getDefault().post(new WxPayEvent());
            }
            finish();
        } else if (resp.getType() == 2) {
            // Type 2 answers a message the app sent to WeChat, such as a share; the result is not
            // inspected and the activity simply closes.
            finish();
        }


    }

    /**
     * Creates the dialog only the first time; later calls keep the existing instance.
     */
    public void getInstance() {
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(this, R.style.LoadingDialog, "正在登录");
        }
    }

    /**
     * Both guards make repeated calls harmless: show acts only when the dialog is hidden, and
     * closeDialog dismisses only when it is showing.
     */
    public void showDialog() {
        if (mLoadingProgressDialog != null && !mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.show();
        }
    }

    public void closeDialog() {
        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.dismiss();
        }
    }

    /**
     * 微信登录
     */
    private void loginWechat(final String code) {
        // The value stored under jpushRegId goes to the server as cid alongside the authorization
        // code.
        String regId = SharedPreferencesUtil.readString("jpushRegId");
        LoginBody loginBody = new LoginBody();
        loginBody.code = code;
        loginBody.cid = regId;
        showDialog();
        // Every outcome closes the dialog and calls finish through runOnUiThread, so finish runs
        // on the main thread whichever thread the callback arrives on.
        loginDao.loginWechat(this, loginBody, new RxNetCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                closeDialog();
                // Login data is saved only when the response carries bussData. LoginEvent is
                // posted below in either case.
                if (userBean != null && userBean.getBussData() != null) {

                    String token = userBean.getXauthToken();
                    // The token is stored as a cookie under x-auth-token, and userData holds
                    // bussData serialised by Gson.
                    SharedPreferencesUtil.writeCookie("x-auth-token", token);
                    AppUserData.getInstance().setIsLogin(true);
                    // 保存登录信息
                    SharedPreferencesUtil.writeString("userData", new Gson().toJson(userBean.getBussData()));

                }
                EventBus.getDefault().post(new LoginEvent());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }

            @Override
            public void onFail(String msg, String errorCode) {
                // The server message is shown only when it is non-empty; errorCode is not used.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
                closeDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                closeDialog();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });

    }
}

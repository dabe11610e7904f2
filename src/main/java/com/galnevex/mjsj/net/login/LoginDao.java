/*
 * Wraps the account endpoints as void methods that answer through an optional RxNetCallback.
 * Thirteen of them use a BaseObserver pipeline: base handling first on subscribe, success and
 * fail, the callback second, and ApiException errors sent only to the callback. loginWechat,
 * loginCaptcha and wechatQrcodeConvert instead subscribe a plain RxJava Observer, so no
 * base-observer step runs. The two logins decode the BaseResponse with Gson themselves, and these
 * three report every failure through onFail, never onError. Only getVersion lets the caller choose
 * the loading flag; the other BaseObserver calls fix it to true or false.
 */
package com.galnevex.mjsj.net.login;

import android.content.Context;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.net.CommonNetBean;
import com.bg.baseutillib.net.base.BaseResponse;
import com.galnevex.mjsj.bean.entity.QrcodeConvertBean;
import com.galnevex.mjsj.bean.entity.UpdateEntity;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.CodeBean;
import com.galnevex.mjsj.net.login.response.MemberLevelBean;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.google.gson.Gson;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-in, captcha, member and version requests (LoginNetService). Each runs on the io
 * scheduler, delivers on the main thread to the optional callback and registers its Disposable in
 * disposables.
 */
public class LoginDao extends BaseRequestDao {

    /**
     * 最新版本
     */
    public void getVersion(Context context, boolean loading, final RxNetCallback<UpdateEntity> callback) {
        // Posts to the version endpoint with no body. The caller's loading flag goes to
        // BaseObserver unchanged; this is the only call in the class where it is a parameter.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .getVersion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateEntity>(context, loading) {
                    // super first, then the Disposable joins the inherited disposables, the same
                    // order used by every BaseObserver call here.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UpdateEntity entity) {
                        // The UpdateEntity passes through the base observer before reaching the
                        // callback.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Base onError is skipped: the ApiException reaches the callback alone, or
                        // nobody when the callback is null.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // msg and code go to the base observer and then unchanged to the callback.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 图形验证码
     */
    public void getImgCaptcha(Context context, final RxNetCallback<CodeBean> callback) {
        // Fetches the image captcha with no body; false is fixed as BaseObserver's loading
        // argument for this call.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .getImgCaptcha()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CodeBean>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the captcha subscription in disposables after the base observer
                        // has seen it.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CodeBean entity) {
                        // The CodeBean goes through super.onSuccess before the callback gets it.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors bypass super here, as in the other BaseObserver calls.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // A captcha failure is handed over with its code for the caller to act on.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public void sendPhoneCaptcha(Context context, CodeBody codeBody, final RxNetCallback<CommonNetBean> callback) {
        // Posts codeBody through sendPhoneCaptcha with true fixed as the loading argument; the
        // answer is a generic CommonNetBean.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .sendPhoneCaptcha(codeBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CommonNetBean entity) {
                        // The CommonNetBean goes to the base observer first, then to the callback
                        // if one was given.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the callback handles this ApiException.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // Forwarded after super.onFail with the code string unchanged.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 用户信息
     */
    public void getUserInfo(Context context, final RxNetCallback<UserBean.BussDataBean> callback) {
        // Loads the user info with loading fixed to false. The result type is the nested
        // UserBean.BussDataBean, not UserBean.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean.BussDataBean>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the Disposable only after super.onSubscribe has run.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBean.BussDataBean entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super.onError, so an ApiException ends at the callback.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 账户信息
     */
    public void getMyAccountInfo(Context context, final RxNetCallback<UserBean.BussDataBean> callback) {
        // Same shape as getUserInfo, including the BussDataBean result and loading false, but
        // calls getMyAccountInfo.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .getMyAccountInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean.BussDataBean>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBean.BussDataBean entity) {
                        // The base observer handles the account data before the callback sees it.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // msg and code reach both handlers, base first.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 当前会员等级
     */
    public void getMemberLevelCurr(Context context, final RxNetCallback<MemberLevelBean> callback) {
        // Current member level with loading false. getMemberLevelAll below is built the same way
        // but passes true.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .getMemberLevelCurr()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberLevelBean>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Subscription kept in disposables, like every other call in this dao.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MemberLevelBean entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException skips the base observer.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 全部会员等级
     */
    public void getMemberLevelAll(Context context, final RxNetCallback<MemberLevelBean> callback) {
        // All member levels. Both level calls answer with MemberLevelBean, so the caller cannot
        // tell them apart by type.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .getMemberLevelAll()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberLevelBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MemberLevelBean entity) {
                        // Result forwarded after the base observer has handled it.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // Failure passes through super.onFail before the callback.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 修改姓名
     */
    public void modifyUserName(Context context, LoginBody loginBody, final RxNetCallback<UserBean.BussDataBean> callback) {
        // Posts loginBody to modifyUserName with loading true and answers with a
        // UserBean.BussDataBean.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .modifyUserName(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean.BussDataBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the Disposable of this edit request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBean.BussDataBean entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Callback-only error path, as in the other BaseObserver calls.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 修改手机号
     */
    public void modifyPhone(Context context, LoginBody loginBody, final RxNetCallback<UserBean.BussDataBean> callback) {
        // Same pattern as modifyUserName, aimed at modifyPhone with the same LoginBody request
        // type.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .modifyPhone(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean.BussDataBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBean.BussDataBean entity) {
                        super.onSuccess(entity);
                        // Forwarded after super.onSuccess; nothing is forwarded when callback is
                        // null.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // Code and message are forwarded unchanged.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 绑定邀请码
     */
    public void bindInviteCode(Context context, LoginBody loginBody, final RxNetCallback<UserBean.BussDataBean> callback) {
        // Posts loginBody to bindInviteCode with loading true and a BussDataBean answer.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .bindInviteCode(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean.BussDataBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Disposable stored after the base observer's onSubscribe.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBean.BussDataBean entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error is handled only by the callback.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 查询邀请人
     */
    public void searchInviteCode(Context context, LoginBody loginBody, final RxNetCallback<UserBean.BussDataBean> callback) {
        // searchInviteCode shares its request and answer types with bindInviteCode; only the
        // endpoint differs.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .searchInviteCode(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean.BussDataBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBean.BussDataBean entity) {
                        // Base observer first, then the callback.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // The failure reaches super.onFail and then the callback, unchanged.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 完善信息
     */
    public void perfectInfo(Context context, LoginBody loginBody, final RxNetCallback<UserBean> callback) {
        // perfectInfo is the only BaseObserver call here whose result is the whole UserBean rather
        // than its BussDataBean.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .perfectInfo(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered in disposables like the rest.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBean entity) {
                        // The UserBean goes through the base observer, then to the callback when
                        // one exists.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An ApiException bypasses super and goes only to the callback.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 微信登录. The service answers the whole envelope as a BaseResponse; on code 0 its data (token
     * and member) becomes the UserBean, another code goes to onFail(msg, code), and a transport
     * or parse failure to onFail(message, "").
     */
    public void loginWechat(Context context, LoginBody loginBody, final RxNetCallback<UserBean> callback) {
        // Subscribes a plain Observer of BaseResponse instead of a BaseObserver, so none of the
        // base observer's steps run for this login, and the answer is decoded in onNext below.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .loginWechat(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    // Only stores the Disposable; there is no base class to notify first.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null callback or null response ends the call with no callback at all,
                        // neither success nor failure.
                        if (callback == null || response == null) {
                            return;
                        }
                        // Example: code 0 parses response.data into a UserBean for onSuccess. Code
                        // 1001 with msg "expired" becomes onFail("expired", "1001") through the +
                        // "" string conversion.
                        if (response.code == 0) {
                            // A fresh Gson maps data onto UserBean by field name; fields missing
                            // from data are left unset.
                            callback.onSuccess(new Gson().fromJson(response.data, UserBean.class));
                        } else {
                            callback.onFail(response.msg, response.code + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable becomes onFail with an empty code, which tells it apart
                        // from a server code. getMessage may return null, so msg can be null here.
                        if (callback != null)
                            callback.onFail(e.getMessage(), "");
                    }

                    // Nothing to do on completion: the single answer was handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 微信小程序码转换. The typed answer is handed over as it comes; the caller checks its data.
     * A transport or parse failure goes to onFail(message, "").
     */
    public void wechatQrcodeConvert(Context context, LoginBody loginBody, final RxNetCallback<QrcodeConvertBean> callback) {
        // Also a plain Observer, but typed as QrcodeConvertBean, so the answer is passed on with
        // no envelope or code check.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .wechatQrcodeConvert(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QrcodeConvertBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the Disposable; no base observer is involved.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(QrcodeConvertBean response) {
                        // RxJava 2 never emits null, so response is always a bean here, and it
                        // goes to onSuccess whatever it contains.
                        if (callback != null)
                            callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach onFail with an empty code; this method never calls the
                        // callback's onError.
                        if (callback != null)
                            callback.onFail(e.getMessage(), "");
                    }

                    // Empty; all the work happens in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 验证码登录 (LoginActivity). Answered like loginWechat: on code 0 the data (token and member)
     * becomes the UserBean, another code goes to onFail(msg, code), a transport or parse failure
     * to onFail(message, "").
     */
    public void loginCaptcha(Context context, LoginBody loginBody, final RxNetCallback<UserBean> callback) {
        // Same plain-Observer decoding as loginWechat; only the endpoint differs.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .loginCaptcha(loginBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is stored without any base-class call.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Returns without a callback when there is no callback or no response.
                        if (callback == null || response == null) {
                            return;
                        }
                        // Code 0 is the only success code. Any other code, for example 2, is
                        // reported as onFail(msg, "2").
                        if (response.code == 0) {
                            // data is parsed into a UserBean with a new Gson instance on each
                            // login.
                            callback.onSuccess(new Gson().fromJson(response.data, UserBean.class));
                        } else {
                            callback.onFail(response.msg, response.code + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every Throwable surfaces as onFail with an empty code, never as onError.
                        if (callback != null)
                            callback.onFail(e.getMessage(), "");
                    }

                    // No completion handling is needed.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 退出登录 (SetActivity): ends the session on the server.
     */
    public void logout(Context context, final RxNetCallback<CommonNetBean> callback) {
        // Posts to logout with no body and loading fixed to true; the answer is a CommonNetBean.
        NetworkRequest.getNetService(context, LoginNetService.class, Config.BASE_URL)
                .logout()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonNetBean>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The logout subscription also goes into disposables, after
                        // super.onSubscribe.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CommonNetBean entity) {
                        super.onSuccess(entity);
                        // The callback runs after the base observer has handled the logout answer.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the callback sees this ApiException.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // Failure forwarded after super.onFail; msg and code are unchanged.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }
}

/*
 * Retrofit service declaring the auth, member and public config endpoints, each a POST on a path
 * relative to the client's base URL except the download. Login calls return BaseResponse,
 * wechatQrcodeConvert returns QrcodeConvertBean, and the rest return a raw ResponseBody that the
 * caller must read and parse itself. The Observable returns are lazy: no request is sent until
 * something subscribes.
 */
package com.galnevex.mjsj.net.login;

import com.bg.baseutillib.net.base.BaseResponse;
import com.galnevex.mjsj.bean.entity.QrcodeConvertBean;
import com.galnevex.mjsj.net.login.request.CodeBody;
import com.galnevex.mjsj.net.login.request.LoginBody;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LoginNetService {
    @POST("auth/imgCaptcha")
    Observable<ResponseBody> getImgCaptcha();

    @POST("auth/sendPhoneCaptcha")
    Observable<ResponseBody> sendPhoneCaptcha(@Body CodeBody codeBody);

    @POST("auth/login/quick")
    Observable<BaseResponse> loginQuick(@Body LoginBody loginBody);

    @POST("auth/login/wechat")
    Observable<BaseResponse> loginWechat(@Body LoginBody loginBody);

    @POST("auth/login/captcha")
    Observable<BaseResponse> loginCaptcha(@Body LoginBody loginBody);

    @POST("auth/logout")
    Observable<ResponseBody> logout();

    /**
     * The full address comes from someUrl at call time; an absolute URL replaces the base URL, and
     * the returned Call runs only when the caller executes or enqueues it.
     */
    @GET
    Call<ResponseBody> retrofitDownload(@Url String someUrl);

    @POST("pub/getVersion")
    Observable<ResponseBody> getVersion();

    @POST("member/getUserInfo")
    Observable<ResponseBody> getUserInfo();

    @POST("member/getMemberLevel/curr")
    Observable<ResponseBody> getMemberLevelCurr();

    @POST("member/getMemberLevel/all")
    Observable<ResponseBody> getMemberLevelAll();

    /**
     * The member write calls below share LoginBody, so each caller sets only the fields that
     * endpoint reads.
     */
    @POST("member/modifyUserName")
    Observable<ResponseBody> modifyUserName(@Body LoginBody loginBody);

    @POST("member/modifyPhone")
    Observable<ResponseBody> modifyPhone(@Body LoginBody loginBody);

    @POST("member/bindInviteCode")
    Observable<ResponseBody> bindInviteCode(@Body LoginBody loginBody);

    @POST("member/searchInviteCode")
    Observable<ResponseBody> searchInviteCode(@Body LoginBody loginBody);

    @POST("member/perfectInfo")
    Observable<ResponseBody> perfectInfo(@Body LoginBody loginBody);

    @POST("member/wechatQrcodeConvert")
    Observable<QrcodeConvertBean> wechatQrcodeConvert(@Body LoginBody loginBody);

    @POST("pub/getAppConfig")
    Observable<ResponseBody> getAppConfig();

    @POST("member/MyAccountInfo")
    Observable<ResponseBody> getMyAccountInfo();
}

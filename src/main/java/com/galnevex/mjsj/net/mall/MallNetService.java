/*
 * Declares the coin mall and coin task calls as Retrofit POST methods, each returning an RxJava
 * Observable of the raw response body and leaving all parsing to whoever subscribes. Four calls
 * send a MallRequest as the body; the rest post without a body.
 */
package com.galnevex.mjsj.net.mall;

import com.galnevex.mjsj.net.mall.request.MallRequest;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the coin mall and the coin tasks; paths as in ApiManager.
 */
public interface MallNetService {

    /**
     * Nothing is sent until the Observable is subscribed, and each subscription makes its own
     * request.
     */
    @POST("mall/index_v3")
    Observable<ResponseBody> mallIndex(@Body MallRequest request);

    @POST("mall/signintoday")
    Observable<ResponseBody> signintoday();

    @POST("member/getCoinTask")
    Observable<ResponseBody> getCoinTask();

    @POST("member/getMemberClearCoin")
    Observable<ResponseBody> getMemberClearCoin();

    @POST("mall/getCoinRecord")
    Observable<ResponseBody> getCoinRecord();

    @POST("mall/loadcoinexchangerecord_v3")
    Observable<ResponseBody> loadcoinexchangerecord_v3();

    @POST("mall/getCommodList")
    Observable<ResponseBody> getCommodList();

    /**
     * Posts to a different path from getCommodList above, and unlike it takes a MallRequest.
     */
    @POST("mall/getCommodityList")
    Observable<ResponseBody> getCommodityList(@Body MallRequest request);

    @POST("mall/getCommodityDetail")
    Observable<ResponseBody> getCommodityDetail(@Body MallRequest request);

    @POST("mall/exchangeConfirm")
    Observable<ResponseBody> exchangeConfirm(@Body MallRequest request);
}

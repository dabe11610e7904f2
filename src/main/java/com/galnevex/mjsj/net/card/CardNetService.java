/*
 * Declares the card recharge and wyq order endpoints as a Retrofit interface. Each endpoint is a
 * POST that sends its request object as the body to a path relative to the base URL given when the
 * proxy is built. Most return Observable<ResponseBody> and leave decoding to the observer.
 * rechargePaysuccess, accountRechargePaysuccess and wyqPaySuccess return BalancePayReq instead, so
 * the configured converter must decode those before the subscriber sees them. Card calls take
 * CardRequest, while the unified order, wyq toPay and wyq paySuccess calls take OrderRequest.
 */
package com.galnevex.mjsj.net.card;

import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.card.request.CardRequest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them under the base URL's path, and that
 * base URL must end with a slash.
 */
public interface CardNetService {
    //充值
    @POST("recharge/getdata")
    Observable<ResponseBody> getRechargedata(@Body CardRequest request);
    //点击充值
    @POST("recharge/topay")
    Observable<ResponseBody> rechargeTopay(@Body CardRequest request);
    //充值支付成功
    @POST("recharge/paysuccess")
    Observable<BalancePayReq> rechargePaysuccess (@Body CardRequest request);
    //支付成功充值余额
    @POST("member/recharge/paysuccess")
    Observable<BalancePayReq> accountRechargePaysuccess (@Body CardRequest request);
    //充值支付结果
    @POST("recharge/payresult")
    Observable<ResponseBody> rechargePayResult(@Body CardRequest request);
    //支付结果
    @POST("wyq/payResult")
    Observable<ResponseBody> wyqPayResult(@Body CardRequest request);
    //充值支付申请
    @POST("recharge/unifiedorder")
    Observable<ResponseBody> rechargeUnifiedorder(@Body OrderRequest request);
    //外用气活动(申请卡的外用气活动显示)
    @POST("wyq/wyqactivity")
    Observable<ResponseBody> wyqactivity(@Body CardRequest request);
    //外用气订单
    @POST("wyq/selectPayType")
    Observable<ResponseBody> wyqSelectPayType(@Body CardRequest request);
    //同时对该用户下未支付的订单进行关闭
    @POST("wyq/closeOrder")
    Observable<ResponseBody> wyqCloseOrder(@Body CardRequest request);
    //业务详情页购买外用气
    @POST("wyq/createOrder")
    Observable<ResponseBody> wyqCreateOrder(@Body CardRequest request);
    //用户未支付外用气订单
    @POST("wyq/selectUnpaidOrder")
    Observable<ResponseBody> wyqSelectUnpaidOrder(@Body CardRequest request);
    //外用气支付申请
    @POST("wyq/toPay")
    Observable<ResponseBody> wyqToPay(@Body OrderRequest request);
    //外用气支付成功
    @POST("wyq/paySuccess")
    Observable<BalancePayReq> wyqPaySuccess(@Body OrderRequest request);

    //订单列表
    @POST("wyq/selectOrderList")
    Observable<ResponseBody> wyqSelectOrderList(@Body CardRequest request);
    //租借卡充值
    @POST("recharge/rechargeCard")
    Observable<ResponseBody> rechargeCard(@Body CardRequest request);
    //激活
    @POST("recharge/activationCard")
    Observable<ResponseBody> activationCard(@Body CardRequest request);
    //转移卡
    @POST("recharge/transferCard")
    Observable<ResponseBody> transferCard(@Body CardRequest request);

}

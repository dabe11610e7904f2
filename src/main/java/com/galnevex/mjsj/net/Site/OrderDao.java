/*
 * Wraps the app's order, payment, coupon, licence-plate, logistics and refund endpoints as
 * asynchronous calls that report through an RxNetCallback and return nothing to the caller. Each
 * public method gets a service object from NetworkRequest, usually SiteNetService and in a few
 * cases CardNetService or the getNetServiceWX factory. It calls one endpoint, runs the request on
 * the IO scheduler and delivers the outcome on the Android main thread. Most methods subscribe a
 * BaseObserver subclass whose super hooks run before the callback is invoked. Three
 * payment-success reports and getOrderStatus subscribe a plain Observer and read the response code
 * themselves. Every subscription's Disposable goes into the disposables collection inherited from
 * BaseRequestDao, the only state the methods share.
 */
package com.galnevex.mjsj.net.Site;

import android.content.Context;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.bean.entity.DouyinEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.net.Site.request.ActivityTGOrderRequest;
import com.galnevex.mjsj.net.Site.request.DouyinTicketRequest;
import com.galnevex.mjsj.net.Site.request.DouyinValidateRequest;
import com.galnevex.mjsj.net.Site.request.HqtorderRequest;
import com.galnevex.mjsj.net.Site.request.LogisticsRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.request.SassOrderRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.AlipayParamapReq;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.Site.response.GroupBuyReq;
import com.galnevex.mjsj.net.Site.response.GroupOrderReq;
import com.galnevex.mjsj.net.Site.response.OrderReq;
import com.galnevex.mjsj.net.Site.response.SassOrderReq;
import com.galnevex.mjsj.net.Site.response.StationwxRep;
import com.galnevex.mjsj.net.card.CardNetService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Declares no fields of its own. Each method returns as soon as the subscription is set up, so a
 * result never comes back as a return value, only later through the callback. Two calls made back
 * to back are separate subscriptions, and their callbacks can arrive in either order.
 */
public class OrderDao extends BaseRequestDao {
    /**
     * Posts a SiteRequest to orderStationwx and reports a StationwxRep. The observer is built with
     * the two-argument BaseObserver constructor, without a message string. A null rxNetCallback is
     * accepted: the request still runs and BaseObserver's own hooks still fire, and only the
     * forwarding to the caller is skipped.
     */
    public void orderStationwx(Context context, boolean isLoading, SiteRequest siteRequest, RxNetCallback<StationwxRep> rxNetCallback){
        // getNetService is called on every invocation, and nothing here keeps the service in a
        // field. The uncommented unsubscribeOn(io) step moves any disposal of the stream onto the
        // IO scheduler, so cancelling a pending request does not do that work on the main thread.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .orderStationwx(siteRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<StationwxRep>(context,isLoading) {
                    // super.onSubscribe runs first, so BaseObserver sees the subscription before
                    // anything else. The Disposable is then added to the inherited disposables
                    // collection, which is the handle this dao keeps on the in-flight request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The value arrives already typed as StationwxRep. super.onSuccess runs before
                    // the caller's callback, so whatever BaseObserver does on success has finished
                    // by the time the caller sees the value.
                    @Override
                    public void onSuccess(StationwxRep stationwxRep) {
                        super.onSuccess(stationwxRep);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(stationwxRep);
                    }

                    // Unlike onSuccess and onFail, this override makes no super call. The
                    // ApiException is handed only to the caller's callback, and the null check
                    // keeps a missing callback from throwing here.
                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    // The code and msg strings are passed through unchanged after the base hook.
                    // Both are Strings, so callers compare codes as text rather than as numbers.
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Same shape as orderStationwx and even the same StationwxRep result, but the body is an
     * HqtorderRequest sent to hqtorderdetail. A single RxNetCallback<StationwxRep> implementation
     * therefore fits both calls.
     */
    public void hqtorderdetail(Context context, boolean isLoading, HqtorderRequest orderRequest, RxNetCallback<StationwxRep> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .hqtorderdetail(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<StationwxRep>(context,isLoading) {
                    // Records the subscription with the dao exactly as orderStationwx does, after
                    // BaseObserver's own onSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(StationwxRep stationwxRep) {
                        super.onSuccess(stationwxRep);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(stationwxRep);
                    }

                    // Errors skip the base class here too and go straight to the callback as an
                    // ApiException.
                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Posts an OrderRequest to creatOrder and reports the created OrderEntity. This is the first
     * method that passes message into the three-argument BaseObserver constructor. The string is
     * handed over exactly as given, so a null or empty message reaches BaseObserver unchanged.
     */
    public void creatOrder(Context context, boolean isLoading, OrderRequest orderRequest, String message, RxNetCallback<OrderEntity> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .creatOrder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderEntity>(context,isLoading,message) {
                    // Disposable bookkeeping is identical to the lookups above. Creating an order
                    // does not change how the subscription is tracked.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The OrderEntity is forwarded untouched. No fields are read or checked in
                    // this class before the caller gets it.
                    @Override
                    public void onSuccess(OrderEntity orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Differs from creatOrder only in the endpoint it calls. It takes the same OrderRequest,
     * reports the same OrderEntity and uses the same message-bearing observer, but goes through
     * SiteNetService.creatHqtOrder.
     */
    public void creatHqtOrder(Context context, boolean isLoading, OrderRequest orderRequest, String message, RxNetCallback<OrderEntity> rxNetCallback) {
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .creatHqtOrder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderEntity>(context, isLoading, message) {
                    // Follows the same ordering as every BaseObserver subscription here: base hook
                    // first, then the Disposable is stored.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(OrderEntity orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Takes an ActivityTGOrderRequest instead of an OrderRequest and still reports an OrderEntity.
     * Code that handles the result of creatOrder can therefore take this result as well.
     */
    public void activityTGCreateOrder(Context context, boolean isLoading, ActivityTGOrderRequest orderRequest, String message, RxNetCallback<OrderEntity> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .activityTGCreateOrder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderEntity>(context,isLoading,message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The base success hook runs before the caller sees the created order,
                    // matching creatOrder.
                    @Override
                    public void onSuccess(OrderEntity orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Sends the same ActivityTGOrderRequest type as activityTGCreateOrder but reports an
     * AlipayParamapReq. That result type is shared with alipayparamapp, unifiedorder,
     * rechargeUnifiedorder and wyqToPay, so one payment-parameter handler can serve all five.
     */
    public void activityTToPay(Context context, boolean isLoading, ActivityTGOrderRequest orderRequest, String message, RxNetCallback<AlipayParamapReq> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .activityTToPay(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<AlipayParamapReq>(context,isLoading,message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The payment parameters are forwarded as received. Nothing in this class
                    // reads or checks them.
                    @Override
                    public void onSuccess(AlipayParamapReq paramapReq) {
                        super.onSuccess(paramapReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(paramapReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * The parameter order here is message before orderRequest, while creatOrder takes orderRequest
     * before message. The two have distinct types, String and OrderRequest, so swapped arguments
     * fail to compile instead of silently misbehaving. The result is an OrderReq.
     */
    public void orderconfirm(Context context, boolean isLoading, String message,OrderRequest orderRequest, RxNetCallback<OrderReq> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .orderconfirm(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading,message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The parameter is named orderEntity but its type is OrderReq, the wrapper
                    // type used by the list and cancel calls further down.
                    @Override
                    public void onSuccess(OrderReq orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Sends an OrderRequest to alipayparamapp and reports AlipayParamapReq. It uses the same
     * message-first parameter order as orderconfirm and the three-argument observer.
     */
    public void alipayparamapp(Context context, boolean isLoading, String message,OrderRequest orderRequest, RxNetCallback<AlipayParamapReq> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .alipayparamapp(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<AlipayParamapReq>(context,isLoading,message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // As in activityTToPay, the base hook runs before the payment parameters reach
                    // the caller.
                    @Override
                    public void onSuccess(AlipayParamapReq paramapReq) {
                        super.onSuccess(paramapReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(paramapReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Sends an OrderRequest to localpayaction and reports a BalancePayReq. Its observer passes a
     * literal false as the third argument, so Java resolves the (Context, boolean, boolean)
     * BaseObserver overload, not the one taking a String.
     */
    public void localpayaction(Context context, boolean isLoading, String message, OrderRequest orderRequest, RxNetCallback<BalancePayReq> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .localpayaction(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<BalancePayReq>(context,isLoading,false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // BalancePayReq is the result type shared with paysuccess, wyqPaySuccess,
                    // payResult, TGPaySuccess and TGPayResult.
                    @Override
                    public void onSuccess(BalancePayReq balancePayReq) {
                        super.onSuccess(balancePayReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(balancePayReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 微信支付
     */
    public void unifiedorder(Context context, boolean isLoading, String message,OrderRequest orderRequest, RxNetCallback<AlipayParamapReq> rxNetCallback){
        // Sends an OrderRequest to unifiedorder through SiteNetService. The observer setup and the
        // AlipayParamapReq result match alipayparamapp, and only the service method differs.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .unifiedorder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<AlipayParamapReq>(context,isLoading,message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The payment parameters reach the callback after BaseObserver's own success
                    // handling, with no changes made here.
                    @Override
                    public void onSuccess(AlipayParamapReq paramapReq) {
                        super.onSuccess(paramapReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(paramapReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 储值卡充值
     */
    public void rechargeUnifiedorder(Context context, boolean isLoading, String message, OrderRequest orderRequest, RxNetCallback<AlipayParamapReq> rxNetCallback) {
        // Unlike the calls above, this one gets its service from CardNetService, still against
        // Config.BASE_URL. The endpoint is declared on that interface, not on SiteNetService. The
        // result type and observer match unifiedorder.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL)
                .rechargeUnifiedorder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<AlipayParamapReq>(context, isLoading, message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The result is forwarded the same way as unifiedorder's, even though it came
                    // from the CardNetService endpoint.
                    @Override
                    public void onSuccess(AlipayParamapReq paramapReq) {
                        super.onSuccess(paramapReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(paramapReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 微信充电卡充电
     */
    public void wyqToPay(Context context, boolean isLoading, String message, OrderRequest orderRequest, RxNetCallback<AlipayParamapReq> rxNetCallback) {
        // Also goes through CardNetService and otherwise mirrors rechargeUnifiedorder. It takes an
        // OrderRequest, uses the message-bearing observer and reports AlipayParamapReq.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL)
                .wyqToPay(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<AlipayParamapReq>(context, isLoading, message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The same success path as the other payment-parameter calls: base hook first,
                    // then the caller.
                    @Override
                    public void onSuccess(AlipayParamapReq paramapReq) {
                        super.onSuccess(paramapReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(paramapReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 支付成功返回
     */
    public void paysuccess(Context context, boolean isLoading, String message,OrderRequest orderRequest, RxNetCallback<BalancePayReq> rxNetCallback){
        // Subscribes a plain RxJava Observer instead of BaseObserver, so none of BaseObserver's
        // hooks run. The response's code field is judged here instead.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .paysuccess(orderRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalancePayReq>() {
                    // A plain Observer has no super to call, so this only stores the Disposable in
                    // the shared collection.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    // The callback's onSuccess fires only when the body is non-null, its code
                    // equals 0 and a callback exists. A response with code 0 reaches onSuccess. A
                    // response with code 1, or a null body, calls nothing at all, because this
                    // method has no onFail branch for non-zero codes, unlike getOrderStatus.
                    @Override
                    public void onNext(BalancePayReq baseResponse) {
                        // Runs before any check, so every response is logged under the tag jsh.
                        // String concatenation calls the response's toString, or writes the text
                        // null when the body is null.
                        LogUtils.e("jsh","baseResponse:"+baseResponse);
                        if (baseResponse != null) {
                            if (baseResponse.code == 0 && rxNetCallback != null) {
                                rxNetCallback.onSuccess(baseResponse);
                            }
                        }
                    }

                    // Failures arrive as a raw Throwable, not an ApiException. Its message is put
                    // in the code slot of onFail and the message slot gets an empty string.
                    // getMessage may return null, and then the caller receives a null code.
                    @Override
                    public void onError(Throwable e) {
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(e.getMessage(), "");
                    }

                    // All reporting happens in onNext and onError, so completion needs no action.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 微信充电卡支付成功返回
     */
    public void wyqPaySuccess(Context context, boolean isLoading, String message, OrderRequest orderRequest, RxNetCallback<BalancePayReq> rxNetCallback) {
        // The CardNetService counterpart of paysuccess. It uses the same plain Observer, the same
        // code-0 gate, and the same absence of a callback for non-zero codes.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL)
                .wyqPaySuccess(orderRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalancePayReq>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stores the handle directly, with no base observer involved.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(BalancePayReq baseResponse) {
                        // Logs under the same jsh tag as paysuccess, so the log lines from the two
                        // success reports look alike.
                        LogUtils.e("jsh","baseResponse:"+baseResponse);
                        if (baseResponse != null) {
                            // For example, a code of 0 with a callback present reaches onSuccess,
                            // while a code of 2 ends here silently.
                            if (baseResponse.code == 0 && rxNetCallback != null) {
                                rxNetCallback.onSuccess(baseResponse);
                            }
                        }
                    }

                    // As in paysuccess, the throwable's message goes in the code position and the
                    // msg position is left as an empty string.
                    @Override
                    public void onError(Throwable e) {
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(e.getMessage(), "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 校验支付结果
     */
    public void payResult(Context context, boolean isLoading,String message, OrderRequest orderRequest, RxNetCallback<BalancePayReq> rxNetCallback){
        // Checks the payment result through BaseObserver with a message. Unlike paysuccess, this
        // method has no inline code test: whatever reaches onSuccess is forwarded as is.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .payResult(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<BalancePayReq>(context,isLoading,message) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The BalancePayReq goes to the callback after the base success hook.
                    @Override
                    public void onSuccess(BalancePayReq balancePayReq) {
                        super.onSuccess(balancePayReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(balancePayReq);
                    }

                    // As elsewhere, the ApiException bypasses super and goes only to the callback.
                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Reports a paged order list as OrderReq, using the two-argument observer shared by the other
     * list lookups. Paging parameters travel inside the OrderRequest, and this class does not
     * touch them.
     */
    public void pageOrder(Context context, boolean isLoading, OrderRequest orderRequest, RxNetCallback<OrderReq> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .pageOrder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The page result is forwarded whole. Nothing here inspects its size or flags
                    // an empty page.
                    @Override
                    public void onSuccess(OrderReq orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Takes the same OrderRequest type as pageOrder but reports a single OrderEntity instead of an
     * OrderReq list wrapper.
     */
    public void getOrder(Context context, boolean isLoading, OrderRequest orderRequest, RxNetCallback<OrderEntity> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getOrder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderEntity>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // Forwarded unchanged after the base hook, as in creatOrder, which yields the
                    // same type.
                    @Override
                    public void onSuccess(OrderEntity orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * The hqt counterpart of pageOrder, with the same request and response types and a different
     * service method.
     */
    public void hqtPageOrder(Context context, boolean isLoading, OrderRequest orderRequest, RxNetCallback<OrderReq> rxNetCallback){
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .hqtPageOrder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // Success handling is the same as pageOrder's, so one callback can serve both
                    // list sources.
                    @Override
                    public void onSuccess(OrderReq orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * The only call here that uses SassOrderRequest and SassOrderReq. Otherwise it follows the
     * standard BaseObserver forwarding.
     */
    public void getUnpaidOrderPage(Context context, boolean isLoading, SassOrderRequest sassOrderRequest, RxNetCallback<SassOrderReq> rxNetCallback) {
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getUnpaidOrderPage(sassOrderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<SassOrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The SassOrderReq result is passed through after the base success hook.
                    @Override
                    public void onSuccess(SassOrderReq orderReq) {
                        super.onSuccess(orderReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 获取抖音券列表
     */
    public void getDouyinCertificates(Context context, boolean isLoading, DouyinTicketRequest ticketRequest, RxNetCallback<List<DouyinEntity>> rxNetCallback) {
        // This call is built with getNetServiceWX rather than getNetService. The same variant is
        // used by getGalnevexCertificates, and the two calls share DouyinTicketRequest. Keep the
        // variant when changing the request, because switching factories changes the service
        // instance the call goes through.
        NetworkRequest.getNetServiceWX(context, SiteNetService.class, Config.BASE_URL)
                .getDouyinCertificates(ticketRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<List<DouyinEntity>>(context,isLoading) {
                    // The result type is List<DouyinEntity>. The list is forwarded as received,
                    // with no empty-list check in this class.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // An empty list is a normal success here and still goes to onSuccess, not
                    // onFail.
                    @Override
                    public void onSuccess(List<DouyinEntity> douyinEntity) {
                        super.onSuccess(douyinEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(douyinEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 核销抖音券
     */
    public void validateDouyinCertificates(Context context, boolean isLoading, DouyinValidateRequest validateRequest, RxNetCallback<DouyinEntity> rxNetCallback) {
        // Sends a DouyinValidateRequest through the ordinary getNetService factory, unlike
        // getDouyinCertificates, and reports the single validated DouyinEntity.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .validateDouyinCertificates(validateRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<DouyinEntity>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The single entity is forwarded as is once the base hook has run.
                    @Override
                    public void onSuccess(DouyinEntity douyinEntity) {
                        super.onSuccess(douyinEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(douyinEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 取消订单
     */
    public void closeOrder(Context context, boolean isLoading, OrderRequest orderRequest, RxNetCallback<OrderReq> rxNetCallback) {
        // Sends the OrderRequest to closeOrder and reports OrderReq, using the two-argument
        // observer without a message.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .closeOrder(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The parameter is named orderEntity but holds the OrderReq returned by the
                    // close endpoint.
                    @Override
                    public void onSuccess(OrderReq orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * Takes no isLoading flag and subscribes a plain Observer, so BaseObserver is never involved.
     * Every outcome is decided in onNext and onError below.
     */
    public void getOrderStatus(Context context, OrderRequest orderRequest, RxNetCallback<OrderReq> rxNetCallback) {
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getOrderStatus(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new Observer<OrderReq>() {
                    // Only the Disposable is stored, because there is no base observer to notify.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    // Branches on the response code. Code 0 goes to onSuccess. Any other value,
                    // for example 3, goes to onFail with the server's msg in the code slot and an
                    // empty message. A null body triggers neither callback.
                    @Override
                    public void onNext(OrderReq orderEntity) {
                        if (orderEntity != null) {
                            // This is the only plain-Observer method here that also reports
                            // non-zero codes, instead of dropping them as the payment-success
                            // calls do.
                            if (orderEntity.code == 0) {
                                if (rxNetCallback != null)
                                    rxNetCallback.onSuccess(orderEntity);
                            } else {
                                // The argument order puts orderEntity.msg where other methods put
                                // a code, so callers read the text from the first parameter.
                                if (rxNetCallback != null)
                                    rxNetCallback.onFail(orderEntity.msg, "");
                            }
                        }
                    }

                    // Transport or parse failures become onFail with the throwable's message first
                    // and an empty second argument, matching the payment-success calls.
                    @Override
                    public void onError(Throwable e) {
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(e.getMessage(), "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 验证车牌号
     */
    public void verifyLicensePlate(Context context, boolean isLoading, LogisticsRequest request, RxNetCallback<String> rxNetCallback) {
        // Sends a LogisticsRequest to verifyLicensePlate and reports a raw String. The observer
        // uses the (Context, boolean, boolean) overload with a literal false, as localpayaction
        // does.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .verifyLicensePlate(request)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<String>(context,isLoading,false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The String is forwarded as received. No parsing or empty check is done here.
                    @Override
                    public void onSuccess(String reqData) {
                        super.onSuccess(reqData);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(reqData);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 会员车牌信息获取
     */
    public void getLicenses(Context context, boolean isLoading, RxNetCallback<List<String>> rxNetCallback) {
        // The service method takes no request body, and the result is a List<String> of plates.
        // Any identity needed by the server must come from elsewhere in the network layer, since
        // nothing is passed here.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getLicenses()
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<List<String>>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The list is forwarded untouched, and an empty list still counts as success.
                    @Override
                    public void onSuccess(List<String> list) {
                        super.onSuccess(list);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(list);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 发送物流短信验证码
     */
    public void sendLogisticsSms(Context context, boolean isLoading, LogisticsRequest request, RxNetCallback<OrderReq> rxNetCallback) {
        // The first of four logistics calls that share the LogisticsRequest body type with
        // verifyLicensePlate. This one sends an SMS code request and reports OrderReq.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .sendLogisticsSms(request)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The OrderReq reaches the callback after BaseObserver's success hook, as in
                    // the other logistics calls.
                    @Override
                    public void onSuccess(OrderReq data) {
                        super.onSuccess(data);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(data);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 校验物流短信验证码
     */
    public void verifyLogisticsSms(Context context, boolean isLoading, LogisticsRequest request, RxNetCallback<OrderReq> rxNetCallback) {
        // Sends the LogisticsRequest to verifyLogisticsSms. The body type is the same as
        // sendLogisticsSms, so one request object can be reused between the send and verify steps.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .verifyLogisticsSms(request)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The verification result is forwarded whole, and any accept or reject
                    // decision inside it is left to the caller.
                    @Override
                    public void onSuccess(OrderReq bean) {
                        super.onSuccess(bean);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 解绑物流会员
     */
    public void unbindLogisticsMember(Context context, boolean isLoading, LogisticsRequest request, RxNetCallback<OrderReq> rxNetCallback) {
        // Posts the LogisticsRequest to unbindLogisticsMember and reports OrderReq through the
        // two-argument observer.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .unbindLogisticsMember(request)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // Forwarded unchanged after the base hook.
                    @Override
                    public void onSuccess(OrderReq bean) {
                        super.onSuccess(bean);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 解绑车牌查验验证码
     */
    public void unbindLogisticsSms(Context context, boolean isLoading, RxNetCallback<OrderReq> rxNetCallback) {
        // Like getLicenses, the service method takes no arguments, so the request carries no body
        // from this class.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .unbindLogisticsSms()
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The OrderReq result goes to the callback after BaseObserver's success
                    // handling.
                    @Override
                    public void onSuccess(OrderReq bean) {
                        super.onSuccess(bean);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 活动团购获取列表
     */
    public void activityTGGetOrders(Context context, boolean isLoading, OrderRequest orderRequest, RxNetCallback<OrderReq> rxNetCallback) {
        // Takes a plain OrderRequest rather than the ActivityTGOrderRequest used by
        // activityTGCreateOrder, and reports an OrderReq list wrapper.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .activityTGGetOrders(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // Same forwarding as pageOrder, so list callbacks can be shared between the
                    // two.
                    @Override
                    public void onSuccess(OrderReq orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 活动团购取消订单
     */
    public void activityTGcloseOrder(Context context, boolean isLoading, String orderId, RxNetCallback<OrderReq> rxNetCallback) {
        // Passes a bare orderId String straight to the service, unlike closeOrder, which wraps the
        // id in an OrderRequest. Whatever string is given, including null, goes to the service
        // method unchanged.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .activityTGcloseOrder(orderId)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The close result is forwarded as an OrderReq, the same type closeOrder
                    // reports.
                    @Override
                    public void onSuccess(OrderReq orderEntity) {
                        super.onSuccess(orderEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 活动团购支付成功返回
     */
    public void TGPaySuccess(Context context, boolean isLoading, String message, OrderRequest orderRequest, RxNetCallback<BalancePayReq> rxNetCallback){
        // A plain-Observer success report like paysuccess, sent to TGPaySuccess. A code of 0
        // reaches onSuccess, while other codes and null bodies produce no callback.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .TGPaySuccess(orderRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalancePayReq>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    // The same logging and code-0 gate as paysuccess and wyqPaySuccess.
                    @Override
                    public void onNext(BalancePayReq baseResponse) {
                        LogUtils.e("jsh","baseResponse:"+baseResponse);
                        if (baseResponse != null) {
                            if (baseResponse.code == 0 && rxNetCallback != null) {
                                rxNetCallback.onSuccess(baseResponse);
                            }
                        }
                    }

                    // The throwable's message is passed as the code argument and an empty string
                    // as the message.
                    @Override
                    public void onError(Throwable e) {
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(e.getMessage(), "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 活动团购校验
     */
    public void TGPayResult(Context context, boolean isLoading, OrderRequest orderRequest, RxNetCallback<BalancePayReq> rxNetCallback){
        // Unlike payResult, this method takes no message and builds the two-argument observer. It
        // also reports a BalancePayReq.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .TGPayResult(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<BalancePayReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The result is forwarded as received. The parameter name does not reflect its
                    // BalancePayReq type.
                    @Override
                    public void onSuccess(BalancePayReq streamMannequinEntity) {
                        super.onSuccess(streamMannequinEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(streamMannequinEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 申请退款
     */
    public void applyRefund(Context context, boolean isLoading, OrderRequest orderRequest, RxNetCallback<OrderReq> rxNetCallback){
        // Sends an OrderRequest to applyRefund and reports OrderReq through the two-argument
        // observer.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .applyRefund(orderRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<OrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The refund response reaches the callback after the base hook, with nothing
                    // checked here.
                    @Override
                    public void onSuccess(OrderReq orderReq) {
                        super.onSuccess(orderReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(orderReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 获取妙加优惠券
     */
    public void getGalnevexCertificates(Context context, boolean isLoading, DouyinTicketRequest ticketRequest, RxNetCallback<GroupBuyReq> rxNetCallback) {
        // Uses the getNetServiceWX factory and the same DouyinTicketRequest body as
        // getDouyinCertificates, but reports a GroupBuyReq. The observer is built with literal
        // false for both boolean arguments of the (Context, boolean, boolean) overload.
        NetworkRequest.getNetServiceWX(context, SiteNetService.class, Config.BASE_URL)
                .getGalnevexCertificates(ticketRequest)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<GroupBuyReq>(context,false,false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The parameter is named douyinEntity but carries a GroupBuyReq. It is
                    // forwarded unchanged.
                    @Override
                    public void onSuccess(GroupBuyReq douyinEntity) {
                        super.onSuccess(douyinEntity);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(douyinEntity);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }

    /**
     * 查询订单详情
     */
    public void getOrderDetail(Context context, boolean isLoading, String orderId, RxNetCallback<GroupOrderReq> rxNetCallback) {
        // Passes a bare orderId String to getOrderDetail, as activityTGcloseOrder does, and
        // reports a GroupOrderReq.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())//指定网络请求事件在I/O线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定UI线程主线程，可以处理UI
                .subscribe(new BaseObserver<GroupOrderReq>(context,isLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The detail object is forwarded after BaseObserver's success hook, with no
                    // fields read in this class.
                    @Override
                    public void onSuccess(GroupOrderReq groupOrderReq) {
                        super.onSuccess(groupOrderReq);
                        if (rxNetCallback != null)
                            rxNetCallback.onSuccess(groupOrderReq);
                    }

                    @Override
                    public void onError(ApiException apiEx) {
                        if (rxNetCallback != null)
                            rxNetCallback.onError(apiEx);
                    }

                    // As in every BaseObserver-based call in this class, onFail runs the base hook
                    // first and then passes the code and message through unchanged.
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (rxNetCallback != null)
                            rxNetCallback.onFail(code, msg);
                    }
                });
    }
}

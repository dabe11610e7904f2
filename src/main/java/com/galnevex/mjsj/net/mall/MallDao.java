/*
 * Turns each MallNetService endpoint into a one-shot call that reports back through an
 * RxNetCallback. Each public method builds the service through NetworkRequest with Config.BASE_URL
 * and asks it for one Observable. It then subscribes an anonymous BaseObserver whose overrides let
 * the base class see each event before passing it on to the caller. The only shared state is the
 * inherited disposables collection, which receives every subscription as soon as it starts. The
 * methods do not depend on one another and need no call order; they differ only in endpoint,
 * response type, request argument and the BaseObserver's second constructor argument.
 */
package com.galnevex.mjsj.net.mall;

import android.content.Context;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.bean.entity.TaskItemEntity;
import com.galnevex.mjsj.net.Site.response.CoinrecordsReq;
import com.galnevex.mjsj.net.mall.request.MallRequest;
import com.galnevex.mjsj.net.mall.response.JbShopReq;
import com.galnevex.mjsj.net.mall.response.ShopRep;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Mall and coin requests (MallNetService). Each runs on the io scheduler, delivers on the main
 * thread to the optional callback and registers its Disposable in disposables.
 */
public class MallDao extends BaseRequestDao {

    /**
     * 商城首页 (mall/index_v3) without a location.
     */
    public void mallIndex(Context context, final RxNetCallback<ShopRep> callback) {
        // The request is a new MallRequest with no fields assigned, so the endpoint gets only its
        // defaults; the overload that takes coordinates is the one that sends a location.
        // unsubscribeOn(io) also moves disposal of the upstream onto an io thread, whichever
        // thread calls dispose.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .mallIndex(new MallRequest())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopRep>(context, true) {
                    // Called once when the subscription starts, before any result or failure can
                    // arrive.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base class gets the Disposable first; after that it is stored in the
                        // DAO's inherited disposables, the only reference to it this class keeps.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // Because the superclass runs first, whatever it does with the response has
                    // already happened by the time the caller's onSuccess fires.
                    @Override
                    public void onSuccess(ShopRep entity) {
                        super.onSuccess(entity);
                        // A null callback is accepted: the request still runs and the base
                        // observer still handles the response, but nothing is forwarded.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    // Forwards the ApiException straight to the caller without first calling the
                    // superclass onError, unlike the other three overrides.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    // Failure arrives as a message and a code string; both reach the caller
                    // unchanged after the base class has seen them.
                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 商城首页 (mall/index_v3) near the given location; both may be null before the first fix.
     */
    public void mallIndex(Context context, String longitude, String latitude, final RxNetCallback<ShopRep> callback) {
        // A new request is built on every call, so coordinates from an earlier call cannot carry
        // over into this one.
        MallRequest request = new MallRequest();
        // Longitude and latitude are stored exactly as passed, as strings with no parsing or range
        // check; a null argument stays null in the request.
        request.longitude = longitude;
        request.latitude = latitude;
        // Apart from the filled-in request, the chain and observer match the overload without a
        // location, including the fixed true second BaseObserver argument.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .mallIndex(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopRep>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered the same way as every other call, so a location-based index
                        // request can be disposed together with the DAO's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ShopRep entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No superclass call here either; with a null callback an ApiException
                        // from this request is not reported anywhere in this class.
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
     * 今日签到
     */
    public void signintoday(Context context, boolean loading, final RxNetCallback<ShopEntity> callback) {
        // The endpoint takes no arguments, so nothing in this call says who is signing in; the
        // caller's loading flag goes directly into the BaseObserver constructor.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .signintoday()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopEntity>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ShopEntity entity) {
                        super.onSuccess(entity);
                        // The same ShopEntity type that commodity detail and exchange confirmation
                        // return is reused for the sign-in result.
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
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 金币任务列表
     */
    public void getCoinTask(Context context, final RxNetCallback<List<TaskItemEntity>> callback) {
        // Delivers the task list as List<TaskItemEntity>, and the second BaseObserver argument is
        // fixed to true here instead of coming from the caller.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .getCoinTask()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TaskItemEntity>>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<TaskItemEntity> entity) {
                        super.onSuccess(entity);
                        // The list is handed over as the base class received it, with no copy,
                        // filtering or sorting in this class.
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
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 即将过期的金币
     */
    public void getMemberClearCoin(Context context, final RxNetCallback<TaskItemEntity> callback) {
        // The only method here that fixes the second BaseObserver argument to false; it delivers a
        // single TaskItemEntity rather than a list.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .getMemberClearCoin()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskItemEntity>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TaskItemEntity entity) {
                        super.onSuccess(entity);
                        // One entity, not a list, reaches the callback, even though the task-list
                        // call uses the same element type.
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
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 金币记录
     */
    public void getCoinRecord(Context context, boolean loading, final RxNetCallback<CoinrecordsReq> callback) {
        // The response type CoinrecordsReq comes from the Site response package, yet the request
        // still goes through MallNetService at Config.BASE_URL.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .getCoinRecord()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CoinrecordsReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CoinrecordsReq entity) {
                        super.onSuccess(entity);
                        // The record container is forwarded whole; unpacking its contents is left
                        // to the caller.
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
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 金币兑换记录
     */
    public void loadcoinexchangerecord_v3(Context context, boolean loading, final RxNetCallback<List<ShopEntity>> callback) {
        // The service method takes no arguments, so no page, filter or member id is sent from
        // here.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .loadcoinexchangerecord_v3()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopEntity>>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<ShopEntity> entity) {
                        super.onSuccess(entity);
                        // Gets the same List<ShopEntity> shape as getCommodList, so both lists can
                        // feed code that works on ShopEntity lists.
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
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 商品列表
     */
    public void getCommodList(Context context, boolean loading, final RxNetCallback<List<ShopEntity>> callback) {
        // No arguments and a plain List<ShopEntity> result; getCommodityList is the separate
        // variant that takes a MallRequest and returns JbShopReq.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .getCommodList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopEntity>>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Like every other method here, the subscription is stored before any
                        // response can arrive, so it can be disposed while the request is still in
                        // flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<ShopEntity> entity) {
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
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 商品列表 (by location and order)
     */
    public void getCommodityList(Context context, boolean loading, MallRequest request, final RxNetCallback<JbShopReq> callback) {
        // The caller's MallRequest is passed through unchanged and without a null check; the
        // fields the caller set are all this endpoint receives.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .getCommodityList(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JbShopReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JbShopReq entity) {
                        super.onSuccess(entity);
                        // The JbShopReq wrapper is forwarded as is; this class reads none of its
                        // fields.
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
                        // A failed list request is reported only through onFail or onError;
                        // onSuccess is not called with an empty result in its place.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 商品详情
     */
    public void getCommodityDetail(Context context, boolean loading, MallRequest request, final RxNetCallback<ShopEntity> callback) {
        // Nothing here fills in any field of the request, so the caller's MallRequest is sent
        // exactly as built.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .getCommodityDetail(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopEntity>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ShopEntity entity) {
                        super.onSuccess(entity);
                        // The detail arrives as a single ShopEntity, the same type each element of
                        // the list calls has.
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
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 确认兑换
     */
    public void exchangeConfirm(Context context, boolean loading, MallRequest request, final RxNetCallback<ShopEntity> callback) {
        // Each call subscribes once and issues one new request, with no retry and no check for an
        // exchange already in progress; repeated taps mean repeated requests.
        NetworkRequest.getNetService(context, MallNetService.class, Config.BASE_URL)
                .exchangeConfirm(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopEntity>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ShopEntity entity) {
                        super.onSuccess(entity);
                        // Only after the base class has handled the confirmation response does the
                        // caller learn of it.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    // The caller gets the ApiException without any earlier superclass handling,
                    // the same as the other methods.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // The base class sees the failure first, then the caller gets the same
                        // message and code, so it can tell a refused exchange from a transport
                        // error that comes through onError.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }
}

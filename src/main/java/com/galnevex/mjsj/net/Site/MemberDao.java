/*
 * Wraps each remote call on SiteNetService in a callback-style method, so callers pass a Context,
 * a loading flag, a request and an RxNetCallback instead of handling Rx streams themselves. Each
 * method gets the service from NetworkRequest.getNetService for Config.BASE_URL and calls one
 * endpoint. It runs that call on the IO scheduler and delivers the outcome on the Android main
 * thread through an anonymous BaseObserver. That observer stores its Disposable in the disposables
 * field inherited from BaseRequestDao. It forwards success and fail results to the base class and
 * then to the callback, and it passes errors straight to the callback. The methods share no state
 * beyond disposables and need no particular call order; each call starts its own request.
 */
package com.galnevex.mjsj.net.Site;

import android.content.Context;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.galnevex.mjsj.bean.entity.CouponDetailEntity;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.InvitEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.bean.entity.RealNameEntity;
import com.galnevex.mjsj.bean.entity.UseScope;
import com.galnevex.mjsj.net.Site.request.ActivityTGRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.request.RealNameRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.AccountBalanceReq;
import com.galnevex.mjsj.net.Site.response.AlipayParamapReq;
import com.galnevex.mjsj.net.Site.response.CouponRep;
import com.galnevex.mjsj.net.Site.response.EvaRep;
import com.galnevex.mjsj.net.Site.response.FeedReq;
import com.galnevex.mjsj.net.Site.response.GroupBuyReq;
import com.galnevex.mjsj.net.Site.response.MessageRep;
import com.galnevex.mjsj.net.Site.response.RechargeReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Declares no fields of its own. Every method adds its subscription to the one disposables
 * collection inherited from BaseRequestDao, so all requests started through a single MemberDao
 * instance are recorded together there.
 */
public class MemberDao extends BaseRequestDao {

    /**
     * 获取订单评论
     *
     * @param context
     * @param loading
     * @param request
     * @param callback
     */
    public void pageStationEvaByOrder(Context context, boolean loading, SiteRequest request, final RxNetCallback<EvaRep> callback) {
        // Gets a SiteNetService implementation bound to Config.BASE_URL and calls the endpoint
        // with the caller's SiteRequest as given. subscribeOn(Schedulers.io()) keeps the network
        // call off the main thread, and unsubscribeOn(Schedulers.io()) makes disposal run there
        // too. observeOn(AndroidSchedulers.mainThread()) moves every callback below onto the main
        // thread, so callers may update views directly; without it, results would arrive on an IO
        // thread, where Android forbids touching views.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .pageStationEvaByOrder(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaRep>(context, loading) {
                    // Runs once when the request is subscribed, before any result can arrive.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // BaseObserver sees the Disposable first, so its own subscription
                        // handling, built from the context and loading flag, is not skipped.
                        super.onSubscribe(d);
                        // Records the subscription in the inherited disposables, so the DAO keeps
                        // a handle that can stop this request before a result arrives.
                        disposables.add(d);
                    }

                    // Receives the EvaRep the endpoint emits, already on the main thread because
                    // of the observeOn above.
                    @Override
                    public void onSuccess(EvaRep entity) {
                        // The base class handles the result before the caller's callback does;
                        // reversing these two steps would let the callback run before
                        // BaseObserver's own success handling.
                        super.onSuccess(entity);
                        // A null callback is allowed: super has already run, and the result is
                        // then dropped without an exception. The callback parameter is final so
                        // this anonymous class may capture it.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    // Unlike onSuccess and onFail, this override does not call super. An
                    // ApiException therefore goes only to the caller's callback, and
                    // BaseObserver's onError is not run for it.
                    @Override
                    public void onError(ApiException e) {
                        // With a null callback the ApiException is discarded here with nothing
                        // reported.
                        if (callback != null)
                            callback.onError(e);
                    }

                    // Covers the failure path that arrives as an error type and a message string
                    // rather than as an ApiException.
                    @Override
                    public void onFail(String errType, String errMessage) {
                        // Base handling comes first and the caller second, the same order as in
                        // onSuccess.
                        super.onFail(errType, errMessage);
                        // errType and errMessage reach the callback unchanged.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }


                });
    }

    /**
     * Follows the same path as pageStationEvaByOrder, but calls the pageMemberTicket endpoint, and
     * its result is typed CouponRep. The SiteRequest passes through unmodified.
     */
    public void pageMemberTicket(Context context, boolean loading, SiteRequest request, final RxNetCallback<CouponRep> callback) {
        // Uses the same scheduling as the other methods: the network call and disposal run on the
        // IO scheduler, and the results come back on the main thread.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .pageMemberTicket(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponRep>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Without this add, the DAO would hold no handle on the coupon page
                        // request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CouponRep entity) {
                        super.onSuccess(entity);
                        // A CouponRep reaches the caller only after BaseObserver has handled it.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call here, so errors bypass BaseObserver and go only to the
                        // callback.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }


                });
    }


    /**
     * 获取优惠券详情
     *
     * @param context
     * @param loading
     * @param request
     * @param callback
     */
    public void memberTicketDetail(Context context, boolean loading, SiteRequest request, final RxNetCallback<CouponDetailEntity> callback) {
        // Calls memberTicketDetail with the SiteRequest; a success yields a single
        // CouponDetailEntity rather than a paged response.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .memberTicketDetail(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponDetailEntity>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stores the detail request's Disposable alongside all other requests from
                        // this DAO.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CouponDetailEntity entity) {
                        super.onSuccess(entity);
                        // The entity is delivered on the main thread after the base class's
                        // handling.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A null callback here means a failed detail lookup is silently ignored.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }


                });
    }

    /**
     * 团购券详情
     *
     * @param context
     * @param loading
     * @param request
     * @param callback
     */
    public void getMemberGrouponCouponInfo(Context context, boolean loading, SiteRequest request, final RxNetCallback<GroupBuyEntity> callback) {
        // Calls getMemberGrouponCouponInfo with a SiteRequest, and the observer is typed
        // GroupBuyEntity. getHighestActivity below delivers the same type.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getMemberGrouponCouponInfo(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupBuyEntity>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the subscription so this lookup can be disposed with the DAO's
                        // other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(GroupBuyEntity entity) {
                        super.onSuccess(entity);
                        // The callback fires only when it was supplied, after super.onSuccess has
                        // run.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Fail results go through BaseObserver first and are then forwarded with
                        // their type and message unchanged.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }


                });
    }


    /**
     * 获取红包
     *
     * @param context
     * @param loading
     * @param request
     * @param callback
     */
    public void pageRedPack(Context context, boolean loading, SiteRequest request, final RxNetCallback<EvaRep> callback) {
        // Calls pageRedPack. The result type is EvaRep, the same response type used by
        // pageStationEvaByOrder and pageRechargeOrders.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .pageRedPack(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaRep>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds this request to the shared disposables, like every other method
                        // here.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EvaRep entity) {
                        super.onSuccess(entity);
                        // Hands the EvaRep to the caller on the main thread.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Error path: super is not called, so only the callback hears of an
                        // ApiException.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }


                });
    }


    /**
     * 我的卡包
     *
     * @param context
     * @param loading
     * @param request
     * @param callback
     */
    public void myCardPack(Context context, boolean loading, SiteRequest request, final RxNetCallback<List<EvaEntity>> callback) {
        // Calls myCardPack with a SiteRequest. Unlike the paged methods, a success delivers a List
        // of EvaEntity directly rather than a wrapper object.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .myCardPack(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<EvaEntity>>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Records the card pack request in disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<EvaEntity> entity) {
                        super.onSuccess(entity);
                        // The list is passed to the callback as received; this method does not
                        // check it for null or emptiness.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Forwards the failure type and message after BaseObserver has handled
                        // them.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }


                });
    }


    /**
     * 充值列表
     *
     * @param context
     * @param loading
     * @param request
     * @param callback
     */
    public void pageRechargeOrders(Context context, boolean loading, SiteRequest request, final RxNetCallback<EvaRep> callback) {
        // Calls pageRechargeOrders, again typed EvaRep, so callers read recharge pages through the
        // same response class as the review and red packet pages.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .pageRechargeOrders(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaRep>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Disposable kept so the recharge page request can be stopped along with
                        // the rest.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EvaRep entity) {
                        super.onSuccess(entity);
                        // Delivers the recharge page once the base class has processed it.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors skip super and go straight to the optional callback.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }


                });
    }

    /**
     * 账户余额
     *
     * @param context
     * @param request
     * @param callback
     */
    public void getMemberAccountInfo(Context context, boolean loading, OrderRequest request, final RxNetCallback<AccountBalanceReq> callback) {
        // Takes an OrderRequest instead of a SiteRequest and calls getMemberAccountInfo. Its
        // result is typed AccountBalanceReq.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getMemberAccountInfo(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountBalanceReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The balance request joins the DAO's disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AccountBalanceReq entity) {
                        super.onSuccess(entity);
                        // The balance object reaches the caller on the main thread, after
                        // BaseObserver's onSuccess.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Fail results go to BaseObserver first, then to the callback.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * 兑换码
     *
     * @param context
     * @param loading
     * @param request
     * @param callback
     */
    public void exchangeCtCode(Context context, boolean loading, SiteRequest request, final RxNetCallback<CouponRep> callback) {
        // Sends the SiteRequest to exchangeCtCode. Its response is read as CouponRep, the same
        // type pageMemberTicket and feedbackSave use.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .exchangeCtCode(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponRep>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the exchange request's Disposable so it can be cancelled.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CouponRep entity) {
                        super.onSuccess(entity);
                        // Passes the CouponRep on only if a callback was given.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // With no super call here, an ApiException from the exchange is reported
                        // only through the callback.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }


    /**
     * save
     *
     * @param context
     * @param request
     * @param callback
     */
    public void vehicleSave(Context context,boolean loading, RealNameRequest request, final RxNetCallback<RealNameEntity> callback) {
        // Sends a RealNameRequest to vehicleSave, and a success is read as a RealNameEntity.
        // selectInfo below uses the same request and result types on its own endpoint.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .vehicleSave(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RealNameEntity>(context,loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the save request to disposables before any result is handled.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RealNameEntity entity) {
                        super.onSuccess(entity);
                        // The saved entity goes to the caller after the base class's handling.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Forwards the save failure's type and message unchanged.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * selectInfo
     *
     * @param context
     * @param request
     * @param callback
     */
    public void selectInfo(Context context, boolean loading, RealNameRequest request, final RxNetCallback<RealNameEntity> callback) {
        // Calls selectInfo with a RealNameRequest and returns a RealNameEntity. The request and
        // result types match vehicleSave, but the endpoint is different.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .selectInfo(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RealNameEntity>(context,loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stores the lookup's Disposable with the others.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RealNameEntity entity) {
                        super.onSuccess(entity);
                        // The entity arrives on the main thread, after BaseObserver has seen it.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors go only to the callback; a null callback drops them.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }



    /**
     * Posts the SiteRequest to feedbackSave. The observer is typed CouponRep, so a success is read
     * through the same class as the coupon pages.
     */
    public void feedbackSave(Context context, boolean loading, SiteRequest request, final RxNetCallback<CouponRep> callback) {
        // Follows the same chain as the other methods: the call runs on the IO scheduler, and
        // results and failures come back on the main thread.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .feedbackSave(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponRep>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the feedback submission in disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CouponRep entity) {
                        super.onSuccess(entity);
                        // Only a non-null callback is told that the save succeeded.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures raised as ApiException bypass BaseObserver's onError here.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * 反馈分页列表
     *
     * @param context
     * @param request
     * @param callback
     */

    public void selectPages(Context context, boolean loading, SiteRequest request, final RxNetCallback<FeedReq> callback) {
        // Calls selectPages with a SiteRequest, and each page is delivered as a FeedReq.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .selectPages(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FeedReq>(context,loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The page request is recorded so it can be disposed, for example when a
                        // newer page load replaces it.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(FeedReq entity) {
                        super.onSuccess(entity);
                        // Hands the FeedReq to the callback after the base handling.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // The fail path forwards errType and errMessage as received.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * 消息列表
     *
     * @param context
     * @param request
     * @param callback
     */

    public void getPageList(Context context, boolean loading, SiteRequest request, final RxNetCallback<MessageRep> callback) {
        // Calls getPageList with a SiteRequest, and its result is typed MessageRep.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getPageList(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageRep>(context,loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the message list request's Disposable in the shared collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MessageRep entity) {
                        super.onSuccess(entity);
                        // The MessageRep is delivered on the main thread.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call, so BaseObserver does not see this ApiException.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }


    /**
     * 充值
     *
     * @param context
     * @param request
     * @param callback
     */
    public void rechargeDeposit(Context context, boolean loading, SiteRequest request, final RxNetCallback<RechargeReq> callback) {
        // Sends the SiteRequest to rechargeDeposit, and its result is typed RechargeReq. The two
        // order-creating methods after this one take an OrderRequest instead.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .rechargeDeposit(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeReq>(context,loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Records the recharge request in disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RechargeReq entity) {
                        super.onSuccess(entity);
                        // The RechargeReq goes to the callback after the base class's onSuccess.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Recharge failures reach the caller with the same type and message
                        // BaseObserver received.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * 充值支付 生成订单
     *
     * @param context
     * @param request
     * @param callback
     */

    public void rechargeDepositOrder(Context context, boolean loading, OrderRequest request, String json, final RxNetCallback<OrderEntity> callback) {
        // Calls rechargeDepositOrder with the OrderRequest only. The json argument is not sent to
        // the endpoint; it goes only to BaseObserver's three-argument constructor below.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .rechargeDepositOrder(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderEntity>(context,loading,json) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the order creation request's Disposable.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(OrderEntity entity) {
                        super.onSuccess(entity);
                        // The created OrderEntity reaches the caller after BaseObserver, which was
                        // built with the json string, has handled it.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors go straight to the callback, not through BaseObserver's onError.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * 创建支付宝预支付(生成支付订单)
     *
     * @param context
     * @param request
     * @param callback
     */
    public void rechargeCreatePayOrder(Context context, boolean loading, OrderRequest request,String json, final RxNetCallback<AlipayParamapReq> callback) {
        // Calls rechargeCreatePayOrder with an OrderRequest, and its result is typed
        // AlipayParamapReq. As in rechargeDepositOrder, json reaches only the observer's
        // constructor, not the request.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .rechargeCreatePayOrder(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AlipayParamapReq>(context,loading,json) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the pay order request in disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AlipayParamapReq entity) {
                        super.onSuccess(entity);
                        // The payment parameters are delivered on the main thread, after the base
                        // handling.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Fail results pass through super and then reach the callback unchanged.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * 邀请好友
     *
     * @param context
     * @param loading
     * @param callback
     */
    public void getMemberQrCode(Context context, boolean loading, final RxNetCallback<InvitEntity> callback) {
        // Calls getMemberQrCode, which takes no request object, so only the Context and the
        // loading flag shape this call. The result is typed InvitEntity.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getMemberQrCode()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvitEntity>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the Disposable, as every method here does.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvitEntity entity) {
                        super.onSuccess(entity);
                        // The InvitEntity goes to the callback after BaseObserver has processed
                        // it.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Without super, this ApiException is seen only by the caller.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });

    }

    /**
     * 获取使用范围
     *
     * @param context
     * @param loading
     */
    public void getUseScopes(Context context, boolean loading, final RxNetCallback<List<UseScope>> callback) {
        // Calls getUseScopes, which also takes no request object. A success delivers a List of
        // UseScope directly.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getUseScopes()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UseScope>>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Records the scope request in the shared disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<UseScope> entity) {
                        super.onSuccess(entity);
                        // The list is forwarded as is; this method does not check it for empty or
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
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Scope load failures reach the callback after the base class has handled
                        // them.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });

    }


    /**
     * GroupBuy
     *
     * @param context
     * @param bean
     */
    public void activityTGGetList(Context context, boolean loading, ActivityTGRequest bean, final RxNetCallback<GroupBuyReq> callback) {
        // Sends the ActivityTGRequest to activityTGGetList, and its result is typed GroupBuyReq.
        // It is the only method that takes this request type.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .activityTGGetList(bean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupBuyReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the list request to disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(GroupBuyReq entity) {
                        super.onSuccess(entity);
                        // The GroupBuyReq is delivered on the main thread after super.onSuccess.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // ApiException goes only to the callback here.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * activityTGGetDetail
     *
     * @param context
     * @param request
     */
    public void activityTGGetDetail(Context context, boolean loading, String request, final RxNetCallback<GroupBuyReq> callback) {
        // Passes a plain String, not a request object, to activityTGGetDetail. The result has the
        // same GroupBuyReq type as activityTGGetList.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .activityTGGetDetail(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupBuyReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stores the detail request's Disposable.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(GroupBuyReq entity) {
                        super.onSuccess(entity);
                        // The detail arrives via the callback, if one was supplied.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // Forwards the detail failure after BaseObserver's onFail.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }

    /**
     * getHighestActivity
     */
    public void getHighestActivity(Context context,boolean loading, String request, final RxNetCallback<GroupBuyEntity> callback) {
        // Passes a String to getHighestActivity, and its result is a single GroupBuyEntity, the
        // type getMemberGrouponCouponInfo also delivers.
        NetworkRequest.getNetService(context, SiteNetService.class, Config.BASE_URL)
                .getHighestActivity(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupBuyEntity>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds this last request type to the shared disposables too.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(GroupBuyEntity entity) {
                        super.onSuccess(entity);
                        // The entity reaches the callback after the base class's handling.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // As in every method here, errors skip super and reach only the callback.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String errType, String errMessage) {
                        super.onFail(errType, errMessage);
                        // errType and errMessage reach the caller unchanged, after BaseObserver.
                        if (callback != null)
                            callback.onFail(errType, errMessage);
                    }

                });
    }


}

/*
 * Sends card recharge, card management and wyq order requests through the CardNetService endpoints
 * and hands each result to an RxNetCallback on the Android main thread. Every method builds the
 * service from the given context and Config.BASE_URL, runs the call on the io scheduler, and
 * records its subscription in the inherited disposables collection, so disposing that collection
 * cancels it along with the rest. Eleven methods use a BaseObserver subclass that receives the raw
 * body and hands a typed reply to onSuccess. The two pay-success calls instead use a plain
 * Observer and branch on the reply's code themselves.
 */
package com.galnevex.mjsj.net.card;

import android.content.Context;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.Site.response.OrderReq;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;
import com.galnevex.mjsj.net.card.response.WyqReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CardDao extends BaseRequestDao {
    /**
     * 获取充值信息
     */
    public void getRechargedata(final Context context, boolean is_loading, CardRequest request, final RxNetCallback<CardReq> callback) {
        // The service proxy is built anew on each call. subscribeOn and unsubscribeOn keep both
        // the request and its disposal on the io pool, while observeOn moves every callback to the
        // main thread so callers may update views directly. is_loading is passed straight to
        // BaseObserver, whereas most methods here fix it to true.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).getRechargedata(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardReq>(context, is_loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first so BaseObserver sees the subscription, and the
                        // Disposable then joins disposables; clearing that collection cancels this
                        // request and stops its callbacks.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardReq response) {
                        // super.onSuccess runs before the callback, so the base handling finishes
                        // before caller code sees the reply.
                        super.onSuccess(response);
                        // A null callback is allowed here; the request still runs and its result
                        // is simply dropped.
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    // Receives an ApiException from BaseObserver rather than a raw Throwable.
                    // Callers therefore get onError from these calls, but onFail with an empty
                    // code from the two plain Observer calls.
                    @Override
                    public void onError(ApiException e) {
                        // super.onError is not called, so the exception reaches the callback
                        // without passing through BaseObserver's own error handling.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    // Both msg and code arrive as strings from BaseObserver and are forwarded
                    // unchanged.
                    @Override
                    public void onFail(String msg, String code) {
                        // super.onFail runs before the callback, so the base handling happens
                        // first.
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }


    /**
     * 点击充值
     */
    public void rechargeTopay(final Context context, CardRequest request, final RxNetCallback<CardReq> callback) {
        // Uses the same pipeline against recharge/topay, but the observer is always built with
        // true as its loading flag, so callers cannot turn it off.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).rechargeTopay(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 充值支付成功
     */
    public void rechargePaysuccess(Context context, CardRequest request, final RxNetCallback<BalancePayReq> callback) {
        // The service already returns BalancePayReq here, so a plain Observer is used. There is no
        // BaseObserver and no loading flag, and the context serves only to build the service.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).rechargePaysuccess(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalancePayReq>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A plain Observer has no super to call; the subscription is only tracked
                        // for disposal.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BalancePayReq baseResponse) {
                        // Every reply, success or not, is logged at error level before it is
                        // inspected.
                        LogUtils.e("jsh", "baseResponse:" + baseResponse);
                        if (baseResponse != null) {
                            // Code 0 counts as success and any other value goes to onFail. For
                            // example, a reply with code 5 and msg m arrives as onFail(m, "5").
                            if (baseResponse.code == 0) {
                                // The callback is invoked here without a null check, so callers
                                // reaching this path must supply one.
                                callback.onSuccess(baseResponse);
                            } else {
                                // code + "" turns the int into its decimal text, so 401 becomes
                                // "401", matching the String code that onFail takes.
                                callback.onFail(baseResponse.msg, baseResponse.code + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Errors thrown by the call become onFail with an empty code, which
                            // sets them apart from server codes such as "5". e.getMessage() may
                            // itself be null.
                            callback.onFail(e.getMessage(), "");
                        }
                    }

                    // Nothing is done on completion, because the single reply was already handled
                    // in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 支付成功充值余额
     */

    public void accountRechargePaysuccess(Context context, CardRequest request, final RxNetCallback<BalancePayReq> callback) {
        // Mirrors rechargePaysuccess against member/recharge/paysuccess, with the same code-0
        // test, logging and empty-code error path. The two must be changed together if the success
        // rule changes.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).accountRechargePaysuccess(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalancePayReq>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BalancePayReq baseResponse) {
                        LogUtils.e("jsh", "baseResponse:" + baseResponse);
                        if (baseResponse != null) {
                            // Code 0 gives onSuccess(reply), while code -1 gives onFail(msg,
                            // "-1").
                            if (baseResponse.code == 0) {
                                callback.onSuccess(baseResponse);
                            } else {
                                callback.onFail(baseResponse.msg, baseResponse.code + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same empty-code convention as rechargePaysuccess, so one onFail
                        // handler can serve both calls.
                        if (callback != null) {
                            callback.onFail(e.getMessage(), "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 充值支付结果
     */
    public void rechargePayResult(final Context context, CardRequest request, final RxNetCallback<BalancePayReq> callback) {
        // Queries recharge/payresult and delivers a BalancePayReq through BaseObserver, unlike the
        // two pay-success calls that decode and check that type themselves.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).rechargePayResult(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalancePayReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BalancePayReq response) {
                        // This method does not look at the reply's code before calling onSuccess,
                        // whereas the two pay-success calls branch on it.
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 支付结果
     */
    public void wyqPayResult(final Context context, CardRequest request, final RxNetCallback<BalancePayReq> callback) {
        // Has the same shape as rechargePayResult but targets wyq/payResult; both produce a
        // BalancePayReq.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).wyqPayResult(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalancePayReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BalancePayReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 外用气活动(申请卡的外用气活动显示)
     */
    public void wyqactivity(final Context context, CardRequest request, final RxNetCallback<WyqReq> callback) {
        // Posts to wyq/wyqactivity and reads the reply as WyqReq rather than CardReq; the loading
        // flag is fixed to true.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).wyqactivity(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WyqReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(WyqReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 外用气订单
     */
    public void wyqSelectPayType(final Context context, CardRequest request, final RxNetCallback<CardReq> callback) {
        // Posts to wyq/selectPayType and decodes the reply as CardReq, the same type
        // wyqCreateOrder yields.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).wyqSelectPayType(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 取消订单
     */
    public void wyqCloseOrder(final Context context, CardRequest request, final RxNetCallback<WyqReq> callback) {
        // Posts to wyq/closeOrder and reads the reply as WyqReq, as wyqactivity does.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).wyqCloseOrder(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WyqReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(WyqReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 业务详情页购买外用气
     */
    public void wyqCreateOrder(final Context context, CardRequest request, final RxNetCallback<CardReq> callback) {
        // Posts to wyq/createOrder with loading fixed to true and yields a CardReq.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).wyqCreateOrder(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 订单列表
     */
    public void wyqSelectOrderList(final Context context, boolean is_loading, CardRequest request, final RxNetCallback<OrderReq> callback) {
        // This is one of three calls, with getRechargedata and rechargeCard, that let the caller
        // choose the loading flag. Its reply is an OrderReq taken from the Site response package.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).wyqSelectOrderList(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderReq>(context, is_loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(OrderReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }


    /**
     * 租借卡充值
     */
    public void rechargeCard(final Context context, boolean is_loading, CardRequest request, final RxNetCallback<CardReq> callback) {
        // Posts to recharge/rechargeCard with a caller-chosen loading flag and returns a CardReq.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).rechargeCard(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardReq>(context, is_loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 卡的激活
     */
    public void activationCard(Context context, CardRequest request, final RxNetCallback<CardReq> callback) {
        // Posts to recharge/activationCard with loading fixed to true.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).activationCard(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }

    /**
     * 转移卡
     */
    public void transferCard(Context context, CardRequest request, final RxNetCallback<CardReq> callback) {
        // Posts to recharge/transferCard. As in activationCard, failures run BaseObserver's onFail
        // but bypass its onError.
        NetworkRequest.getNetService(context, CardNetService.class, Config.BASE_URL).transferCard(request)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardReq>(context, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardReq response) {
                        super.onSuccess(response);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null) {
                            callback.onFail(msg, code);
                        }
                    }
                });
    }


}

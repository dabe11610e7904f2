/*
 * Turns each invoice screen action into one POST that returns nothing and answers only through the
 * RxNetCallback. A method builds the InvoiceNetService proxy from NetworkRequest for
 * Config.BASE_URL, calls the matching endpoint and subscribes an anonymous
 * BaseObserver<InvoiceReq> made with the caller's context and loading flag. In every observer the
 * base class sees onSubscribe, onSuccess and onFail first and the callback second. onError instead
 * skips the base class and hands the ApiException to the callback alone. All nine calls share
 * InvoiceReq as their result type.
 */
package com.galnevex.mjsj.net.Site;

import android.content.Context;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.galnevex.mjsj.net.Site.request.InvoiceRequest;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Invoice requests (InvoiceNetService). Each runs on the io scheduler, delivers on the main
 * thread to the optional callback and registers its Disposable in disposables.
 */
public class InvoiceDao extends BaseRequestDao {

    /**
     * 确认开票
     */
    public void invoiceConfirm(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // Obtains the service for Config.BASE_URL and targets invoice/invoiceConfirmNew. Nothing
        // is sent until subscribe below runs, because the Retrofit Observable is cold.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .invoiceConfirm(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    // Calls super first so the base observer sees the subscription. Then it keeps
                    // the Disposable in the inherited disposables collection, which is where this
                    // dao holds every subscription it starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    // The base observer handles the result before the callback. With a null
                    // callback the result reaches only the base observer.
                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    // super.onError is not called here, so an ApiException reaches only the
                    // callback. With a null callback it is dropped entirely.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    // A failure given as message and code goes through the base observer first,
                    // then to the callback unchanged.
                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 按抬头和税号更新开票信息
     */
    public void updateUserInvoiceRecord(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // Same chain as invoiceConfirm, aimed at invoice/updateUserInvoiceRecord with the request
        // as its POST body.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .updateUserInvoiceRecord(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    // Registering the Disposable keeps this in-flight update in the collection
                    // shared by all of this dao's requests.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        super.onSuccess(entity);
                        // Skipped when no callback was passed; the base observer has already run
                        // by then.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call, so base error handling is bypassed for this request too.
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // The code string is forwarded untouched for the caller to branch on.
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 重新开票
     */
    public void reapplyInvoice(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // Posts the request to invoice/reapplyInvoice on an io thread. observeOn moves every
        // observer callback below to the main thread, so callers may touch views directly.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .reapplyInvoice(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    // super.onSubscribe runs before the Disposable is stored, so the base observer
                    // sees the subscription first.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        super.onSuccess(entity);
                        // The callback receives the same InvoiceReq instance the base observer
                        // just handled.
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An ApiException here goes to the callback only; without a callback it is
                        // lost.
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
     * 发票抬头信息
     */
    public void invoiceNameInfo(Context context, boolean loading, final RxNetCallback<InvoiceReq> callback) {
        // The only invoice call without a request: invoice/getVatsInfo is posted with no body, so
        // only context and loading shape it.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .invoiceNameInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    // Stores the Disposable. Because of unsubscribeOn(io), disposing it tears the
                    // upstream call down on an io thread, not on the caller's thread.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        // Result forwarded after super.onSuccess, as in the other invoice calls.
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
     * 开票的用户信息
     */
    public void getUserInvoiceRecord(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // Posts to invoice/getUserInvoiceRecord. The loading flag is passed straight to
        // BaseObserver; the dao itself does nothing else with it.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .getUserInvoiceRecord(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    // Bypasses the base onError like every method of this class.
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
     * 是否需要营业执照
     */
    public void checkBusinessLicense(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // Posts to invoice/checkBusinessLicense. The answer arrives as an InvoiceReq like every
        // other invoice call, so the caller decides from that object.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .checkBusinessLicense(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        // Base handling first, then the callback, keeping the order used
                        // throughout this dao.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    // Message and code pass through unchanged after the base observer has seen
                    // them.
                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 发票详情
     */
    public void getInvoiceDetail(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // The service is fetched from NetworkRequest on every call; this dao holds no reference to
        // it between calls. This call targets invoice/getInvoiceDetail.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .getInvoiceDetail(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    // Joins the Disposable to the dao's other subscriptions in disposables.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    // The ApiException goes only to the callback, not through super.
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
     * 作废重开
     */
    public void invoiceCancel(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // Posts the caller's InvoiceRequest as the body of invoice/invoiceCancel.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .invoiceCancel(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        // The base observer receives the result before the callback runs.
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    // Failure message and code reach the base observer first, then the callback if
                    // present.
                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }

    /**
     * 开票历史
     */
    public void invoiceHistory(Context context, boolean loading, InvoiceRequest request, final RxNetCallback<InvoiceReq> callback) {
        // The method name differs from its path: this posts to invoice/getApplyRecord.
        NetworkRequest.getNetService(context, InvoiceNetService.class, Config.BASE_URL)
                .invoiceHistory(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceReq>(context, loading) {
                    // Stores the Disposable after the base observer has recorded the subscription.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(InvoiceReq entity) {
                        super.onSuccess(entity);
                        if (callback != null)
                            callback.onSuccess(entity);
                    }

                    // As elsewhere in this class, super.onError is not called, so the callback is
                    // the only handler of an ApiException.
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    // Last step of the chain: msg and code are forwarded unchanged.
                    @Override
                    public void onFail(String msg, String code) {
                        super.onFail(msg, code);
                        if (callback != null)
                            callback.onFail(msg, code);
                    }
                });
    }
}

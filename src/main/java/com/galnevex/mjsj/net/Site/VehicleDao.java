/*
 * Sends vehicle-related requests to the backend and hands each outcome to a caller-supplied
 * RxNetCallback. Every method except uploadImage follows one pattern: it obtains a
 * VehicleNetService for Config.BASE_URL, calls the endpoint of the same name, runs the call on the
 * RxJava io scheduler and delivers the result on the Android main thread. Each subscription is
 * recorded in the inherited disposables collection, and each outcome passes through BaseObserver
 * before reaching the callback. uploadImage works differently: it compresses a local image with
 * Luban, then posts it straight to the host in an OssSgin as a multipart form, using the policy
 * and signature in that object. fileGet is the method here that produces an OssSgin, so an upload
 * needs one fetched first.
 */
package com.galnevex.mjsj.net.Site;

import android.content.Context;
import android.os.Environment;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.bean.entity.OssSgin;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;
import com.galnevex.mjsj.net.Site.response.VehicleReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Holds no state of its own beyond what BaseRequestDao provides; the disposables collection used
 * in every onSubscribe comes from that base class, so all subscriptions started through one
 * instance gather in the same place.
 */
public class VehicleDao extends BaseRequestDao {
    /**
     * Fetches a list of VehicleEntity for the given request. subscribeOn(io) keeps the network
     * call off the main thread, unsubscribeOn(io) makes any disposal run there too, and
     * observeOn(mainThread) means every callback below runs on the UI thread and may touch views
     * directly. The context and isShowDialog flag go to BaseObserver, which decides what the
     * dialog flag does.
     */
    public void showvechilelist(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<List<VehicleEntity>> callback) {
        // A service proxy is requested on every call rather than kept in a field, so each method
        // works without any setup call beforehand.
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .showvechilelist(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VehicleEntity>>(context,isShowDialog) {
                    // Runs once when the request is subscribed, before any result arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base class sees the Disposable first; the local add afterwards keeps
                        // a handle so the subscription can later be disposed through the DAO's
                        // shared collection.
                        super.onSubscribe(d);
                        // Without this add, nothing held by the DAO would reference the running
                        // request, and it could not be cancelled from here.
                        disposables.add(d);
                    }

                    // Receives the parsed payload after BaseObserver has judged the response a
                    // success.
                    @Override
                    public void onSuccess(List<VehicleEntity> data) {
                        // The base handler runs before the caller's callback, so any shared
                        // success handling it does happens first.
                        super.onSuccess(data);
                        // The callback is optional; with null the request still runs and the base
                        // handlers still fire, but nobody hears the result.
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    // Handles errors that BaseObserver has wrapped as ApiException.
                    @Override
                    public void onError(ApiException e) {
                        // Unlike onSuccess and onFail, this override does not call super, so the
                        // caller's callback is the only handling the error gets here.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    // Handles a response that arrived but carries a failure code and message from
                    // the server.
                    @Override
                    public void onFail(String code, String msg) {
                        // Base handling comes first, then the same code and message are forwarded
                        // unchanged.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Same pipeline as showvechilelist, calling the getVehicleGascerInfo endpoint and expecting a
     * list of VehicleEntity back.
     */
    public void getVehicleGascerInfo(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<List<VehicleEntity>> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .getVehicleGascerInfo(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VehicleEntity>>(context,isShowDialog) {
                    // Records the subscription in the shared disposables so it can be cancelled
                    // with the others.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<VehicleEntity> data) {
                        // Base success handling first, then the list goes to the callback if one
                        // was given.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call here, matching the other onError overrides in this class.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The server's code and message pass through untouched after base
                        // handling.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 添加车辆
     * @param context
     * @param isShowDialog
     * @param request
     * @param callback
     */
    public void addvechile(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<List<VehicleEntity>> callback) {
        // Posts the request to addvechile; the reply is typed as a list of VehicleEntity, the same
        // type the list endpoints return.
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .addvechile(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VehicleEntity>>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Subscriptions from write calls land in the same collection as those from
                        // reads.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<VehicleEntity> data) {
                        // The returned list is forwarded as is; no local cache or state is
                        // updated.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors reach only the callback; a null callback means they are dropped
                        // silently here.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling runs before the caller sees the code and message.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 删除车辆
     * @param context
     * @param isShowDialog
     * @param request
     * @param callback
     */
    public void delvechile(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<List<VehicleEntity>> callback) {
        // Posts the request to delvechile; the reply is handled exactly like addvechile, as a list
        // of VehicleEntity.
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .delvechile(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VehicleEntity>>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the shared collection like every other request from this DAO.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<VehicleEntity> data) {
                        // Base handling first, then the optional callback.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call; only the callback sees the error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Code and message forwarded after base handling.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Posts the request to the modvdef endpoint and returns a list of VehicleEntity through the
     * same main-thread pipeline.
     */
    public void modvdef(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<List<VehicleEntity>> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .modvdef(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VehicleEntity>>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<VehicleEntity> data) {
                        // The callback receives whatever list BaseObserver accepted, which may be
                        // anything the server sent.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Forwarded without base handling, as in the other onError overrides.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling runs, then the caller is told.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 更改车辆
     * @param context
     * @param isShowDialog
     * @param request
     * @param callback
     */
    public void modvechile(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<List<VehicleEntity>> callback) {
        // Posts the request to modvechile; like the other modify calls it expects a list of
        // VehicleEntity in reply.
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .modvechile(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VehicleEntity>>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Same registration step as the other methods; keep it if the pipeline is
                        // copied.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<VehicleEntity> data) {
                        // Base success handling precedes the callback.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the callback handles this error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failure code and message go to the callback after base handling.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 上传行驶证
     * @param context
     * @param isShowDialog
     * @param request
     * @param callback
     */
    public void showuplicense(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<VehicleEntity> callback) {
        // Posts the request to showuplicense and expects a single VehicleEntity rather than a
        // list, so the observer and callback are typed accordingly.
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .showuplicense(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleEntity>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription in the shared collection.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VehicleEntity data) {
                        // The single entity is forwarded after base handling.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call; the callback alone sees the error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base handling, then the code and message.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * 上传气瓶检验报告单
     * @param context
     * @param isShowDialog
     * @param request
     * @param callback
     */
    public void showupgascer(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<VehicleEntity> callback) {
        // Posts the request to showupgascer; like showuplicense it yields one VehicleEntity.
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .showupgascer(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleEntity>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored with the other subscriptions for later disposal.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VehicleEntity data) {
                        // Base success handling first, then the entity goes to the callback.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors skip BaseObserver's own onError and go only to the callback.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Forwards the failure after base handling.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Fetches a VehicleReq rather than a VehicleEntity; apart from the payload type the pipeline
     * matches the other endpoint wrappers.
     */
    public void showvechileinfo(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<VehicleReq> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .showvechileinfo(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleReq>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VehicleReq data) {
                        // Base handling runs, then the VehicleReq is handed over.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The callback is the only receiver of this error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling, then forwarding.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Posts the request to vlupload and expects one VehicleEntity back; no file is sent by this
     * method itself, only the fields in the request object.
     */
    public void vlupload(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<VehicleEntity> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .vlupload(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleEntity>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the handle to the shared disposables.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VehicleEntity data) {
                        // Base success handling first, then the callback.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call, as elsewhere in this class.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failure code and message pass to the callback after base handling.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Posts the request to vcerupload; same shape and result type as vlupload.
     */
    public void vcerupload(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<VehicleEntity> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .vcerupload(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleEntity>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the other subscriptions.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VehicleEntity data) {
                        // Forwards the single entity after base handling.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the callback sees this error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling, then the caller.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Posts the request to safecerupload; same shape and result type as vlupload.
     */
    public void safecerupload(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<VehicleEntity> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .safecerupload(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleEntity>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Subscription kept for later disposal.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VehicleEntity data) {
                        // Base handling precedes the callback.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Error forwarded without base handling.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failure forwarded after base handling.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Posts the request to presCerUpload; same shape and result type as vlupload.
     */
    public void presCerUpload(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<VehicleEntity> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .presCerUpload(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VehicleEntity>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VehicleEntity data) {
                        // Base success handling, then the entity goes to the callback.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the callback handles the error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling, then forwarding.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * The one endpoint wrapper that sends no request object; it fetches an OssSgin, whose host,
     * policy, dir, accessid and signature fields are what uploadImage later places into its upload
     * form.
     */
    public void fileGet(Context context, boolean isShowDialog,  final RxNetCallback<OssSgin> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .fileGet()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OssSgin>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(OssSgin data) {
                        // The OssSgin reaches the caller on the main thread after base handling.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call; the callback alone sees the error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling, then the code and message.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }

    /**
     * Compresses the image at path, then uploads the compressed file to ossSgin.host. Nothing here
     * goes through NetworkRequest, BaseObserver or disposables, so no dialog is shown and the
     * upload cannot be cancelled through this DAO. callback and ossSgin are used without null
     * checks, so both must be non-null.
     */
    public void uploadImage(Context context, OssSgin ossSgin, String path,RxNetCallback<OssSgin> callback) {
        // The compressed copy is written to the shared public DCIM directory rather than
        // app-private storage.
        File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Luban loads the file at path, leaves files under the ignoreBy(100) threshold
        // uncompressed, writes output to outDir and reports through the listener below; launch()
        // at the end starts the work.
        Luban.with(context)

                .load(path)                                   //传人要压缩的图片
                .ignoreBy(100)                                  //设置忽略压缩大小
                .setTargetDir(outDir.toString())                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    // Empty; no loading state is shown when compression starts.
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }
                    // Receives the compressed file (or the original if it was under the threshold)
                    // and starts the upload from here.
                    @Override
                    public void onSuccess(File file) {
                        // These log lines print the upload host, policy and directory from
                        // ossSgin.
                        LogUtils.e("uploaImage:");
                        LogUtils.e("jsh","host:"+ossSgin.host);
                        LogUtils.e("jsh","policy:"+ossSgin.policy);
                        LogUtils.e("jsh","dir:"+ossSgin.dir);
                        MediaType FILE_TYPE = MediaType.parse("image/*");
                        // The form carries the file name, the policy and signature from ossSgin,
                        // the access id, and dir as the object key, so the stored object's name is
                        // exactly ossSgin.dir. success_action_status asks the host to answer 200
                        // on success, the status onResponse tests for.
                        RequestBody body = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("name", file.getName())
                                .addFormDataPart("policy", ossSgin.policy)
                                .addFormDataPart("key", ossSgin.dir)
                                .addFormDataPart("OSSAccessKeyId", ossSgin.accessid)
                                .addFormDataPart("success_action_status", "200")
                                .addFormDataPart("signature", ossSgin.signature)
                                .addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file))
                                .build();
                        // The form is posted directly to ossSgin.host, not to Config.BASE_URL.
                        Request request = new Request.Builder()
                                .url(ossSgin.host)
                                .post(body)
                                .build();
                        // A fresh OkHttpClient is built per upload with 30-second connect and read
                        // timeouts; it is separate from whatever client NetworkRequest uses.
                        OkHttpClient build = new OkHttpClient.Builder()
                                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                                .readTimeout(30000, TimeUnit.MILLISECONDS)
                                .build();
                        // enqueue runs the call asynchronously, and OkHttp delivers onFailure and
                        // onResponse on a background thread, so unlike the other methods this
                        // callback is not on the main thread and must not touch views directly.
                        build.newCall(request).enqueue(new Callback() {

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Network errors and timeouts reach the caller as an empty
                                // message with "-1" as the code. The exception text only goes to
                                // the log.
                                callback.onFail("","-1");
                                // The failure is logged after the caller has already been
                                // notified.
                                LogUtils.e("TAGTAG", "onFailure，图片上传失败：" + e.getMessage());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Status 200 triggers the success callback; any other status
                                // reaches the caller through onFail with the status as the
                                // message and "-1" as the code. The callback fires before the
                                // body is read.
                                if(response.code()==200){
                                    // Success carries no data: the callback receives null instead
                                    // of an OssSgin, so callers must not dereference the argument.
                                    callback.onSuccess(null);
                                } else {
                                    // By the parameter order the other methods use (code, then
                                    // message), the HTTP status goes into the first argument and
                                    // "-1" into the second.
                                    callback.onFail(String.valueOf(response.code()),"-1");
                                }
                                // string() reads the whole body and closes it, which releases the
                                // connection; the text itself is discarded.
                                response.body().string();
                                // This log line runs for every status, not only 200, and prints
                                // the status code.
                                LogUtils.e("TAGTAG", "图片上传成功：" + response.code());
                            }

                        });

                    }
                    // A compression failure ends here and reaches the caller as an empty message
                    // with "-1" as the code.
                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                        callback.onFail("","-1");
                        // Logged after the caller has been told of the failure; no upload is
                        // attempted when compression fails.
                        LogUtils.e("TAGTAG", "图片压缩失败：" + e.getMessage());
                    }
                }).launch();  //启动压缩
    }

    /**
     * Posts the request to modvehicletype and, like the other modify calls, returns a list of
     * VehicleEntity on the main thread.
     */
    public void modvehicletype(Context context, boolean isShowDialog, VehicleRequest request, final RxNetCallback<List<VehicleEntity>> callback) {
        NetworkRequest.getNetService(context, VehicleNetService.class, Config.BASE_URL)
                .modvehicletype(request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VehicleEntity>>(context,isShowDialog) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<VehicleEntity> data) {
                        // Base success handling first, then the optional callback.
                        super.onSuccess(data);
                        if (null != callback){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No super call; only the callback receives the error.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling, then the code and message go to the callback.
                        super.onFail(code, msg);
                        if (null != callback){
                            callback.onFail(code,msg);
                        }
                    }
                });
    }
}

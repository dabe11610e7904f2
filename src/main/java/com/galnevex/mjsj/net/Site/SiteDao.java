/*
 * Turns the endpoints of SiteNetService into callback-style methods for the app's screens. Each
 * method gets the service from NetworkRequest.getNetService with the caller's Context and
 * Config.BASE_URL, calls one endpoint, runs it on the RxJava io scheduler and delivers results on
 * the Android main thread. An anonymous BaseObserver stores the subscription's Disposable in the
 * inherited disposables collection. It then relays success, error or failure to an optional
 * RxNetCallback. That collection is the only state the methods share; no call order is required,
 * and each call issues one independent request.
 */
package com.galnevex.mjsj.net.Site;

import android.content.Context;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.NetworkRequest;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.base.BaseObserver;
import com.bg.baseutillib.net.exception.ApiException;
import com.galnevex.mjsj.bean.entity.AdertEntity;
import com.galnevex.mjsj.bean.entity.ProvinceEntity;
import com.galnevex.mjsj.bean.entity.RouteMapEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.net.Site.request.EvaRequest;
import com.galnevex.mjsj.net.Site.request.PlanSiteRequest;
import com.galnevex.mjsj.net.Site.request.ReportRequest;
import com.galnevex.mjsj.net.Site.request.RoutemapRequest;
import com.galnevex.mjsj.net.Site.request.SiteDeMapRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.EvaRep;
import com.galnevex.mjsj.net.Site.response.ReportRep;
import com.galnevex.mjsj.net.Site.response.SiteDetailRep;
import com.galnevex.mjsj.net.Site.response.SiteInfoRep;
import com.galnevex.mjsj.net.Site.response.StationwxRep;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Declares no fields of its own. The methods differ from one another in four points: the endpoint
 * called, the argument sent, the payload type handed to the callback, and whether the caller
 * controls the loading flag. A new endpoint is added by copying one method and changing those four
 * points.
 */
public class SiteDao extends BaseRequestDao {
    
    /**
     * 广告-注册页面
     * @param mContext
     * @param callback
     */
    public void getAdvertList(Context mContext, final RxNetCallback<List<AdertEntity>> callback) {
        // The loading flag is fixed at false below, where most other methods pass the caller's
        // isLoading, so a caller cannot change it for this call. subscribeOn(io) keeps the network
        // work off the UI thread, and unsubscribeOn(io) makes disposal run on an io thread as
        // well. observeOn(mainThread) means every override below runs on the main thread, where
        // views may be updated directly. Without observeOn, the callbacks would arrive on an io
        // thread.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .getAdvertList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AdertEntity>>(mContext,false) {
                    // Runs once when the subscription is made, before any of the result overrides.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Base handling of the new subscription runs before the Disposable is
                        // recorded here.
                        super.onSubscribe(disposable);
                        // Every method in this class records its Disposable in the same inherited
                        // collection, so that collection holds a handle to each request the DAO
                        // has started. Without this line, this request could not be reached
                        // through that collection.
                        disposables.add(disposable);
                    }

                    // Receives the payload already decoded to the endpoint's declared type, here
                    // List<AdertEntity>.
                    @Override
                    public void onSuccess(List<AdertEntity> s) {
                        // Base success handling runs first, so anything it does happens before the
                        // caller's code sees the list.
                        super.onSuccess(s);
                        // The callback is optional. With a null callback the request still runs
                        // and base handling still happens, but the result goes nowhere.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    // Receives the error path as an ApiException, separate from the code and
                    // message pair that onFail gets.
                    @Override
                    public void onError(ApiException e) {
                        // No method in this class calls super.onError, so only the caller's
                        // callback receives the exception; with a null callback the error stops
                        // here.
                        if(callback!=null) callback.onError(e);
                    }

                    // Receives a failure as a code and message string pair. RxNetCallback has a
                    // matching onFail, so callers see this outcome apart from onError.
                    @Override
                    public void onFail(String code, String msg) {
                        // Base failure handling runs first, then the same code and message are
                        // passed on unchanged.
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 按类型查询广告
     * @param mContext
     * @param callback
     */
    public void getAdvertList(Context mContext, String type, final RxNetCallback<List<AdertEntity>> callback) {
        // This overload sends a type string to the endpoint's getAdvertList(type) and passes the
        // string through unchanged, with no null or empty check here. As in the no-argument
        // version, the loading flag is fixed at false. Both overloads deliver List<AdertEntity>,
        // so one callback type serves either.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .getAdvertList(type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AdertEntity>>(mContext,false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<AdertEntity> s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }
    /**
     * 查询电站列表
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void pageStationDetail(Context mContext, boolean isLoading, SiteRequest mRequest, final RxNetCallback<SiteInfoRep> callback) {
        // First method that hands the caller's isLoading straight to BaseObserver, so the screen
        // decides the loading mode on each call. The SiteRequest is sent as given. The callback
        // receives the whole SiteInfoRep wrapper rather than an unpacked list, so unwrapping is
        // left to the caller.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .pageStationDetail(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SiteInfoRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(SiteInfoRep s) {
                        super.onSuccess(s);
                        // Any change to the SiteInfoRep shape reaches callers through this line,
                        // since nothing in between reads the object.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An ApiException from this list call goes to the caller without base
                        // handling, so whatever the screen shows for it is up to the caller's
                        // onError.
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }
    /**
     * 电站地图
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void stationForMaps(Context mContext, boolean isLoading, PlanSiteRequest mRequest, final RxNetCallback<List<SiteInfoEntity>> callback) {
        // Sends a PlanSiteRequest and yields List<SiteInfoEntity>, the same element type that
        // stationDeMap and listHotStation return. One consumer typed for that list can therefore
        // take the output of all three.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .stationForMaps(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SiteInfoEntity>>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<SiteInfoEntity> s) {
                        super.onSuccess(s);
                        // With a null callback the map data is still fetched and passed through
                        // base handling, then dropped.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }
    /**
     * 网点地图
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void stationDeMap(Context mContext, boolean isLoading, SiteDeMapRequest mRequest, final RxNetCallback<List<SiteInfoEntity>> callback) {
        // Same shape as stationForMaps, but built from a SiteDeMapRequest and calling the
        // stationDeMap endpoint. The distinct request classes keep the two methods apart at
        // compile time even though their results share a type.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .stationDeMap(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SiteInfoEntity>>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<SiteInfoEntity> s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 规划路线
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void stationOptimalPrice(Context mContext, boolean isLoading, RoutemapRequest mRequest, final RxNetCallback<List<RouteMapEntity>> callback) {
        // Sends a RoutemapRequest and receives List<RouteMapEntity>. It is the only method in this
        // class that uses that entity type, so changes to it touch only this call and its callers.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .stationOptimalPrice(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RouteMapEntity>>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<RouteMapEntity> s) {
                        super.onSuccess(s);
                        // The route list is passed on as delivered, with no sorting or filtering
                        // in this class; any order the caller relies on comes from the server.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }
    
    /**
     * 网点详情
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void stationDetail(Context mContext, boolean isLoading, SiteRequest mRequest, final RxNetCallback<SiteDetailRep> callback) {
        // SiteRequest feeds seven endpoints in all: this one plus pageStationDetail,
        // switchCollectStation, pageStationEva, pageStationWorkerEvaRecord, getStationLabel and
        // listHotStation. Which of its fields each endpoint needs is settled by SiteNetService and
        // the server, not here. This call's reply is a SiteDetailRep.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .stationDetail(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SiteDetailRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(SiteDetailRep s) {
                        super.onSuccess(s);
                        // SiteDetailRep reaches the caller as delivered; nothing in this class
                        // reads its fields.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }


    /**
     * 获取服务网点地区信息
     */
    public void getStationAreaList(Context mContext, boolean isLoading, final RxNetCallback<List<ProvinceEntity>> callback) {
        // Takes no request and returns List<ProvinceEntity>. getAreaList yields the same type from
        // a different endpoint, so which list the caller gets depends on the method called, not on
        // the result type.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .getStationAreaList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ProvinceEntity>>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ProvinceEntity> s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 网点收藏与取消
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void switchCollectStation(Context mContext, boolean isLoading, SiteRequest mRequest, final RxNetCallback<SiteInfoEntity> callback) {
        // Nothing in this class remembers earlier calls. Two quick calls are therefore two
        // independent requests whose callbacks may arrive in either order, and the returned
        // SiteInfoEntity is the only reply the caller gets for each.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .switchCollectStation(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SiteInfoEntity>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(SiteInfoEntity s) {
                        super.onSuccess(s);
                        // The caller receives the entity decoded from this reply, not the
                        // SiteRequest it sent.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }


    /**
     * 查询网点评价列表
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void pageStationEva(Context mContext, boolean isLoading, SiteRequest mRequest, final RxNetCallback<EvaRep> callback) {
        // Returns EvaRep, the same wrapper that pageStationWorkerEvaRecord yields; the SiteRequest
        // is passed through without any change in this method.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .pageStationEva(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(EvaRep s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 查询员工历史评价
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void pageStationWorkerEvaRecord(Context mContext, boolean isLoading, SiteRequest mRequest, final RxNetCallback<EvaRep> callback) {
        // Differs from pageStationEva only in the endpoint it calls, so a change to EvaRep or to
        // how the SiteRequest is built affects both lists.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .pageStationWorkerEvaRecord(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(EvaRep s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 提交网点评价
     * @param mContext
     * @param isLoading
     * @param tag
     * @param callback
     */
    public void saveStationEva(Context mContext, boolean isLoading, String tag, EvaRequest mRequest, final RxNetCallback<EvaRequest> callback) {
        // One of two methods that pass a caller-supplied tag as the third BaseObserver argument;
        // the tag is handed on unchanged. The generic type is EvaRequest, so the callback receives
        // a payload decoded as the same class that was sent, rather than a separate response type.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .saveStationEva(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaRequest>(mContext,isLoading,tag) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(EvaRequest s) {
                        // Base success handling, built here with the tag, runs before the caller's
                        // callback.
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 会员提交网点评价
     * @param mContext
     * @param isLoading
     * @param tag
     * @param callback
     */
    public void memberSaveStationEva(Context mContext, boolean isLoading, String tag, EvaRequest mRequest, final RxNetCallback<EvaRequest> callback) {
        // Mirrors saveStationEva, tag included, but calls the memberSaveStationEva endpoint.
        // Because the request and result classes match, a caller can send one EvaRequest to either
        // endpoint and handle both replies with the same callback type.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .memberSaveStationEva(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaRequest>(mContext,isLoading,tag) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(EvaRequest s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }


    /**
     * 网点标签
     * @param mContext
     * @param isLoading
     */
    public void getStationLabel(Context mContext, boolean isLoading, SiteRequest mRequest, final RxNetCallback<StationwxRep> callback) {
        // Returns StationwxRep, the reply type shared with reportOrUpdate and reportDelete, so one
        // callback implementation typed for it can serve all three.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .getStationLabel(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StationwxRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(StationwxRep s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }


    /**
     * 获取小程序地址
     * @param mContext
     * @param isLoading
     */
    public void getWxmpUrl(Context mContext, boolean isLoading, final RxNetCallback<String > callback) {
        // Takes no request argument. The callback receives a bare String, and nothing here parses
        // or checks it.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .getWxmpUrl()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }


    /**
     * 相应公约
     * @param mContext
     * @param isLoading
     */
    public void agreement1(Context mContext, boolean isLoading, final RxNetCallback<String > callback) {
        // agreement1 to agreement4 are identical apart from the endpoint each calls. All four take
        // no request and hand the server's String straight to the callback.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .agreement1()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The String is forwarded unchanged; how it is rendered is up to the
                        // caller.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 注册公约
     * @param mContext
     * @param isLoading
     */
    public void agreement2(Context mContext, boolean isLoading, final RxNetCallback<String > callback) {
        // Shares its body with agreement1 and differs only in the endpoint call, so a change to
        // the shared pattern must be made in each of the four agreement methods separately.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .agreement2()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 会员充值
     * @param mContext
     * @param isLoading
     */
    public void agreement3(Context mContext, boolean isLoading, final RxNetCallback<String > callback) {
        // As in the other agreement methods, the caller's isLoading goes to BaseObserver, so each
        // agreement fetch chooses its own loading mode independently.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .agreement3()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 会员紧急求助
     * @param mContext
     * @param isLoading
     */
    public void agreement4(Context mContext, boolean isLoading, final RxNetCallback<String > callback) {
        // Last of the four agreement methods. Its String reaches the callback with no null or
        // empty check made in this class.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .agreement4()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }


    /**
     * 申报
     * @param mContext
     * @param isLoading
     */
    public void reportOrUpdate(Context mContext, boolean isLoading, ReportRequest mRequest, final RxNetCallback<StationwxRep > callback) {
        // Sends a ReportRequest, the same class selectPages uses. The reply here is typed
        // StationwxRep while selectPages yields ReportRep, so the two calls need different
        // callback types even though they share a request class.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .reportOrUpdate(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StationwxRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(StationwxRep s) {
                        super.onSuccess(s);
                        // The StationwxRep reply is forwarded to the caller unread.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 申报列表
     * @param mContext
     * @param isLoading
     */
    public void selectPages(Context mContext, boolean isLoading, ReportRequest mRequest, final RxNetCallback<ReportRep> callback) {
        // Sends the ReportRequest to the selectPages endpoint and passes the whole ReportRep to
        // the callback without opening it.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .selectPages(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(ReportRep s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 删除申报
     * @param mContext
     * @param isLoading
     */
    public void reportDelete(Context mContext, boolean isLoading, String id, final RxNetCallback<StationwxRep> callback) {
        // Along with getAdvertList(type), one of two methods that send a bare String instead of a
        // request object. The id is forwarded without a null or empty check, and the reply is
        // typed StationwxRep.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .reportDelete(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StationwxRep>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(StationwxRep s) {
                        super.onSuccess(s);
                        // After a delete the caller receives only the StationwxRep reply;
                        // refreshing any list built from selectPages is left to the caller.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }


    /**
     * 获取地区列表
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void getAreaList(Context mContext, boolean isLoading, final RxNetCallback<List<ProvinceEntity>> callback) {
        // Same payload type and pipeline as getStationAreaList, but a different endpoint. Nothing
        // in this class caches the list, so each call issues a new request.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .getAreaList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ProvinceEntity>>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ProvinceEntity> s) {
                        super.onSuccess(s);
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 热点网点
     * @param mContext
     * @param isLoading
     * @param callback
     */
    public void listHotStation(Context mContext, boolean isLoading, SiteRequest mRequest, final RxNetCallback<List<SiteInfoEntity>> callback) {
        // Takes a SiteRequest like stationDetail, but the reply is a list of SiteInfoEntity rather
        // than a wrapper object, so the callback gets the elements directly.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .listHotStation(mRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SiteInfoEntity>>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<SiteInfoEntity> s) {
                        super.onSuccess(s);
                        // The element list is passed on exactly as delivered, with no filtering or
                        // limit applied in this class.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }

    /**
     * 电子发票公告
     * @param mContext
     * @param isLoading
     */
    public void getInvoiceInstructions(Context mContext, boolean isLoading, final RxNetCallback<String> callback) {
        // Takes no request and hands a String to the callback, the same shape as getWxmpUrl and
        // the agreement methods, so one String callback type serves any of them.
        NetworkRequest.getNetService(mContext, SiteNetService.class, Config.BASE_URL)
                .getInvoiceInstructions()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,isLoading) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Base success handling runs before the caller receives the String, as in
                        // every other method here.
                        if(callback!=null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null) callback.onError(e);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        if(callback!=null) callback.onFail(code,msg);
                    }

                });
    }
}

/*
 * Receives navigation-engine callbacks through AMapNaviCoreObserver and moves most of them onto
 * one HandlerThread, where ObserverHandler unpacks each Message and forwards it to GuideManager,
 * RouteManager, NaviController or the play callback. Engine network requests are rewritten in
 * onRequestSend, with host and extra parameters depending on the scene, and then run as
 * RouteRequestTask or GuideRequestTask. Their results return as messages and end in
 * NaviController.handleNetworkResult. The constructor builds the thread, handler and both
 * managers, and release tears them down. Posting and release share the instance's monitor, so
 * events that arrive after release has cleared the handler are dropped. A few calls, such as the
 * speed-limit update, readResourceFile, isPlaying and the long-play callback, skip the queue and
 * run on the calling thread.
 */
package com.amap.api.navi.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.amap.api.col._3nsl.de_2;
import com.amap.api.col._3nsl.g0;
import com.amap.api.col._3nsl.hd;
import com.amap.api.col._3nsl.jf;
import com.amap.api.col._3nsl.jg;
import com.amap.api.col._3nsl.kg;
import com.amap.api.col._3nsl.o7;
import com.amap.api.col._3nsl.q7;
import com.amap.api.col._3nsl.r7;
import com.amap.api.col._3nsl.s7;
import com.amap.api.col._3nsl.w7;
import com.amap.api.navi.AMapNaviNetWorkProxy;
import com.amap.api.navi.enums.InvokerType;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.CoreNaviCongestionInfo;
import com.autonavi.ae.guide.CorePlayTask;
import com.autonavi.ae.guide.CoreTTSInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseCongestionInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.DynamicInfo;
import com.autonavi.ae.guide.ExitDirectionInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.guide.ManeuverInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfo;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.NaviNetworkRequest;
import com.autonavi.ae.guide.NaviTravelDistanceInfo;
import com.autonavi.ae.guide.PathTrafficEventInfo;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.guide.ServerErrorInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.AMapNaviCoreObserver;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引导观察者，各种状态变更事件，都通过这个类回调给业务层
 */

public class NaviCoreObserverImpl implements AMapNaviCoreObserver {
    /**
     * Used to build RouteManager, passed to r7 by both request tasks, and read by
     * handleResponseHeaders and readResourceFile.
     */
    private Context context;
    /**
     * Shared with RouteManager and GuideManager. It is the final receiver of network results and
     * MPID status events, and it supplies the network proxy and the share-biz flag that
     * onRequestSend and handleResponseExtParam check.
     */
    private NaviController naviCore;
    /**
     * Target of most guidance events. The static forwarding helpers null-check it before use, but
     * startGuide, stopGuide and getNaviLocation call it directly.
     */
    private GuideManager guideManager;
    private RouteManager routeManager;

    /**
     * Bundles the three onShowNaviIntervalCamera arguments into one object, because a Message
     * carries a single obj. The handler unpacks them in the same order.
     */
    private static class IntervalCameraData {
        NaviCameraInfo cameraInfo;
        NaviCameraInfo nextCameraInfo;
        int intervalIndex;

        public IntervalCameraData(NaviCameraInfo cameraInfo, NaviCameraInfo nextCameraInfo, int intervalIndex) {
            this.cameraInfo = cameraInfo;
            this.nextCameraInfo = nextCameraInfo;
            this.intervalIndex = intervalIndex;
        }
    }

    /**
     * Carries the two onUpdateMutiRouteData arguments through the queue as one Message obj.
     */
    private static class MultiRouteData {
        int routeIndex;
        boolean isMulti;

        public MultiRouteData(int routeIndex, boolean isMulti) {
            this.routeIndex = routeIndex;
            this.isMulti = isMulti;
        }
    }

    /**
     * Holds the four onUpdateNotMutiRouteData integers in the order the engine passed them.
     * updateNotMultiRouteData forwards them to RouteManager in that same order.
     */
    private static class NotMultiRouteData {
        int routeIndex, routeType, segmentCount, segmentIndex;

        public NotMultiRouteData(int routeIndex, int routeType, int segmentCount, int segmentIndex) {
            this.routeIndex = routeIndex;
            this.routeType = routeType;
            this.segmentCount = segmentCount;
            this.segmentIndex = segmentIndex;
        }
    }

    private static class CurrentRouteData {
        int routeIndex;
        boolean isSelected;

        public CurrentRouteData(int routeIndex, boolean isSelected) {
            this.routeIndex = routeIndex;
            this.isSelected = isSelected;
        }
    }

    /**
     * Keeps the three onUpdateNaviInfo arguments together. Note that updateNaviInfo later hands
     * them to GuideManager as naviInfos, travel info, exit info, which differs from the field
     * order.
     */
    private static class NaviUpdateData {
        NaviInfo[] naviInfos;
        ExitDirectionInfo exitInfo;
        NaviTravelDistanceInfo travelInfo;

        public NaviUpdateData(NaviInfo[] naviInfos, ExitDirectionInfo exitInfo, NaviTravelDistanceInfo travelInfo) {
            this.naviInfos = naviInfos;
            this.exitInfo = exitInfo;
            this.travelInfo = travelInfo;
        }
    }

    /**
     * Packs the two path ids, change type and text of onSuggestChangePath so they reach
     * suggestChangePath on the work thread unchanged.
     */
    private static class SuggestPathData {
        long firstPathId;
        long secondPathId;
        int changeType;
        String reason;

        public SuggestPathData(long firstPathId, long secondPathId, int changeType, String reason) {
            this.firstPathId = firstPathId;
            this.secondPathId = secondPathId;
            this.changeType = changeType;
            this.reason = reason;
        }
    }

    /**
     * Pairs the maneuver record with its displayed flag for MESSAGE_SHOW_NAVI_MANEUVER.
     */
    private static class ManeuverData {
        ManeuverInfo maneuverInfo;
        boolean isDisplayed;

        public ManeuverData(ManeuverInfo maneuverInfo, boolean isDisplayed) {
            this.maneuverInfo = maneuverInfo;
            this.isDisplayed = isDisplayed;
        }
    }

    /**
     * Pairs the TTS info with its play task for MESSAGE_HANDLE_PLAY_PCM_DATA, which the handler
     * hands to playPcmData.
     */
    private static class PcmPlayData {
        CoreTTSInfo info;
        CorePlayTask task;

        public PcmPlayData(CoreTTSInfo info, CorePlayTask task) {
            this.info = info;
            this.task = task;
        }
    }

    /**
     * Message codes that ObserverHandler switches on, one per engine callback; they must stay
     * distinct. Code 1 deliberately falls through into code 2's handling, so route and guide
     * results share one path.
     */
    private static final int MESSAGE_HANDLE_NETWORK_RESULT_ROUTE = 1;
    private static final int MESSAGE_HANDLE_NETWORK_RESULT_GUIDE = 2;
    private static final int MESSAGE_UPDATE_LOCATION = 3;
    private static final int MESSAGE_UPDATE_LOCATION_PARALLEL_ROAD = 4;
    private static final int MESSAGE_HANDLE_NEW_ROUTE_ERROR = 5;
    private static final int MESSAGE_HANDLE_ROUTE_NOTIFY = 6;
    private static final int MESSAGE_PLAY_TTS = 7;
    private static final int MESSAGE_PLAY_RING = 8;
    private static final int MESSAGE_UPDATE_NAVI_INFO = 9;
    private static final int MESSAGE_SHOW_CROSS_IMAGE = 10;
    private static final int MESSAGE_HIDE_CROSS_IMAGE = 11;
    private static final int MESSAGE_SHOW_NAVI_LANE_INFO = 12;
    private static final int MESSAGE_HIDE_NAVI_LANE_INFO = 13;
    private static final int MESSAGE_SHOW_NAVI_MANEUVER = 14;
    private static final int MESSAGE_UPDATE_TMC_LIGHT_BAR = 15;
    private static final int MESSAGE_DISPATCH_NAVI_FACILITY_INFO = 16;
    private static final int MESSAGE_NAVI_STOP = 17;
    private static final int MESSAGE_UPDATE_VIA_PASS = 18;
    private static final int MESSAGE_DISPATCH_NAVI_CAMERA_INFO = 19;
    private static final int MESSAGE_SHOW_NAVI_INTERVAL_CAMERA_INFO = 20;
    private static final int MESSAGE_UPDATE_TMC_CONGESTION = 21;
    private static final int MESSAGE_REROUTE = 22;
    private static final int MESSAGE_SUGGEST_CHANGE_PATH = 23;
    private static final int MESSAGE_UPDATE_CRUISE_FACILITY = 24;
    private static final int MESSAGE_UPDATE_CRUISE_TIME_AND_DIST = 25;
    private static final int MESSAGE_UPDATE_CRUISE_CONGESTION = 26;
    private static final int MESSAGE_UPDATE_ELEC_CAMERA_INFO = 27;
    private static final int MESSAGE_UPDATE_CURRENT_ROUTE = 28;
    private static final int MESSAGE_UPDATE_BACKUP_ROUTE = 29;
    private static final int MESSAGE_UPDATE_MULTI_ROUTE_DATA = 30;
    private static final int MESSAGE_UPDATE_NOT_MULTI_ROUTE_DATA = 31;
    private static final int MESSAGE_UPDATE_GPS_SIGNAL_STRENGTH = 32;
    private static final int MESSAGE_RECALCULATE_SERVER_ERROR = 33;
    private static final int MESSAGE_UPDATE_TRAVEL_NAVI_INFO = 34;
    private static final int MESSAGE_DRIVE_INTERCEPT_RECALCULATE = 35;
    private static final int MESSAGE_UPDATE_TRAVEL_VIA_INDEX = 36;
    private static final int MESSAGE_UPDATE_TRAVEL_DRIVE_EVENT = 37;
    private static final int MESSAGE_UPDATE_TRAVEL_DRIVE_COMFORT = 38;
    private static final int MESSAGE_START_PLAY_PCM = 39;
    private static final int MESSAGE_HANDLE_PLAY_PCM_DATA = 40;
    private static final int MESSAGE_FINISH_PLAY_PCM_DATA = 41;
    private static final int MESSAGE_UPDATE_TRAFFIC_EVENT = 42;
    private static final int MESSAGE_REPORT_MPID_RESTORE_STATUS = 43;
    private static final int MESSAGE_SHOW_TRAFFIC_LIGHT = 44;

    /**
     * Set in the constructor and cleared to null by release. postMessage and sendMessage read it
     * only while holding this object's monitor, so a post never sees a handler that release is
     * halfway through clearing.
     */
    private ObserverHandler handler;
    /**
     * Owns the Looper that ObserverHandler runs on, so every queued event is handled one at a
     * time, in posting order.
     */
    private HandlerThread workThread;
    /**
     * Maps a play task id to the elapsedRealtime at which playback started. It is filled by
     * onStartPlayPCMData and emptied per task by onPCMDataFinished. A task that never finishes
     * leaves its entry here.
     */
    private final Map<Integer, Long> playStartTimes = new HashMap<>();
    /**
     * Receives the start, data and finish notifications from the helpers on the work thread. It
     * also receives the task id of a playback that lasted over a second, which is called directly
     * from onPCMDataFinished.
     */
    private o7 playCallback;

    /**
     * Runs on workThread's Looper and turns each Message back into a typed call on one of the
     * static helpers below. Wrapper objects are unpacked here.
     */
    private class ObserverHandler extends Handler {

        ObserverHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any exception from a cast or a helper is printed and swallowed, so one bad message
            // does not stop the Looper from handling the next ones.
            try {
                Object obj = msg.obj;
                switch (msg.what) {
                    // Only route results are logged here. The missing break is intentional:
                    // control continues into the guide case so both kinds of result are handled
                    // identically.
                    case MESSAGE_HANDLE_NETWORK_RESULT_ROUTE:
                        NaviFullLinkLog.logWithTag("networkImp", "action:callback");
                        // 路线与引导请求的结果处理相同
                    case MESSAGE_HANDLE_NETWORK_RESULT_GUIDE:
                        try {
                            NetworkResult rr = (NetworkResult) msg.obj;
                            // Status is derived from the body alone. A response with bytes gives
                            // 100, and a null body gives 6. This includes the NetworkResult(reqId,
                            // null, null, null) that a failed task posts.
                            naviCore.handleNetworkResult(rr.requestId,
                                    rr.body != null ? 100 : 6,
                                    rr.body, rr.responseInfo, rr.extraBody);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case MESSAGE_UPDATE_LOCATION:
                        updateLocation(NaviCoreObserverImpl.this, (LocInfo) obj);
                        break;
                    case MESSAGE_UPDATE_LOCATION_PARALLEL_ROAD:
                        updateParallelRoad(NaviCoreObserverImpl.this, (LocParallelRoads) obj);
                        break;
                    case MESSAGE_HANDLE_NEW_ROUTE_ERROR:
                        handleNewRouteError(NaviCoreObserverImpl.this, (CalcRouteInfo) obj);
                        break;
                    case MESSAGE_HANDLE_ROUTE_NOTIFY:
                        handleRouteNotify(NaviCoreObserverImpl.this, (RouteNotifyData) obj);
                        break;
                    case MESSAGE_PLAY_TTS:
                        playTts(NaviCoreObserverImpl.this, (SoundInfo) obj);
                        break;
                    case MESSAGE_PLAY_RING:
                        // Integer payloads are autoboxed by sendMessage and unboxed here by the
                        // (int) cast.
                        playRing(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    case MESSAGE_UPDATE_NAVI_INFO:
                        NaviUpdateData naviUpdateData = (NaviUpdateData) obj;
                        updateNaviInfo(NaviCoreObserverImpl.this, naviUpdateData.naviInfos, naviUpdateData.exitInfo,
                                naviUpdateData.travelInfo);
                        break;
                    case MESSAGE_SHOW_CROSS_IMAGE:
                        showCrossImage(NaviCoreObserverImpl.this, (CrossImageInfo) obj);
                        break;
                    case MESSAGE_HIDE_CROSS_IMAGE:
                        hideCrossImage(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    case MESSAGE_SHOW_NAVI_LANE_INFO:
                        showNaviLaneInfo(NaviCoreObserverImpl.this, (LaneInfo) obj);
                        break;
                    case MESSAGE_HIDE_NAVI_LANE_INFO:
                        hideNaviLaneInfo(NaviCoreObserverImpl.this);
                        break;
                    case MESSAGE_SHOW_NAVI_MANEUVER:
                        ManeuverData maneuverData = (ManeuverData) obj;
                        showNaviManeuver(NaviCoreObserverImpl.this, maneuverData.maneuverInfo, maneuverData.isDisplayed);
                        break;
                    case MESSAGE_UPDATE_TMC_LIGHT_BAR:
                        updateTmcLightBar(NaviCoreObserverImpl.this);
                        break;
                    case MESSAGE_DISPATCH_NAVI_FACILITY_INFO:
                        dispatchNaviFacilities(NaviCoreObserverImpl.this, (NaviFacility[]) obj);
                        break;
                    case MESSAGE_NAVI_STOP:
                        // Only the second onNaviStop argument travels in the message; naviStop
                        // shifts it by one before GuideManager sees it.
                        naviStop(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    case MESSAGE_UPDATE_VIA_PASS:
                        updateViaPass(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    case MESSAGE_DISPATCH_NAVI_CAMERA_INFO:
                        dispatchNaviCameras(NaviCoreObserverImpl.this, (NaviCameraInfo[]) obj);
                        break;
                    case MESSAGE_SHOW_NAVI_INTERVAL_CAMERA_INFO:
                        IntervalCameraData intervalCameraData = (IntervalCameraData) obj;
                        showNaviIntervalCamera(NaviCoreObserverImpl.this, intervalCameraData.cameraInfo, intervalCameraData.nextCameraInfo,
                                intervalCameraData.intervalIndex);
                        break;
                    case MESSAGE_UPDATE_TMC_CONGESTION:
                        updateTmcCongestion(NaviCoreObserverImpl.this, (CoreNaviCongestionInfo) obj);
                        break;
                    case MESSAGE_REROUTE:
                        // The engine's reroute integer is passed unchanged to
                        // GuideManager.reroute.
                        reroute(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    case MESSAGE_SUGGEST_CHANGE_PATH:
                        SuggestPathData suggestPathData = (SuggestPathData) obj;
                        suggestChangePath(NaviCoreObserverImpl.this, suggestPathData.firstPathId, suggestPathData.secondPathId,
                                suggestPathData.changeType, suggestPathData.reason);
                        break;
                    case MESSAGE_UPDATE_CRUISE_FACILITY:
                        updateCruiseFacility(NaviCoreObserverImpl.this, (CruiseFacilityInfo[]) obj);
                        break;
                    case MESSAGE_UPDATE_CRUISE_TIME_AND_DIST:
                        updateCruiseTimeAndDist(NaviCoreObserverImpl.this, (CruiseTimeAndDistInfo) obj);
                        break;
                    case MESSAGE_UPDATE_CRUISE_CONGESTION:
                        updateCruiseCongestion(NaviCoreObserverImpl.this, (CruiseCongestionInfo) obj);
                        break;
                    case MESSAGE_UPDATE_ELEC_CAMERA_INFO:
                        updateElecCameraInfo(NaviCoreObserverImpl.this, (CruiseFacilityInfo[]) obj);
                        break;
                    case MESSAGE_UPDATE_CURRENT_ROUTE:
                        CurrentRouteData currentRouteData = (CurrentRouteData) obj;
                        updateCurrentRoute(NaviCoreObserverImpl.this, currentRouteData.routeIndex, currentRouteData.isSelected);
                        break;
                    case MESSAGE_UPDATE_BACKUP_ROUTE:
                        updateBackupRoute(NaviCoreObserverImpl.this, (long[]) obj);
                        break;
                    case MESSAGE_UPDATE_MULTI_ROUTE_DATA:
                        MultiRouteData data = (MultiRouteData) obj;
                        updateMultiRouteData(NaviCoreObserverImpl.this, data.routeIndex, data.isMulti);
                        break;
                    case MESSAGE_UPDATE_NOT_MULTI_ROUTE_DATA:
                        NotMultiRouteData notMultiRouteData = (NotMultiRouteData) obj;
                        updateNotMultiRouteData(NaviCoreObserverImpl.this, notMultiRouteData.routeIndex, notMultiRouteData.routeType,
                                notMultiRouteData.segmentCount, notMultiRouteData.segmentIndex);
                        break;
                    case MESSAGE_UPDATE_GPS_SIGNAL_STRENGTH:
                        updateGpsSignalStrength(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    // Server errors go to handleServerError, which parses the response header on
                    // this thread rather than on the engine's callback thread.
                    case MESSAGE_RECALCULATE_SERVER_ERROR:
                        handleServerError(NaviCoreObserverImpl.this, (ServerErrorInfo) obj);
                        break;
                    case MESSAGE_UPDATE_TRAVEL_NAVI_INFO:
                        updateTravelNaviInfo(NaviCoreObserverImpl.this, (NaviInfoEvent) obj);
                        break;
                    case MESSAGE_DRIVE_INTERCEPT_RECALCULATE:
                        handleDriveIntercept(NaviCoreObserverImpl.this, (String) obj);
                        break;
                    case MESSAGE_UPDATE_TRAVEL_VIA_INDEX:
                        updateTravelViaIndex(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    case MESSAGE_UPDATE_TRAVEL_DRIVE_EVENT:
                        updateDriveEvent(NaviCoreObserverImpl.this, (PosSignalDriveEvent) obj);
                        break;
                    case MESSAGE_UPDATE_TRAVEL_DRIVE_COMFORT:
                        updateDriveComfort(NaviCoreObserverImpl.this, (PosSignalDriveComfort) obj);
                        break;
                    case MESSAGE_START_PLAY_PCM:
                        notifyPlayStart(NaviCoreObserverImpl.this, (CorePlayTask) obj);
                        break;
                    case MESSAGE_HANDLE_PLAY_PCM_DATA:
                        PcmPlayData pcmPlayData = (PcmPlayData) obj;
                        playPcmData(NaviCoreObserverImpl.this, pcmPlayData.info, pcmPlayData.task);
                        break;
                    case MESSAGE_FINISH_PLAY_PCM_DATA:
                        notifyPlayFinished(NaviCoreObserverImpl.this, (CorePlayTask) obj);
                        break;
                    case MESSAGE_UPDATE_TRAFFIC_EVENT:
                        updateTrafficEvent(NaviCoreObserverImpl.this, (PathTrafficEventInfo[]) obj);
                        break;
                    case MESSAGE_REPORT_MPID_RESTORE_STATUS:
                        // Posted by RouteRequestTask before its network result, so it is handled
                        // first on this queue.
                        reportMpidRestoreStatus(NaviCoreObserverImpl.this, (int) obj);
                        break;
                    case MESSAGE_SHOW_TRAFFIC_LIGHT:
                        showTrafficLight(NaviCoreObserverImpl.this);
                        break;
                    default:
                        break;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Builds both managers before starting the thread, so handler messages always find them set.
     * The play callback is assigned last.
     */
    public NaviCoreObserverImpl(Context context, NaviController core, o7 callback) {
        this.context = context;
        this.naviCore = core;
        this.routeManager = new RouteManager(context, core);
        this.guideManager = new GuideManager(core);
        workThread = new HandlerThread("AMapNaviCoreObserverImpl Thread");
        // The thread must be started before getLooper. HandlerThread.getLooper returns null for a
        // thread that is not alive, and the handler could not be built.
        workThread.start();
        handler = new ObserverHandler(workThread.getLooper());
        this.playCallback = callback;
    }

    /**
     * Synchronized on the same monitor as postMessage and sendMessage. Once handler is null, later
     * engine callbacks are dropped silently instead of being queued on a dead Looper.
     */
    public synchronized void release() {
        try {
            if (handler != null) {
                // Passing null removes every pending message and runnable, so events queued before
                // release are discarded rather than delivered to managers that are about to be
                // released.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (workThread != null) {
                // quitSafely exists only from API 18. Older devices fall back to quit, which stops
                // the Looper at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    workThread.quitSafely();
                } else {
                    workThread.quit();
                }
            }
            // Managers are released after the thread has been told to quit, so no further queued
            // message reaches them.
            if (routeManager != null) {
                routeManager.release();
            }
            if (guideManager != null) {
                guideManager.release();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 按需替换请求的URL和参数，再将请求交给线程池执行
     */
    @Override
    public void onRequestSend(NaviNetworkRequest req) {
        // Runs on the engine's calling thread. The request is rewritten in place in three steps
        // before a task is built from it: a fixed host for i18n TTS, a proxy host, then proxy
        // parameters.
        if (req.isRouteRequest) {
            NaviFullLinkLog.logWithTag("networkImp", "action: route request begin，reqId = " + req.reqId);
        }
        String proxyUrl = null, proxyParams = null;
        // 国际化语音合成请求统一指向固定域名
        if (req.url != null && req.url.contains("/rest/tts/getI18nSpeechAudioRt")) {
            try {
                URL url = new URL(req.url);
                if (!"speech.intl.example".equalsIgnoreCase(url.getHost())) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url.getProtocol())
                            .append("://")
                            .append("speech.intl.example");
                    // getPort returns -1 when the URL names no port, so a default-port URL gains
                    // no ":port". A URL on port 8443 keeps ":8443".
                    int port = url.getPort();
                    if (port != -1) {
                        sb.append(":").append(port);
                    }
                    proxyUrl = sb.append(url.getFile()).toString();
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // Consulted only when the TTS rewrite did not happen. It needs both a share-biz scene and
        // a registered proxy. Any URL error is swallowed and leaves req.url unchanged.
        if (proxyUrl == null) {
            AMapNaviNetWorkProxy proxy = naviCore.getNetWorkProxy();
            if (naviCore.isShareBizScene() && proxy != null) {
                try {
                    URL url = new URL(req.url);
                    String host = proxy.getHostByPath(url.getPath(), req.requestHeader);
                    if (host != null && !host.isEmpty()) {
                        // Exactly one trailing slash is removed so joining with the path does not
                        // double it. For example, host "h/" with path "/p" gives "h/p". Only the
                        // path is appended, so the query of the original URL is not carried over.
                        if (host.endsWith("/")) {
                            host = host.substring(0, host.length() - 1);
                        }
                        proxyUrl = host + url.getPath();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        if (proxyUrl != null && !proxyUrl.isEmpty()) {
            req.url = proxyUrl;
            NaviFullLinkLog.logWithTag("networkImp", "action: route request getProxyUrl");
        }

        // Reads req.url after any rewrite above, so the proxy is asked about the final path.
        String url = req.url, params = req.requestParameters, header = req.requestHeader;
        AMapNaviNetWorkProxy proxy = naviCore.getNetWorkProxy();
        if (naviCore.isShareBizScene() && proxy != null) {
            try {
                URL urlWithPath = new URL(url);
                Map<String, String> extParams = proxy.getExtRequestParamByPath(urlWithPath.getPath(), header);
                if (extParams != null && !extParams.isEmpty()) {
                    // requestParameters must parse as a JSON object. If it does not, the exception
                    // is ignored and the parameters stay unchanged. A proxy key that already
                    // exists in the JSON overwrites the original value.
                    JSONObject jsonObject = new JSONObject(params);
                    for (Map.Entry<String, String> entry : extParams.entrySet()) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                    proxyParams = jsonObject.toString();
                }
            } catch (Exception e) {
                // ignored
            }
        }
        if (proxyParams != null && !proxyParams.isEmpty()) {
            req.requestParameters = proxyParams;
            NaviFullLinkLog.logWithTag("networkImp", "action: route request getProxyParams");
        }

        // isRouteRequest picks the task type. Route tasks log more, parse MPID and response
        // headers, and may carry extra data. Guide tasks only return the body.
        jg.d().b(req.isRouteRequest ? new RouteRequestTask(req) : new GuideRequestTask(req));
    }

    /**
     * 路线请求任务
     */
    class RouteRequestTask extends kg {
        NaviNetworkRequest request;

        public RouteRequestTask(NaviNetworkRequest request) {
            this.request = request;
            // Runs when the task is built on the caller's thread, so the invoker type is set
            // before the request is executed.
            naviCore.setInvokerType(InvokerType.NAVI.getValue());
        }

        @Override
        public void runTask() {
            try {
                // For serverType 1 the payload is replaced by r7.a(2, "1.0", data) before sending.
                // Other server types send the data as given.
                if (1 == request.serverType) {
                    request.data = r7.a(2, "1.0", request.data);
                }
                // log: 0.出额请求前
                if (request.url.contains("/driving")) {
                    NaviFullLinkLog.logWithTag("networkJava", "action:send，before route request reqId =" + request.reqId);
                } else {
                    NaviFullLinkLog.logWithTag("networkJava", "action:send，before guide request reqId = " + request.reqId);
                }
                jf response = r7.a(context, request);
                // log: 1.出请求后
                if (request.url.contains("/driving")) {
                    NaviFullLinkLog.logWithTag("networkJava", "action:send，after route request reqId =" + request.reqId + ", log: 0");

                } else {
                    NaviFullLinkLog.logWithTag("networkJava", "action:send，after guide request reqId = " + request.reqId + ", log: 0");
                }
                com.amap.api.navi.core.network.NetworkResponse mpResponse = null;
                // Only serverType 3 derives extraData from the response through g0.a. For every
                // other type extraData stays null.
                if (3 == request.serverType) {
                    mpResponse = g0.a(response);
                }
                byte[] data = response != null ? response.a : null;
                byte[] extraData = mpResponse != null ? mpResponse.getData() : null;
                String responseInfo = r7.a(response);
                try {
                    // Reads the first value of the mpid_restore_status header. A zero status is
                    // ignored. Parse errors are logged through w7.a and keep the original body.
                    if (response != null && response.b != null && response.b.containsKey("mpid_restore_status")) {
                        int mpidRestoreStatus = Integer.parseInt(response.b.get("mpid_restore_status").get(0));
                        if (mpidRestoreStatus != 0 && naviCore != null) {
                            // Posted before the network result, so on the single work thread
                            // reportMpidRestoreStatus always runs ahead of handleNetworkResult for
                            // this response.
                            postMessage(NaviCoreObserverImpl.this, MESSAGE_REPORT_MPID_RESTORE_STATUS, mpidRestoreStatus);
                            // When the core is unavailable, the real body is replaced by a UTF-8
                            // JSON error with errcode 50000 and the status appended to errdetail.
                            // For example, status 3 yields an errdetail ending in 3, and
                            // handleNetworkResult still sees a non-null body, so its status is
                            // 100.
                            if (!naviCore.isAvailable()) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("errcode", 50000)
                                        .put("errmsg", "MPID_RESTORE_FAIL")
                                        .put("errdetail", "mpid路线还原失败，引擎返回错误码:" + mpidRestoreStatus);
                                data = jsonObject.toString().getBytes("UTF-8");
                            }
                        }
                    }
                } catch (Throwable ex) {
                    w7.a(ex, "rObserver", "RouteTask run, parse mpid result");
                }
                // Header bookkeeping runs before the result is posted. Its own failures are
                // swallowed, so they cannot block the result.
                handleResponseHeaders(NaviCoreObserverImpl.this, response);
                postMessage(NaviCoreObserverImpl.this, MESSAGE_HANDLE_NETWORK_RESULT_ROUTE,
                        new NetworkResult(request.reqId, data, responseInfo, extraData));
                if (request.url.contains("/driving")) {
                    NaviFullLinkLog.logWithTag("networkJava", "action: route get response");
                } else {
                    NaviFullLinkLog.logWithTag("networkJava", "action: guide get response");
                }
                // Receives the possibly replaced body from the MPID step, so the proxy may see the
                // JSON error instead of the server response.
                handleResponseExtParam(NaviCoreObserverImpl.this, request.url, data, request.requestHeader);
            } catch (Throwable e) {
                w7.a(e, "rObserver", "RouteTask run");
                // Any failure still posts a result carrying this request id with a null body. The
                // core then receives status 6 for it rather than no answer.
                postMessage(NaviCoreObserverImpl.this, MESSAGE_HANDLE_NETWORK_RESULT_ROUTE,
                        new NetworkResult(request.reqId, null, null, null));
            }
        }
    }

    /**
     * Guide requests use r7.b instead of r7.a and skip MPID, header and proxy-response handling.
     * They never carry extraData.
     */
    class GuideRequestTask extends kg {
        NaviNetworkRequest request;

        public GuideRequestTask(NaviNetworkRequest request) {
            this.request = request;
        }

        @Override
        public void runTask() {
            try {
                if (1 == request.serverType) {
                    request.data = r7.a(2, "1.0", request.data);
                }
                jf response = r7.b(context, request);
                byte[] data = (response != null ? response.a : null);
                String responseInfo = r7.a(response);
                postMessage(NaviCoreObserverImpl.this, MESSAGE_HANDLE_NETWORK_RESULT_GUIDE,
                        new NetworkResult(request.reqId, data, responseInfo, null));
            } catch (Throwable e) {
                e.printStackTrace();
                de_2.a(e, "gObserver", "GuideTask run(" + request.serverType + "," + request.reqId + ")");
                // As with route tasks, a failure is reported through de_2.a and answered with a
                // null-body result, so the core sees status 6 for this request id.
                postMessage(NaviCoreObserverImpl.this, MESSAGE_HANDLE_NETWORK_RESULT_GUIDE,
                        new NetworkResult(request.reqId, null, null, null));
            }
        }
    }

    /**
     * 向工作线程投递消息
     */
    private static void postMessage(NaviCoreObserverImpl observer, int type, Object message) {
        // Locks the observer itself, the same monitor as the synchronized sendMessage and release.
        // The static form lets the inner tasks post from pool threads. A null handler means
        // release already ran, and the message is dropped.
        synchronized (observer) {
            if (observer.handler != null) {
                observer.handler.obtainMessage(type, message).sendToTarget();
            }
        }
    }

    /**
     * Used by all engine callbacks. Being synchronized, it cannot interleave with release between
     * the null check and sendToTarget.
     */
    private synchronized void sendMessage(int type, Object message) {
        if (handler != null) {
            handler.obtainMessage(type, message).sendToTarget();
        }
    }

    /**
     * Stores server metadata from route responses. Empty or missing headers and a null hd instance
     * end the method early.
     */
    private static void handleResponseHeaders(NaviCoreObserverImpl observer, jf response) {
        try {
            if (response == null) {
                return;
            }
            Map<String, List<String>> headers = response.b;
            if (headers == null || headers.size() == 0) {
                return;
            }
            hd spfsUtil = hd.a(observer.context);
            if (spfsUtil == null) {
                return;
            }
            if (headers.containsKey("ts")) {
                // Only the first "ts" value is used, and it is stored only when positive. A
                // non-numeric value throws, and because "ver" is read afterwards, it is then
                // skipped too.
                long ts = Long.parseLong(headers.get("ts").get(0));
                if (ts > 0) {
                    spfsUtil.a(ts);
                }
            }

            if (headers.containsKey("ver")) {
                // The first "ver" value is stored together with w7.b().
                String ver = headers.get("ver").get(0);
                spfsUtil.a(ver, w7.b());
            }

        } catch (Throwable e) {
            // ignore
        }
    }


    /**
     * Reports route extension data back to the network proxy, and only in a share-biz scene with a
     * proxy present. A null body returns at once.
     */
    private static void handleResponseExtParam(NaviCoreObserverImpl observer, String url, byte[] data, String header) {
        if (data == null) {
            return;
        }
        try {
            AMapNaviNetWorkProxy proxy = observer.naviCore.getNetWorkProxy();
            if (observer.naviCore.isShareBizScene() && proxy != null) {
                if (url.contains("/driving")) {
                    // The body is decoded with the platform default charset and must be a JSON
                    // object. Otherwise the exception is ignored and the proxy is not called.
                    JSONObject jsonObject = new JSONObject(new String(data));
                    JSONObject data1 = jsonObject.optJSONObject("data");
                    if (data1 != null) {
                        // optString returns an empty string when routeExt is absent, so the proxy
                        // then receives "" for the path.
                        String routeExt = data1.optString("routeExt");
                        if (routeExt != null) {
                            proxy.onResponseExtParam(new URL(url).getPath(), routeExt, header);
                        }
                    }
                } else if (url.contains("/guide")) {
                    // Guide responses carry no extension, so the proxy is told only the path, with
                    // an empty value.
                    proxy.onResponseExtParam(new URL(url).getPath(), "", header);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void onPlayRing(int type) {
        sendMessage(MESSAGE_PLAY_RING, type);
    }

    @Override
    public void onParallelRoadUpdate(LocParallelRoads locParallelRoads) {
        sendMessage(MESSAGE_UPDATE_LOCATION_PARALLEL_ROAD, locParallelRoads);
    }

    @Override
    public void onUpdateNaviInfo(NaviInfo[] naviInfos, ExitDirectionInfo exitDirectionInfo, NaviTravelDistanceInfo naviTravelDistanceInfo) {
        sendMessage(MESSAGE_UPDATE_NAVI_INFO, new NaviUpdateData(naviInfos, exitDirectionInfo, naviTravelDistanceInfo));
    }

    @Override
    public void onUpdateSAPA(NaviFacility[] naviFacilities) {
        sendMessage(MESSAGE_DISPATCH_NAVI_FACILITY_INFO, naviFacilities);
    }

    @Override
    public void onHideCrossImage(int segmentId) {
        sendMessage(MESSAGE_HIDE_CROSS_IMAGE, segmentId);
    }

    @Override
    public void onShowCrossImage(CrossImageInfo crossImageInfo) {
        sendMessage(MESSAGE_SHOW_CROSS_IMAGE, crossImageInfo);
    }

    @Override
    public byte[] readResourceFile(String s) {
        try {
            // Resources are looked up under the navi/ prefix: a request for "a.dat" reads
            // "navi/a.dat". Any failure is logged and null is returned to the engine.
            String path = "navi/" + s;
            return g0.a(context, path);
        } catch (Throwable e) {
            w7.a(e, "AMapNaviCoreObserverImpl", "readResourceFile");
        }
        return null;
    }

    @Override
    public void onShowNaviLaneInfo(LaneInfo laneInfo) {
        sendMessage(MESSAGE_SHOW_NAVI_LANE_INFO, laneInfo);
    }

    @Override
    public void onHideNaviLaneInfo() {
        sendMessage(MESSAGE_HIDE_NAVI_LANE_INFO, null);
    }

    @Override
    public void onShowNaviManeuver(ManeuverInfo maneuverInfo, boolean isDisplayed) {
        sendMessage(MESSAGE_SHOW_NAVI_MANEUVER, new ManeuverData(maneuverInfo, isDisplayed));
    }

    /**
     * The first engine argument is not forwarded. Only i1 becomes the stop reason.
     */
    @Override
    public void onNaviStop(int i, int i1) {
        sendMessage(MESSAGE_NAVI_STOP, i1);
    }

    @Override
    public void onUpdateViaPass(int i) {
        sendMessage(MESSAGE_UPDATE_VIA_PASS, i);
    }

    @Override
    public void onShowNaviCamera(NaviCameraInfo[] naviCameraInfos) {
        sendMessage(MESSAGE_DISPATCH_NAVI_CAMERA_INFO, naviCameraInfos);
    }

    @Override
    public void onShowNaviIntervalCamera(NaviCameraInfo naviCameraInfo, NaviCameraInfo naviCameraInfo1, int i) {
        sendMessage(MESSAGE_SHOW_NAVI_INTERVAL_CAMERA_INFO,
                new IntervalCameraData(naviCameraInfo, naviCameraInfo1, i));
    }

    @Override
    public void onUpdateTMCCongestionInfo(CoreNaviCongestionInfo coreNaviCongestionInfo) {
        sendMessage(MESSAGE_UPDATE_TMC_CONGESTION, coreNaviCongestionInfo);
    }

    @Override
    public void onHasUpdateTMCLightBar() {
        sendMessage(MESSAGE_UPDATE_TMC_LIGHT_BAR, null);
    }

    @Override
    public void onShowTrafficLight() {
        sendMessage(MESSAGE_SHOW_TRAFFIC_LIGHT,null);
    }

    @Override
    public void onReroute(int i) {
        sendMessage(MESSAGE_REROUTE, i);
    }

    @Override
    public void onSuggestChangePath(long l, long l1, int i, String s) {
        sendMessage(MESSAGE_SUGGEST_CHANGE_PATH,
                new SuggestPathData(l, l1, i, s));
    }

    @Override
    public void onUpdateCruiseFacility(CruiseFacilityInfo[] cruiseFacilityInfos) {
        sendMessage(MESSAGE_UPDATE_CRUISE_FACILITY, cruiseFacilityInfos);
    }

    @Override
    public void onUpdateCruiseTimeAndDist(CruiseTimeAndDistInfo cruiseTimeAndDistInfo) {
        sendMessage(MESSAGE_UPDATE_CRUISE_TIME_AND_DIST, cruiseTimeAndDistInfo);
    }

    @Override
    public void onUpdateCruiseCongestionInfo(CruiseCongestionInfo cruiseCongestionInfo) {
        sendMessage(MESSAGE_UPDATE_CRUISE_CONGESTION, cruiseCongestionInfo);
    }

    @Override
    public void onUpdateElecCameraInfo(CruiseFacilityInfo[] infos) {
        sendMessage(MESSAGE_UPDATE_ELEC_CAMERA_INFO, infos);
    }

    @Override
    public void onUpdateCurrentRoute(int i, boolean b) {
        sendMessage(MESSAGE_UPDATE_CURRENT_ROUTE, new CurrentRouteData(i, b));
    }

    @Override
    public void onUpdateBackupRoute(long[] longs) {
        sendMessage(MESSAGE_UPDATE_BACKUP_ROUTE, longs);
    }

    @Override
    public void onUpdateMutiRouteData(int i, boolean b) {
        sendMessage(MESSAGE_UPDATE_MULTI_ROUTE_DATA, new MultiRouteData(i, b));
    }

    @Override
    public void onUpdateNotMutiRouteData(int i, int i1, int i2, int i3) {
        NaviFullLinkLog.logWithTag("AMapNavi", "onUpdateNotMutiRouteData, routeType = " + i1);
        sendMessage(MESSAGE_UPDATE_NOT_MULTI_ROUTE_DATA, new NotMultiRouteData(i, i1, i2, i3));
    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int i) {
        // Unlike most callbacks, this one is not queued. GuideManager is called directly on the
        // engine's thread.
        if (guideManager != null) {
            guideManager.updateNaviSpeedLimitSection(i);
        }
    }

    @Override
    public void onUpdateGPSSignalStrength(int i) {
        sendMessage(MESSAGE_UPDATE_GPS_SIGNAL_STRENGTH, i);
    }

    @Override
    public void onNotRouteRestServerError(ServerErrorInfo serverErrorInfo) {
        sendMessage(MESSAGE_RECALCULATE_SERVER_ERROR, serverErrorInfo);
    }

    @Override
    public void onUpdateTravelNaviInfo(NaviInfoEvent naviInfoEvent) {
        sendMessage(MESSAGE_UPDATE_TRAVEL_NAVI_INFO, naviInfoEvent);
    }

    @Override
    public void onDriveInterceptRecalculateResponse(String s) {
        sendMessage(MESSAGE_DRIVE_INTERCEPT_RECALCULATE, s);
    }

    @Override
    public void onRequestDynamicInfo(final DynamicInfo info) {

    }

    @Override
    public void onUpdateTravelViaIndex(int i, int i1) {
        // Only the second argument is queued as the via index; the first is dropped.
        sendMessage(MESSAGE_UPDATE_TRAVEL_VIA_INDEX, i1);
    }

    @Override
    public void onUpdateDriveEventData(PosSignalDriveEvent driveEventData) {
        int eventType = driveEventData.eventType;
        sendMessage(MESSAGE_UPDATE_TRAVEL_DRIVE_EVENT, driveEventData);
    }

    @Override
    public void onUpdateDriveComfortData(PosSignalDriveComfort driveComfortData) {
        double statusComfortIndex = driveComfortData.statusComfortIndex;
        sendMessage(MESSAGE_UPDATE_TRAVEL_DRIVE_COMFORT, driveComfortData);
    }

    @Override
    public void onStartPlayPCMData(CorePlayTask playTask) {
        // The start time is recorded before the start message is queued, so onPCMDataFinished can
        // measure the duration even if the handler has not run yet.
        long curTime = SystemClock.elapsedRealtime();
        playStartTimes.put(playTask.taskId, curTime);
        sendMessage(MESSAGE_START_PLAY_PCM, playTask);
    }

    @Override
    public void onPlayPCMData(CoreTTSInfo soundInfo, CorePlayTask playTask) {
        sendMessage(MESSAGE_HANDLE_PLAY_PCM_DATA, new PcmPlayData(soundInfo, playTask));
    }

    @Override
    public void onPCMDataFinished(CorePlayTask playTask) {
        // remove also clears the entry, so each task id is measured once. A finish without a
        // recorded start gives null and never counts as long.
        Long startTime = playStartTimes.remove(playTask.taskId);
        long curTime = SystemClock.elapsedRealtime();
        // 播放超过1秒才回调任务ID
        boolean isTimeout = startTime != null && (curTime - startTime) > 1000L;
        // The finish message is queued whether or not the duration qualifies.
        sendMessage(MESSAGE_FINISH_PLAY_PCM_DATA, playTask);
        if (isTimeout && playCallback != null) {
            // Called directly on the engine's thread, not through the handler. It can therefore
            // run before the queued finish notification reaches the callback.
            playCallback.a(playTask.taskId);
        }
    }

    @Override
    public void onPlayTTS(SoundInfo soundInfo) {
        // Playback is queued first. The optional record below runs on the engine's thread and does
        // not wait for the TTS to be handled.
        sendMessage(MESSAGE_PLAY_TTS, soundInfo);
        // 记录播报日志
        if (s7.c() || NaviController.isOptRecordEnable()) {
            long curTime = System.currentTimeMillis();
            int sceneType = 5;
            int msgType = 4;
            int owner = 200;
            int isPlaying = 0;
            int type = 1;
            JSONObject value = new JSONObject();
            try {
                value.put("type", type);
                value.put("owner", owner);
                value.put("is_playing", isPlaying);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AMapNaviCoreManager.recordTbtOptMsg(curTime, sceneType, msgType, value.toString());
        }
    }

    @Override
    public void onUpdateTrafficEvent(PathTrafficEventInfo[] infos) {
        sendMessage(MESSAGE_UPDATE_TRAFFIC_EVENT, infos);
    }

    @Override
    public void onLocInfoUpdate(LocInfo locInfo) {
        sendMessage(MESSAGE_UPDATE_LOCATION, locInfo);
    }

    @Override
    public void onNewRouteError(CalcRouteInfo routeInfo) {
        NaviFullLinkLog.logWithTag("AMapNavi", "onNewRouteError errorCode = " + (routeInfo != null ? routeInfo.errorCode : "unknown"));
        sendMessage(MESSAGE_HANDLE_NEW_ROUTE_ERROR, routeInfo);
    }

    @Override
    public void onNewRouteNotifyData(RouteNotifyData routeNotifyData) {
        sendMessage(MESSAGE_HANDLE_ROUTE_NOTIFY, routeNotifyData);
    }

    /**
     * These accessors call RouteManager directly on the caller's thread and do not go through the
     * work queue.
     */
    public Map<Integer, NaviPath> getNaviPaths() {
        return routeManager.getPaths();
    }

    public List<AMapNaviGuide> getGuides() {
        return routeManager.getGuideList();
    }

    public NaviPath getCurrentPath() {
        return routeManager.getCurrentPath();
    }

    /**
     * GuideManager is started before RouteManager, and stopGuide keeps the same order.
     */
    public void startGuide() {
        guideManager.startGuide();
        routeManager.start();
    }

    public void stopGuide() {
        guideManager.stopGuide();
        routeManager.stop();
    }

    public void setPathGroup(AMapNaviPathGroup group) {
        routeManager.setPathGroup(group);
    }

    public void clearRoutes() {
        routeManager.clearRoutes();
    }

    public void refreshPaths() {
        routeManager.refreshPaths();
    }

    public void updateTrafficStatus() {
        routeManager.updateTrafficStatus();
    }

    public AMapNaviLocation getNaviLocation() {
        return guideManager.getLocation();
    }

    @Override
    public boolean isPlaying() {
        // Answered synchronously for the engine from q7 flags: q7.g selects whether q7.i or q7.j
        // is returned.
        return q7.g ? q7.i : q7.j;
    }

    /**
     * The static helpers below run on the work thread. Each one checks that its target is still
     * set and forwards the unpacked payload.
     */
    static void updateParallelRoad(NaviCoreObserverImpl observer, LocParallelRoads locParallelRoads) {
        if (observer.guideManager != null) {
            observer.guideManager.updateParallelRoad(locParallelRoads);
        }
    }

    /**
     * Passes the task to the play callback, if one was given, for the start notification queued by
     * onStartPlayPCMData.
     */
    static void notifyPlayStart(NaviCoreObserverImpl observer, CorePlayTask playTask) {
        if (observer.playCallback != null) {
            observer.playCallback.b(playTask);
        }
    }

    static void playPcmData(NaviCoreObserverImpl observer, CoreTTSInfo soundInfo, CorePlayTask playTask) {
        if (observer.playCallback != null) {
            observer.playCallback.a(soundInfo, playTask);
        }
    }

    static void notifyPlayFinished(NaviCoreObserverImpl observer, CorePlayTask playTask) {
        if (observer.playCallback != null) {
            observer.playCallback.a(playTask);
        }
    }

    static void updateLocation(NaviCoreObserverImpl observer, LocInfo locInfo) {
        if (observer.guideManager != null) {
            observer.guideManager.updateLocation(locInfo);
        }
    }

    /**
     * The argument order is swapped on the way in: GuideManager receives the travel distance
     * before the exit direction.
     */
    static void updateNaviInfo(NaviCoreObserverImpl observer, NaviInfo[] naviInfos, ExitDirectionInfo exitDirectionInfo, NaviTravelDistanceInfo naviTravelDistanceInfo) {
        if (observer.guideManager != null) {
            observer.guideManager.updateNaviInfo(naviInfos, naviTravelDistanceInfo, exitDirectionInfo);
        }
    }

    static void updateTmcCongestion(NaviCoreObserverImpl observer, CoreNaviCongestionInfo coreNaviCongestionInfo) {
        if (observer.guideManager != null) {
            observer.guideManager.updateTmcCongestion(coreNaviCongestionInfo);
        }
    }

    static void dispatchNaviFacilities(NaviCoreObserverImpl observer, NaviFacility[] naviFacilities) {
        if (naviFacilities != null && naviFacilities.length > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("NaviFacility num is :" + naviFacilities.length).append("\n")
                    .append("naviFacilities:").append("\n");
            for (NaviFacility naviFacility : naviFacilities) {
                sb.append("[").append("\n")
                        .append("name").append(":").append(naviFacility.name).append("\n")
                        .append("type").append(":").append(naviFacility.type).append("\n")
                        .append("lat").append(":").append(naviFacility.lat).append("\n")
                        .append("lon").append(":").append(naviFacility.lon).append("\n")
                        .append("remainDist").append(":").append(naviFacility.remainDist).append("\n")
                        .append("]").append("\n");
            }
            sb.toString();
        }
        // The array is forwarded as received, including when it is null or empty.
        if (observer.guideManager != null) {
            observer.guideManager.dispatchNaviFacilities(naviFacilities);
        }
    }

    static void dispatchNaviCameras(NaviCoreObserverImpl observer, NaviCameraInfo[] cameraInfos) {
        if (cameraInfos != null && cameraInfos.length > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("naviCameras info:").append("\n");
            for (NaviCameraInfo cameraInfo : cameraInfos) {
                sb.append("[\n")
                        .append("type").append(":").append(cameraInfo.type).append("\n")
                        .append("speed").append(":").append(cameraInfo.speed).append("\n")
                        .append("locPoint").append(":")
                        .append("[").append(cameraInfo.lat).append(",").append(cameraInfo.lon).append("]")
                        .append("\n")
                        .append("distance").append(":").append(cameraInfo.distance).append("\n")
                        .append("roadClass").append(":").append(cameraInfo.roadClass).append("\n")
                        .append("intervalLength").append(":").append(cameraInfo.intervalLength).append("\n")
                        .append("intervalRemainDistance").append(":").append(cameraInfo.intervalRemainDistance).append("\n")
                        .append("intervalAverageSpeed").append(":").append(cameraInfo.intervalAverageSpeed).append("\n")
                        .append("intervalReasonableSpeedInRemainDist").append(":").append(cameraInfo.intervalReasonableSpeedInRemainDist).append("\n")
                        .append("]\n")
                ;
            }
            sb.toString();
        }
        if (observer.guideManager != null) {
            // Camera arrays, like facility arrays, reach GuideManager unchanged, whether null or
            // empty.
            observer.guideManager.dispatchNaviCameras(cameraInfos);
        }
    }

    static void updateViaPass(NaviCoreObserverImpl observer, int remainViaNum) {
        if (observer.guideManager != null) {
            observer.guideManager.updateViaPass(remainViaNum);
        }
    }

    static void updateGpsSignalStrength(NaviCoreObserverImpl observer, int signalStrength) {
        if (observer.guideManager != null) {
            observer.guideManager.updateGpsSignalStrength(signalStrength);
        }
    }

    static void naviStop(NaviCoreObserverImpl observer, int stopReason) {
        if (observer.guideManager != null) {
            // The engine's reason is shifted up by one before GuideManager receives it; for
            // example, an engine value of 0 arrives as 1.
            observer.guideManager.naviStop(stopReason + 1);
        }
    }

    static void handleNewRouteError(NaviCoreObserverImpl observer, CalcRouteInfo routeInfo) {
        int mode = routeInfo.mode;
        int type = routeInfo.type;
        int errorCode = routeInfo.errorCode;
        int state = routeInfo.state;

        if (observer.routeManager != null) {
            // The whole CalcRouteInfo goes to RouteManager, which handles route-calculation
            // failures.
            observer.routeManager.handleNewRouteError(routeInfo);
        }
    }

    static void handleRouteNotify(NaviCoreObserverImpl observer, RouteNotifyData routeNotifyData) {
        String log = String.format(Locale.getDefault(),
                "onNewRouteNotifyData=======>\nRouteNotifyData info{\ntype-----> %d\nsuccess--> %b\ndistance--> %d\nlat-------> %f\nlon-------> %f\nroadName--> %s\nreason----> %s\nsubTitle--> %s\n}",
                routeNotifyData.notifyType, routeNotifyData.success, routeNotifyData.distance,
                routeNotifyData.latitude, routeNotifyData.longitude, routeNotifyData.roadName, routeNotifyData.reason,
                routeNotifyData.subTitle);
        // 类型为20的通知只在成功时处理
        if (routeNotifyData.success
                || routeNotifyData.notifyType != 20) {
            if (observer.routeManager != null) {
                observer.routeManager.handleRouteNotify(routeNotifyData);
            }
        }
    }

    static void playTts(NaviCoreObserverImpl observer, SoundInfo soundInfo) {
        String text = soundInfo.text;
        if (observer.guideManager != null) {
            // The SoundInfo is handed over whole; GuideManager decides how to play it.
            observer.guideManager.playTts(soundInfo);
        }
    }

    static void playRing(NaviCoreObserverImpl observer, int i) {
        if (observer.guideManager != null) {
            observer.guideManager.playRing(i);
        }
    }

    static void showCrossImage(NaviCoreObserverImpl observer, CrossImageInfo crossImageInfo) {
        if (observer.guideManager != null) {
            observer.guideManager.showCrossImage(crossImageInfo);
        }
    }

    /**
     * The segment id received from onHideCrossImage is forwarded unchanged.
     */
    static void hideCrossImage(NaviCoreObserverImpl observer, int i) {
        if (observer.guideManager != null) {
            observer.guideManager.hideCrossImage(i);
        }
    }

    static void showNaviLaneInfo(NaviCoreObserverImpl observer, LaneInfo laneInfo) {
        if (observer.guideManager != null) {
            observer.guideManager.showNaviLaneInfo(laneInfo);
        }
    }

    static void hideNaviLaneInfo(NaviCoreObserverImpl observer) {
        if (observer.guideManager != null) {
            observer.guideManager.hideNaviLaneInfo();
        }
    }

    static void showNaviManeuver(NaviCoreObserverImpl observer, ManeuverInfo maneuverInfo, boolean isDisplayed) {
        if (observer.guideManager != null) {
            observer.guideManager.showNaviManeuver(maneuverInfo, isDisplayed);
        }
    }

    static void updateTmcLightBar(NaviCoreObserverImpl observer) {
        if (observer.guideManager != null) {
            observer.guideManager.updateTmcLightBar();
        }
    }

    static void showTrafficLight(NaviCoreObserverImpl observer){
        if (observer.guideManager != null) {
            observer.guideManager.showTrafficLight();
        }
    }

    static void showNaviIntervalCamera(NaviCoreObserverImpl observer, NaviCameraInfo cameraInfo, NaviCameraInfo nextCameraInfo, int type) {
        if (observer.guideManager != null) {
            // The third value is the interval index received from onShowNaviIntervalCamera, passed
            // on unchanged.
            observer.guideManager.showNaviIntervalCamera(cameraInfo, nextCameraInfo, type);
        }
    }

    static void updateCruiseFacility(NaviCoreObserverImpl observer, CruiseFacilityInfo[] cruiseFacilityInfos) {
        if (observer.guideManager != null) {
            observer.guideManager.updateCruiseFacility(cruiseFacilityInfos);
        }
    }

    static void updateCruiseTimeAndDist(NaviCoreObserverImpl observer, CruiseTimeAndDistInfo cruiseTimeAndDistInfo) {
        int driveTime = cruiseTimeAndDistInfo.driveTime;
        int driveDist = cruiseTimeAndDistInfo.driveDist;
        if (observer.guideManager != null) {
            observer.guideManager.updateCruiseTimeAndDist(cruiseTimeAndDistInfo);
        }
    }

    static void updateCruiseCongestion(NaviCoreObserverImpl observer, CruiseCongestionInfo cruiseCongestionInfo) {
        if (observer.guideManager != null) {
            observer.guideManager.updateCruiseCongestion(cruiseCongestionInfo);
        }
    }

    static void updateElecCameraInfo(NaviCoreObserverImpl observer, CruiseFacilityInfo[] infos) {
        if (observer.guideManager != null) {
            observer.guideManager.updateElecCameraInfo(infos);
        }
    }

    static void suggestChangePath(NaviCoreObserverImpl observer, long pathIdPre, long pathIdNext, int pathChangeType, String pathChangeSharePoint) {
        if (observer.guideManager != null) {
            // The two path ids, change type and string from onSuggestChangePath reach GuideManager
            // in the engine's order.
            observer.guideManager.suggestChangePath(pathIdPre, pathIdNext,
                    pathChangeType, pathChangeSharePoint);
        }
    }

    static void updateTrafficEvent(NaviCoreObserverImpl observer, PathTrafficEventInfo[] infos) {
        if (observer.guideManager != null) {
            observer.guideManager.updateTrafficEvent(infos);
        }
    }

    /**
     * Reports a server error through de_2.a only while guideManager is set. It works on the work
     * thread so JSON parsing stays off the engine's callback thread.
     */
    static void handleServerError(NaviCoreObserverImpl observer, ServerErrorInfo serverErrorInfo) {
        if (observer.guideManager != null) {
            String gsid = "";
            String csid = "";
            try {
                try {
                    String jsonString = serverErrorInfo.responseHeader;
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // The response header must be a JSON object. If gsid is read but csid is
                    // missing, the JSONException keeps gsid and leaves csid empty; an unparsable
                    // header reports both as empty strings.
                    gsid = jsonObject.getString("gsid");
                    csid = jsonObject.getString("csid");
                } catch (JSONException e) {
                    // 解析失败时沿用已取得的值
                }
                // Reported with w7.b(), the URL path, an empty field, both ids and the info code.
                // Any other failure is printed and logged through de_2.a instead.
                de_2.a(w7.b(), serverErrorInfo.urlPath, "", gsid, csid, serverErrorInfo.infoCode);
            } catch (Throwable e) {
                e.printStackTrace();
                de_2.a(e, "gObserver", "onNotRouteRestServerError");
            }
        }
    }

    static void updateTravelNaviInfo(NaviCoreObserverImpl observer, NaviInfoEvent naviInfoEvent) {
        if (observer.guideManager != null) {
            observer.guideManager.updateTravelNaviInfo(naviInfoEvent);
        }
    }

    static void handleDriveIntercept(NaviCoreObserverImpl observer, String result) {
        if (observer.guideManager != null) {
            observer.guideManager.handleDriveIntercept(result);
        }
    }

    static void updateTravelViaIndex(NaviCoreObserverImpl observer, int i) {
        if (observer.guideManager != null) {
            observer.guideManager.updateTravelViaIndex(i);
        }
    }

    static void updateDriveEvent(NaviCoreObserverImpl observer, PosSignalDriveEvent driveEventData) {
        if (observer.guideManager != null) {
            observer.guideManager.updateDriveEvent(driveEventData);
        }
    }

    static void updateDriveComfort(NaviCoreObserverImpl observer, PosSignalDriveComfort driveComfortData) {
        if (observer.guideManager != null) {
            observer.guideManager.updateDriveComfort(driveComfortData);
        }
    }

    static void updateMultiRouteData(NaviCoreObserverImpl observer, int routeIndex, boolean isMulti) {
        if (observer.routeManager != null) {
            // Route-related events go to RouteManager rather than GuideManager and are likewise
            // skipped when it is null.
            observer.routeManager.updateMultiRouteData(routeIndex, isMulti);
        }
    }

    static void updateCurrentRoute(NaviCoreObserverImpl observer, int routeId, boolean needUpdate) {
        if (observer.routeManager != null) {
            observer.routeManager.updateCurrentRoute(routeId, needUpdate);
        }
    }

    static void updateBackupRoute(NaviCoreObserverImpl observer, long[] calcRouteIds) {
        if (observer.routeManager != null) {
            observer.routeManager.updateBackupRoute(calcRouteIds);
        }
    }

    static void updateNotMultiRouteData(NaviCoreObserverImpl observer, int routeId, int routeType, int currentRouteColor, int naviId) {
        if (observer.routeManager != null) {
            // The four integers keep their engine order: routeIndex, routeType, segmentCount,
            // segmentIndex map onto this helper's parameters positionally.
            observer.routeManager.updateNotMultiRouteData(routeId, routeType, currentRouteColor, naviId);
        }
    }

    static void reroute(NaviCoreObserverImpl observer, int i) {
        if (observer.guideManager != null) {
            observer.guideManager.reroute(i);
        }
    }

    static void reportMpidRestoreStatus(NaviCoreObserverImpl observer, int i) {
        if (observer.naviCore != null) {
            // The non-zero MPID restore status from a route response becomes a route event on
            // NaviController.
            observer.naviCore.postRouteEvent(i);
        }
    }

}

// Stand-in for the map SDK (navigation part): the navigation façade the pages talk to. One per
// process; it builds the navigation core (NaviController, which drives the engine) and hands every
// call on to it (the SDK's own location feeds it through LocationBridge), and keeps the few settings that are the façade's own (voice, broadcast mode).
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.col._3nsl.w7;
import com.amap.api.maps.AMapException;
import com.amap.api.navi.core.InternalLocation;
import com.amap.api.navi.core.LocationBridge;
import com.amap.api.navi.core.NaviController;
import com.amap.api.navi.core.NaviFullLinkLog;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviCalRouteOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTravelInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;

import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    /** Travel types of the core: walking and riding routes. */
    static final int TRAVEL_RIDE = 2;
    static final int TRAVEL_WALK = 3;
    /** Navigation types of startNavi: following GPS, or emulated along the route. */
    public static final int NAVI_GPS = 1;
    public static final int NAVI_EMULATOR = 2;

    private static AMapNavi instance;
    private static FullLinkLogCallback fullLinkLogCallback;

    private final Context appContext;
    private final NaviController core;
    private final LocationBridge locationBridge;
    private final NaviSetting naviSetting = new NaviSetting();
    private int broadcastMode = 2;
    private int naviType = -1;

    private AMapNavi(Context appContext) {
        this.appContext = appContext;
        NaviFullLinkLog.init(appContext);
        this.core = new NaviController(appContext);
        InternalLocation location = new InternalLocation(appContext);
        this.locationBridge = new LocationBridge(core, location);
        location.setGpsCallback(locationBridge);
        location.addSensorListener(core);
        core.setNaviListener(locationBridge);
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            w7.a(app);
            instance = new AMapNavi(app);
        }
        return instance;
    }

    /** Language of the app: 0 Chinese. */
    public static int getAppLang() {
        return 0;
    }

    public static FullLinkLogCallback getFullLinkLogCallback() {
        return fullLinkLogCallback;
    }

    /** The navigation pages own the location while they are open. */
    public static void occupyLocManager() {
    }

    public static void releaseLocManager() {
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        core.addNaviListener(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        core.removeNaviListener(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
        core.addParallelRoadListener(listener);
    }

    public void removeParallelRoadListener(ParallelRoadListener listener) {
        core.removeParallelRoadListener(listener);
    }

    /** Driving route from the start (null: the current position) through the ways to the end. */
    public boolean calculateDriveRoute(NaviPoi from, NaviPoi to, List<NaviPoi> ways, AMapNaviCalRouteOptions options) {
        core.setInvokerType(options.getInvokerType().getValue());
        return core.calculateDriveRouteByPoi(from, to, ways, options.getStrategy(), null);
    }

    public int calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return core.calculateTravelRoute(from, to, TRAVEL_RIDE);
    }

    public int calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return core.calculateTravelRoute(from, to, TRAVEL_WALK);
    }

    public int reCalculateRoute(int strategy) {
        return core.reCalculateRoute(strategy);
    }

    public boolean selectRouteId(int routeId) {
        return core.selectRoute(routeId);
    }

    public void refreshNaviInfo() {
        core.refreshPaths();
    }

    /** 1 GPS navigation, 2 emulated. */
    public boolean startNavi(int type) {
        boolean started = core.startNavi(type);
        if (started) {
            naviType = type;
            locationBridge.setLocateEnabled(type == NAVI_GPS);
        }
        return started;
    }

    public void pauseNavi() {
        core.pauseNavi();
    }

    public void resumeNavi() {
        core.resumeNavi();
    }

    public void stopNavi() {
        core.stopNavi();
        locationBridge.setLocateEnabled(false);
        naviType = -1;
    }

    /** The type of the running navigation, -1 when none runs. */
    public int getNaviType() {
        return naviType;
    }

    public int getEngineType() {
        return 0;
    }

    public AMapNaviPath getNaviPath() {
        return core.getCurrentChosenNaviPath();
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return core.getMultiplePaths();
    }

    public AMapTravelInfo getTravelInfo() {
        return core.getTravelInfo();
    }

    public AMapCarInfo getCarInfo() {
        return core.getCarInfo();
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        core.setCarInfo(carInfo);
    }

    public void setEmulatorNaviSpeed(int speed) {
        core.setEmulatorSpeed(speed);
    }

    public void switchParallelRoad(int type) {
        core.switchParallelRoad(type);
    }

    /** The stand-in has no restriction service: the answer is "no areas". */
    public void getRestrictareaInfo(AMapNaviPath path, AMapNaviRestrictAreaInfoListener listener) {
        if (listener != null) {
            listener.onRestrictAreaInfoResult(false, null, "no restriction service");
        }
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    public AMapNaviResourceProxy getNaviResourceProxy() {
        return null;
    }

    public boolean getServiceAreaDetailsEnable() {
        return false;
    }

    public int getBroadcastMode() {
        return broadcastMode;
    }

    public void setBroadcastMode(int mode) {
        if (core.setBroadcastMode(mode)) {
            broadcastMode = mode;
        }
    }

    public void setControlMusicVolumeMode(int mode) {
    }

    public void setListenToVoiceDuringCall(boolean listen) {
    }

    public boolean getIsUseInnerVoice() {
        return true;
    }

    public void startSpeak() {
    }

    public void stopSpeak() {
    }
}

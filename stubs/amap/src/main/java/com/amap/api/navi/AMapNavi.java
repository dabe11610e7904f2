// Stand-in for the map SDK (navigation part): AMapNavi, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

import android.content.Context;
import com.amap.api.navi.custom.AMapNaviViewController;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import java.util.ArrayList;
import java.util.Map;

public class AMapNavi {
    public static int getAppLang() { return 0; }
    public static Object getFullLinkLogCallback() { return null; }
    public static AMapNavi getInstance(Context p0) { return null; }
    public static void occupyLocManager() {}
    public static void releaseLocManager() {}
    public void addAMapNaviListener(AMapNaviViewController p0) {}
    public void addParallelRoadListener(AMapNaviViewController p0) {}
    public void calculateDriveRoute(Object p0, NaviPoi p1, ArrayList<NaviPoi> p2, Object p3) {}
    public void calculateRideRoute(NaviLatLng p0, NaviLatLng p1) {}
    public void calculateWalkRoute(NaviLatLng p0, NaviLatLng p1) {}
    public int getBroadcastMode() { return 0; }
    public AMapCarInfo getCarInfo() { return null; }
    public int getEngineType() { return 0; }
    public boolean getIsUseInnerVoice() { return false; }
    public AMapNaviPath getNaviPath() { return null; }
    public Map<Integer, AMapNaviPath> getNaviPaths() { return null; }
    public Object getNaviSetting() { return null; }
    public int getNaviType() { return 0; }
    public void getRestrictareaInfo(AMapNaviPath p0, Object p1) {}
    public boolean getServiceAreaDetailsEnable() { return false; }
    public Object getTravelInfo() { return null; }
    public void pauseNavi() {}
    public void reCalculateRoute(int p0) {}
    public void refreshNaviInfo() {}
    public void removeAMapNaviListener(AMapNaviViewController p0) {}
    public void removeParallelRoadListener(AMapNaviViewController p0) {}
    public void resumeNavi() {}
    public boolean selectRouteId(int p0) { return false; }
    public void setBroadcastMode(int p0) {}
    public void setCarInfo(AMapCarInfo p0) {}
    public void setControlMusicVolumeMode(int p0) {}
    public void setEmulatorNaviSpeed(int p0) {}
    public void setListenToVoiceDuringCall(boolean p0) {}
    public void startNavi(int p0) {}
    public void startSpeak() {}
    public void stopNavi() {}
    public void stopSpeak() {}
    public void switchParallelRoad(int p0) {}
}

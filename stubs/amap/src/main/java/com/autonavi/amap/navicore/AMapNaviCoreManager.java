// Stand-in for the map SDK (navigation part): AMapNaviCoreManager, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.navicore;

import com.amap.api.navi.core.NaviCoreObserverImpl;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapTravelInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocDoorIn;
import com.autonavi.ae.pos.LocNetworkPoiInfo;
import com.autonavi.ae.pos.LocSoftGnssAttachment;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;
import java.util.ArrayList;

public class AMapNaviCoreManager {
    public AMapNaviCoreManager() {}
    public static Object getCurrentGpsStrength() { return null; }
    public static void recordTbtOptMsg(long p0, int p1, int p2, String p3) {}
    public static void setNaviParkEnabled(boolean p0) {}
    public static void setOpenNextRoadInfo(Object p0) {}
    public static void setServiceAreaDetailsEnable(boolean p0) {}
    public static void setTheAppInForeground(boolean p0) {}
    public static void setUseSpecialVoicePackage(boolean p0) {}
    public int calculateDriveRoute(CorePoiInfo p0, CorePoiInfo p1, ArrayList<CorePoiInfo> p2, int p3) { return 0; }
    public boolean calculateTravelRoute(int p0, CorePoiInfo p1, ArrayList<CorePoiInfo> p2, CorePoiInfo p3, int p4) { return false; }
    public int calculateTravelRoute(int p0, CorePoiInfo p1, CorePoiInfo p2, Object p3) { return 0; }
    public void changeNaviPathToMainPath(long p0) {}
    public void configXMLElementAttrib(int p0, String p1, String p2, String p3) {}
    public boolean delateCustomXMLElement(int p0, String p1, String p2) { return false; }
    public boolean delateCustomXMLElementAttrib(int p0, String p1, String p2) { return false; }
    public void destroy() {}
    public int getPathCount() { return 0; }
    public String getPushDataNaviVersion() { return null; }
    public Route getRoute(int p0) { return null; }
    public String getRouteSdkVersion() { return null; }
    public String getRouteVersion() { return null; }
    public String getStructuredInfoInNavi() { return null; }
    public String getStructuredInfoInRoute() { return null; }
    public TravelRoute getTravelRoute(int p0) { return null; }
    public boolean init(InitConfig p0, NaviCoreObserverImpl p1) { return false; }
    public void insertXMLElement(int p0, String p1, String p2, String p3) {}
    public void networkCallback(int p0, int p1, byte[] p2, String p3, byte[] p4) {}
    public void pauseNavi() {}
    public void playCustomTTS(SoundInfo p0) {}
    public boolean playNaviManual() { return false; }
    public boolean playTRManual(int p0) { return false; }
    public boolean pushDriveRoute(byte[] p0, CorePoiInfo p1, CorePoiInfo p2, ArrayList<CorePoiInfo> p3, int p4) { return false; }
    public boolean pushRouteGuide(byte[] p0, byte[] p1, CorePoiInfo p2, CorePoiInfo p3, ArrayList<CorePoiInfo> p4, int p5) { return false; }
    public int reCalculateDriveRoute(Object p0, int p1) { return 0; }
    public int reCalculateTravelRoute() { return 0; }
    public void resumeNavi() {}
    public boolean selectedRouteBeforeNavi(int p0) { return false; }
    public void setAcce3D(int p0, float p1, float p2, float p3, float p4, float p5, float p6, int p7, long p8) {}
    public boolean setBroadcastMode(int p0) { return false; }
    public void setCPOrderId(String p0) {}
    public void setCPProduct(String p0) {}
    public void setCalRouteRestriction(int p0, boolean p1, int p2) {}
    public void setCompass(float p0, long p1) {}
    public void setCruiseDetectedMode(int p0) {}
    public void setDoorIn(LocDoorIn p0) {}
    public void setDriveRecalculateType(int p0) {}
    public void setETARestriction(Object p0) {}
    public void setEmulatorNaviSpeed(int p0) {}
    public void setEscortInfo(long p0) {}
    public void setExternalCloudControlConfig(String p0) {}
    public void setExternalCloudControlEnable(boolean p0) {}
    public void setGpsInfo(LocationInfo p0) {}
    public void setGyro(int p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, int p8, long p9) {}
    public void setInnerCloudControlConfig(boolean p0, boolean p1, boolean p2, boolean p3, boolean p4, boolean p5, boolean p6, boolean p7, boolean p8) {}
    public void setInnerOptRecordEnable(boolean p0) {}
    public void setIntelligentSorting(boolean p0) {}
    public void setInvokerType(int p0) {}
    public void setLabelId(String p0) {}
    public void setLocNmeaInfo(long p0, String p1) {}
    public void setMagnetic(int p0, int p1, float p2, float p3, float p4, long p5) {}
    public void setMultiPathsNaviMode(boolean p0) {}
    public void setNetworkPoiInfo(LocNetworkPoiInfo p0) {}
    public void setOnlineCarHailingType(Object p0) {}
    public void setOnlineCarHailingXML(String p0) {}
    public void setOrientation(int p0, int p1, float p2, float p3, float p4, long p5) {}
    public void setPressure(float p0, long p1) {}
    public void setRequestGridCross(boolean p0) {}
    public void setSCTXPassangerAdiu(String p0) {}
    public void setShareBizScene(boolean p0) {}
    public void setSoftGnssAttachment(LocSoftGnssAttachment p0) {}
    public void setTMCEnable(boolean p0) {}
    public void setTTSCameraIsOpen(boolean p0) {}
    public void setTTSTrafficRadioIsOpen(boolean p0) {}
    public void setTrafficSignalEnable(boolean p0) {}
    public void setTravelInfo(AMapTravelInfo p0) {}
    public void setTruckMultiPathsNaviMode(boolean p0) {}
    public void setVehicleInfo(AMapCarInfo p0) {}
    public boolean startNavi(int p0) { return false; }
    public boolean startNaviWithPath(int p0, Object p1) { return false; }
    public boolean stopNavi() { return false; }
    public void switchParallelRoad(int p0) {}
}

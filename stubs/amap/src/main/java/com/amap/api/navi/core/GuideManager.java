// Stand-in for the map SDK (navigation part): GuideManager, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.core;

import com.amap.api.navi.core.NaviController;
import com.amap.api.navi.model.AMapNaviLocation;
import com.autonavi.ae.guide.CoreNaviCongestionInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseCongestionInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.ExitDirectionInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.guide.ManeuverInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.NaviTravelDistanceInfo;
import com.autonavi.ae.guide.PathTrafficEventInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;

public class GuideManager {
    public GuideManager(NaviController p0) {}
    public void dispatchNaviCameras(NaviCameraInfo[] p0) {}
    public void dispatchNaviFacilities(NaviFacility[] p0) {}
    public AMapNaviLocation getLocation() { return null; }
    public void handleDriveIntercept(String p0) {}
    public void hideCrossImage(int p0) {}
    public void hideNaviLaneInfo() {}
    public void naviStop(int p0) {}
    public void playRing(int p0) {}
    public void playTts(SoundInfo p0) {}
    public void release() {}
    public void reroute(int p0) {}
    public void showCrossImage(CrossImageInfo p0) {}
    public void showNaviIntervalCamera(NaviCameraInfo p0, NaviCameraInfo p1, int p2) {}
    public void showNaviLaneInfo(LaneInfo p0) {}
    public void showNaviManeuver(ManeuverInfo p0, boolean p1) {}
    public void showTrafficLight() {}
    public void startGuide() {}
    public void stopGuide() {}
    public void suggestChangePath(long p0, long p1, int p2, String p3) {}
    public void updateCruiseCongestion(CruiseCongestionInfo p0) {}
    public void updateCruiseFacility(CruiseFacilityInfo[] p0) {}
    public void updateCruiseTimeAndDist(CruiseTimeAndDistInfo p0) {}
    public void updateDriveComfort(PosSignalDriveComfort p0) {}
    public void updateDriveEvent(PosSignalDriveEvent p0) {}
    public void updateElecCameraInfo(CruiseFacilityInfo[] p0) {}
    public void updateGpsSignalStrength(int p0) {}
    public void updateLocation(LocInfo p0) {}
    public void updateNaviInfo(com.autonavi.ae.guide.NaviInfo[] p0, NaviTravelDistanceInfo p1, ExitDirectionInfo p2) {}
    public void updateNaviSpeedLimitSection(int p0) {}
    public void updateParallelRoad(LocParallelRoads p0) {}
    public void updateTmcCongestion(CoreNaviCongestionInfo p0) {}
    public void updateTmcLightBar() {}
    public void updateTrafficEvent(PathTrafficEventInfo[] p0) {}
    public void updateTravelNaviInfo(NaviInfoEvent p0) {}
    public void updateTravelViaIndex(int p0) {}
    public void updateViaPass(int p0) {}
}

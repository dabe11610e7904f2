// Stand-in for the map SDK (navigation part): the guidance side of the navigation core. It turns
// the engine's guidance (remaining distance and time, matched position, end of the route) into the
// listeners' navigation events; the guidance kinds the stand-in engine does not produce (cameras,
// lanes, cross images, traffic) are accepted and ignored.
package com.amap.api.navi.core;

import com.amap.api.navi.core.NaviController;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviInfo;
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

/**
 * Only updateLocation, updateNaviInfo and naviStop raise events, each by posting a message to the
 * NaviHandler singleton; every other method is empty or only reads or sets state.
 */
public class GuideManager {
    private final NaviController core;
    private volatile AMapNaviLocation location;
    private boolean guiding;

    public GuideManager(NaviController core) {
        this.core = core;
    }
    public void dispatchNaviCameras(NaviCameraInfo[] p0) {}
    public void dispatchNaviFacilities(NaviFacility[] p0) {}
    public AMapNaviLocation getLocation() {
        return location;
    }
    public void handleDriveIntercept(String p0) {}
    public void hideCrossImage(int p0) {}
    public void hideNaviLaneInfo() {}
    /** The engine ended the navigation (reason 0: the end of the route was reached). */
    public void naviStop(int reason) {
        // The reason argument is ignored: every stop posts ARRIVE, carrying whether the core's
        // path index is 2.
        NaviHandler.getInstance().obtainMessage(NaviHandler.ARRIVE, Boolean.valueOf(core.getNaviPathIndex() == 2)).sendToTarget();
    }
    public void playRing(int p0) {}
    public void playTts(SoundInfo p0) {}
    public void release() {
        location = null;
    }
    public void reroute(int p0) {}
    public void showCrossImage(CrossImageInfo p0) {}
    public void showNaviIntervalCamera(NaviCameraInfo p0, NaviCameraInfo p1, int p2) {}
    public void showNaviLaneInfo(LaneInfo p0) {}
    public void showNaviManeuver(ManeuverInfo p0, boolean p1) {}
    public void showTrafficLight() {}
    public void startGuide() {
        guiding = true;
    }
    public void stopGuide() {
        guiding = false;
    }
    public void suggestChangePath(long p0, long p1, int p2, String p3) {}
    public void updateCruiseCongestion(CruiseCongestionInfo p0) {}
    public void updateCruiseFacility(CruiseFacilityInfo[] p0) {}
    public void updateCruiseTimeAndDist(CruiseTimeAndDistInfo p0) {}
    public void updateDriveComfort(PosSignalDriveComfort p0) {}
    public void updateDriveEvent(PosSignalDriveEvent p0) {}
    public void updateElecCameraInfo(CruiseFacilityInfo[] p0) {}
    public void updateGpsSignalStrength(int p0) {}
    public void updateLocation(LocInfo loc) {
        if (loc == null) {
            return;
        }
        AMapNaviLocation l = new AMapNaviLocation(new NaviLatLng(loc.lat, loc.lon), loc.course, loc.speed, loc.ticktime, loc.segIdx, 0, 0, loc.matched);
        location = l;
        NaviHandler.getInstance().obtainMessage(NaviHandler.LOCATION_CHANGE, l).sendToTarget();
    }
    public void updateNaviInfo(com.autonavi.ae.guide.NaviInfo[] infos, NaviTravelDistanceInfo travel, ExitDirectionInfo exit) {
        // Only the first entry is used; a null or empty array, or a null first entry, posts
        // nothing.
        if (infos == null || infos.length == 0 || infos[0] == null) {
            return;
        }
        com.autonavi.ae.guide.NaviInfo i = infos[0];
        NaviInfo info = new NaviInfo(i.routeRemainDist, i.routeRemainTime, i.curSegIdx, i.segRemainDist, new NaviLatLng(i.lat, i.lon));
        NaviHandler.getInstance().obtainMessage(NaviHandler.NAVI_INFO, info).sendToTarget();
    }
    public void updateNaviSpeedLimitSection(int p0) {}
    public void updateParallelRoad(LocParallelRoads p0) {}
    public void updateTmcCongestion(CoreNaviCongestionInfo p0) {}
    public void updateTmcLightBar() {}
    public void updateTrafficEvent(PathTrafficEventInfo[] p0) {}
    public void updateTravelNaviInfo(NaviInfoEvent p0) {}
    public void updateTravelViaIndex(int p0) {}
    public void updateViaPass(int p0) {}
}

// Stand-in for the map SDK (navigation part): RouteManager, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.core;

import android.content.Context;
import com.amap.api.navi.core.NaviController;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.RouteNotifyData;
import java.util.List;
import java.util.Map;

public class RouteManager {
    public RouteManager(Context p0, NaviController p1) {}
    public void clearRoutes() {}
    public NaviPath getCurrentPath() { return null; }
    public List<AMapNaviGuide> getGuideList() { return null; }
    public Map<Integer, NaviPath> getPaths() { return null; }
    public void handleNewRouteError(CalcRouteInfo p0) {}
    public void handleRouteNotify(RouteNotifyData p0) {}
    public void refreshPaths() {}
    public void release() {}
    public void setPathGroup(AMapNaviPathGroup p0) {}
    public void start() {}
    public void stop() {}
    public void updateBackupRoute(long[] p0) {}
    public void updateCurrentRoute(int p0, boolean p1) {}
    public void updateMultiRouteData(int p0, boolean p1) {}
    public void updateTrafficStatus() {}
    public void updateNotMultiRouteData(int p0, int p1, int p2, int p3) {}
}

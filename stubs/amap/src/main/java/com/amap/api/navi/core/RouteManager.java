// Stand-in for the map SDK (navigation part): the route side of the navigation core. It turns the
// engine's route data into the routes the pages show (AMapNaviPath, with one step per straight
// segment) and tells the listeners that the calculation succeeded or failed.
package com.amap.api.navi.core;

import android.content.Context;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.route.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RouteManager {
    private final NaviController core;
    private final Map<Integer, NaviPath> paths = new LinkedHashMap<>();
    private NaviPath currentPath;
    private boolean guiding;

    public RouteManager(Context context, NaviController core) {
        this.core = core;
    }

    /** The engine has a new route (a single one): it becomes the current path. */
    public void updateNotMultiRouteData(int routeIndex, int routeType, int routeColor, int requestId) {
        Route route = core.getRoute(routeIndex);
        if (route == null) {
            return;
        }
        NaviPath path = new NaviPath();
        path.amapNaviPath = toPath(route);
        synchronized (paths) {
            paths.clear();
            paths.put((int) route.id, path);
            currentPath = path;
        }
        AMapCalcRouteResult result = new AMapCalcRouteResult(0);
        result.setRouteid(new int[]{(int) route.id});
        result.setRouteRequestId(requestId);
        NaviHandler.getInstance().obtainMessage(NaviHandler.CALCULATE_SUCCESS, result).sendToTarget();
    }

    public void updateMultiRouteData(int routeIndex, boolean isMulti) {
        updateNotMultiRouteData(routeIndex, 0, 0, 0);
    }

    /** The engine switched to another of the calculated routes. */
    public void updateCurrentRoute(int routeId, boolean needUpdate) {
        synchronized (paths) {
            if (paths.containsKey(routeId)) {
                currentPath = paths.get(routeId);
            }
        }
    }

    public void updateBackupRoute(long[] routeIds) {
    }

    public void handleNewRouteError(CalcRouteInfo info) {
        AMapCalcRouteResult result = new AMapCalcRouteResult(info == null ? 19 : info.errorCode);
        result.setErrorDescription("route error " + result.getErrorCode());
        NaviHandler.getInstance().obtainMessage(NaviHandler.CALCULATE_FAILURE, result).sendToTarget();
    }

    public void handleRouteNotify(RouteNotifyData data) {
    }

    public Map<Integer, NaviPath> getPaths() {
        synchronized (paths) {
            return new LinkedHashMap<>(paths);
        }
    }

    public NaviPath getCurrentPath() {
        return currentPath;
    }

    public List<AMapNaviGuide> getGuideList() {
        return Collections.emptyList();
    }

    public void setPathGroup(AMapNaviPathGroup group) {
        if (group != null && group.getMainPath() != null) {
            NaviPath path = new NaviPath();
            path.amapNaviPath = group.getMainPath();
            synchronized (paths) {
                paths.put((int) group.getMainPath().getPathid(), path);
                currentPath = path;
            }
        }
    }

    public void clearRoutes() {
        synchronized (paths) {
            paths.clear();
            currentPath = null;
        }
    }

    /** The paths are rebuilt from the engine's routes. */
    public void refreshPaths() {
        for (int i = 0; i < core.getPathCount(); i++) {
            Route route = core.getRoute(i);
            if (route != null && !paths.containsKey((int) route.id)) {
                updateNotMultiRouteData(i, 0, 0, 0);
            }
        }
    }

    /** Traffic is not modelled: nothing to update. */
    public void updateTrafficStatus() {
    }

    public void start() {
        guiding = true;
    }

    public void stop() {
        guiding = false;
    }

    public void release() {
        clearRoutes();
    }

    static AMapNaviPath toPath(Route route) {
        List<AMapNaviStep> steps = new ArrayList<>();
        for (int i = 0; i < route.segmentLengths.length; i++) {
            List<NaviLatLng> coords = new ArrayList<>();
            coords.add(route.points.get(i));
            coords.add(route.points.get(i + 1));
            int length = (int) Math.round(route.segmentLengths[i]);
            int time = route.length == 0 ? 0 : (int) Math.round((double) route.time * route.segmentLengths[i] / route.length);
            steps.add(new AMapNaviStep(coords, length, time));
        }
        return new AMapNaviPath(route.id, new ArrayList<>(route.points), steps, route.length, route.time);
    }
}

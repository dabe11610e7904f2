// Stand-in for the map SDK (navigation part): how the route is drawn (line width, arrow colours,
// traffic colours, camera marks); null/0 means the engine's default.
package com.amap.api.navi.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import java.util.List;

/**
 * This stub has only getters, so every option keeps its default here; the SDK's
 * RouteOverlayOptions also has setters to change them.
 */
public class RouteOverlayOptions {
    private int lineWidth;
    private int arrowColor = 0xFFFFFFFF;
    private int arrowSideColor = 0xFF3A7DD8;
    private boolean turnArrowIs3D = true;
    private boolean showCameOnRoute = true;
    private Bitmap arrowOnTrafficRoute;
    private Rect rect;
    private CoreRouteDashedLineColor dashedLineColor;
    private CoreRoutePassLineColor routeGreyColor;
    private List<CoreRouteTrafficStatusColor> routeStatusColor;

    public int getLineWidth() {
        return lineWidth;
    }

    public int getArrowColor() {
        return arrowColor;
    }

    public int getArrowSideColor() {
        return arrowSideColor;
    }

    public boolean isTurnArrowIs3D() {
        return turnArrowIs3D;
    }

    public boolean isShowCameOnRoute() {
        return showCameOnRoute;
    }

    public Bitmap getArrowOnTrafficRoute() {
        return arrowOnTrafficRoute;
    }

    public Rect getRect() {
        return rect;
    }

    public CoreRouteDashedLineColor getDashedLineColor() {
        return dashedLineColor;
    }

    public CoreRoutePassLineColor getRouteGreyColor() {
        return routeGreyColor;
    }

    public List<CoreRouteTrafficStatusColor> getRouteStatusColor() {
        return routeStatusColor;
    }
}

// Stand-in for the map SDK (navigation part): RouteOverlayOptions, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRoutePassLineColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import java.util.List;

public class RouteOverlayOptions {
    public RouteOverlayOptions() {}
    public Object getArrowColor() { return null; }
    public Bitmap getArrowOnTrafficRoute() { return null; }
    public Object getArrowSideColor() { return null; }
    public CoreRouteDashedLineColor getDashedLineColor() { return null; }
    public int getLineWidth() { return 0; }
    public Rect getRect() { return null; }
    public CoreRoutePassLineColor getRouteGreyColor() { return null; }
    public List<CoreRouteTrafficStatusColor> getRouteStatusColor() { return null; }
    public boolean isShowCameOnRoute() { return false; }
    public Object isTurnArrowIs3D() { return null; }
}

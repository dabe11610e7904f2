// Stand-in for the map SDK (navigation part): CoreRouteArrowStyle, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.maps;

public class CoreRouteArrowStyle {
    public CoreRouteArrowStyle() {}
    public boolean is3d;
    public int surfaceColor;
    public int wallColor;
    public int width;
}

// Stand-in for the map SDK (navigation part): CoreRouteArrowStyle, with the members the navigation code calls.
package com.autonavi.ae.maps;

public class CoreRouteArrowStyle {
    public CoreRouteArrowStyle() {}
    public boolean is3d;
    public int surfaceColor;
    public int wallColor;
    public int width;
}

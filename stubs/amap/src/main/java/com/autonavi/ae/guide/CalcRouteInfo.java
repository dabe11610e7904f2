// Stand-in for the map SDK (navigation part): CalcRouteInfo, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class CalcRouteInfo {
    public int errorCode;
    public int mode;
    public int state;
    public int type;
}

// Stand-in for the map SDK (navigation part): CalcRouteInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.guide;

public class CalcRouteInfo {
    public int errorCode;
    public int mode;
    public int state;
    public int type;
}

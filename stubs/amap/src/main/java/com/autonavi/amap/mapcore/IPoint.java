// Stand-in for the map SDK (navigation part): IPoint, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.mapcore;

public class IPoint {
    public IPoint() {}
    public double x;
    public double y;
}

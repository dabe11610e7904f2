// Stand-in for the map SDK (navigation part): MapProjection, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.mapcore;

public class MapProjection {
    public static void lonlat2Geo(Object p0, Object p1, IPoint p2) {}
}

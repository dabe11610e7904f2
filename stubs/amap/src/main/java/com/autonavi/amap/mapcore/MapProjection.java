// Stand-in for the map SDK (navigation part): MapProjection, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.mapcore;

public class MapProjection {
    public static void lonlat2Geo(double lon, double lat, IPoint out) {
        out.x = (int) Math.round((lon + 180.0) / 360.0 * (1 << 20) * 256);
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        out.y = (int) Math.round((0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * (1 << 20) * 256);
    }
}

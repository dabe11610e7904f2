// Stand-in for the map SDK (navigation part): map projection of the engine: longitude/latitude to
// the engine's world pixel coordinates (Web Mercator, zoom 20, 256-pixel tiles).
package com.autonavi.amap.mapcore;

public class MapProjection {
    private static final double WORLD = 256.0 * (1 << 20);

    public static void lonlat2Geo(double lon, double lat, IPoint out) {
        out.x = (int) Math.round((lon + 180.0) / 360.0 * WORLD);
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        out.y = (int) Math.round((0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * WORLD);
    }
}

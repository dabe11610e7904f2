// Stand-in for the map SDK (navigation part): holds the altitude of the last location fix.
package com.amap.api.navi.core;

public class k {
    private static volatile double altitude;

    public static void a(double value) {
        altitude = value;
    }

    public static double a() {
        return altitude;
    }
}

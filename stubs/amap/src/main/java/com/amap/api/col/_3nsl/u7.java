// Stand-in for the map SDK (navigation part): switch checked before the 3D car-up map mode.
package com.amap.api.col._3nsl;

public class u7 {
    public static boolean a() {
        return true;
    }
}

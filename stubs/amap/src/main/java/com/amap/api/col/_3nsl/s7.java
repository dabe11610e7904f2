// Stand-in for the map SDK (navigation part): feature switches (all off in the stand-in).
package com.amap.api.col._3nsl;

public class s7 {
    public static boolean b() {
        return false;
    }

    public static boolean c() {
        return false;
    }

    public static boolean d() {
        return false;
    }

    public static boolean e() {
        return false;
    }
}

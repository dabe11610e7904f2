// Stand-in for the map SDK (navigation part): AMapNaviLogger, with the members the navigation code calls.
package com.autonavi.amap.navicore;

public class AMapNaviLogger {
    public static void flush() {}
    public static String getTreadId() { return null; }
    public static void nativeInit() {}
}

// Stand-in for the map SDK (navigation part): AMapNaviLogger, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.navicore;

public class AMapNaviLogger {
    public static void flush() {}
    public static String getTreadId() { return null; }
    public static void nativeInit() {}
}

// Stand-in for the map SDK (navigation part): CruiseTimeAndDistInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.guide;

public class CruiseTimeAndDistInfo {
    public int driveDist;
    public int driveTime;
}

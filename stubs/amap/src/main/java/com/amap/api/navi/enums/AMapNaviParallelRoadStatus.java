// Stand-in for the map SDK (navigation part): AMapNaviParallelRoadStatus, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
    public int getmElevatedRoadStatusFlag() { return 0; }
    public int getmParallelRoadStatusFlag() { return 0; }
}

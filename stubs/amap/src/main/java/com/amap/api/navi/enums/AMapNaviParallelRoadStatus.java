// Stand-in for the map SDK (navigation part): AMapNaviParallelRoadStatus, with the members the navigation code calls.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
    public int getmElevatedRoadStatusFlag() { return 0; }
    public int getmParallelRoadStatusFlag() { return 0; }
}

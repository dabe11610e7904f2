// Stand-in for the map SDK (navigation part): LocNetworkPoiInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.pos;

public class LocNetworkPoiInfo {
    public LocNetworkPoiInfo() {}
    public String indoorFloor;
    public String indoorPoiId;
    public String semantic;
    public long ticktime;
}

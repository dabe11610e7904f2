// Stand-in for the map SDK (navigation part): LocNetworkPoiInfo, with the members the navigation code calls.
package com.autonavi.ae.pos;

public class LocNetworkPoiInfo {
    public LocNetworkPoiInfo() {}
    public String indoorFloor;
    public String indoorPoiId;
    public String semantic;
    public long ticktime;
}

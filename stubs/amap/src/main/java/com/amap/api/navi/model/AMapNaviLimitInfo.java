// Stand-in for the map SDK (navigation part): a limit on the route (height, weight; type 81/82) at a point.
package com.amap.api.navi.model;

public class AMapNaviLimitInfo {
    public byte type;
    public double latitude;
    public double longitude;
}

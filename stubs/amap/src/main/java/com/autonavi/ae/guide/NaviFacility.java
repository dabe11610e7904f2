// Stand-in for the map SDK (navigation part): NaviFacility, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.guide;

public class NaviFacility {
    public double lat;
    public double lon;
    public String name;
    public int remainDist;
    public int type;
}

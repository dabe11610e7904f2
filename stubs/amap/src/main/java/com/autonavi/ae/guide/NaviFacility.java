// Stand-in for the map SDK (navigation part): NaviFacility, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class NaviFacility {
    public double lat;
    public double lon;
    public String name;
    public int remainDist;
    public int type;
}

// Stand-in for the map SDK (navigation part): LocDoorIn, with the members the navigation code calls.
package com.autonavi.ae.pos;

public class LocDoorIn {
    public LocDoorIn() {}
    public int code;
    public int coorSys;
    public String floor;
    public double lat;
    public double lon;
    public String poiId;
    public long ticktime;
    public int zLevel;
}

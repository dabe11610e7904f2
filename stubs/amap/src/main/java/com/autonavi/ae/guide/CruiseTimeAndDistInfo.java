// Stand-in for the map SDK (navigation part): CruiseTimeAndDistInfo, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class CruiseTimeAndDistInfo {
    public int driveDist;
    public int driveTime;
}

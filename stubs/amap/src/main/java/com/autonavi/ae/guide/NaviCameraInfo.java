// Stand-in for the map SDK (navigation part): NaviCameraInfo, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class NaviCameraInfo {
    public int distance;
    public int intervalAverageSpeed;
    public int intervalLength;
    public int intervalReasonableSpeedInRemainDist;
    public int intervalRemainDistance;
    public double lat;
    public double lon;
    public int roadClass;
    public int speed;
    public int type;
}

// Stand-in for the map SDK (navigation part): the engine's guidance state at one moment of a navigation.
package com.autonavi.ae.guide;

public class NaviInfo {
    /** Remaining distance (metres) and time (seconds) to the end. */
    public int routeRemainDist;
    public int routeRemainTime;
    /** Current segment (step) and the distance left on it. */
    public int curSegIdx;
    public int segRemainDist;
    public double lat;
    public double lon;
}

// Stand-in for the map SDK (navigation part): the engine's matched position (on the route).
package com.autonavi.ae.pos;

public class LocInfo {
    public double lat;
    public double lon;
    /** Course in degrees, speed in km/h. */
    public float course;
    public float speed;
    public long ticktime;
    public int segIdx;
    public boolean matched;
}

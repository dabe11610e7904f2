// Stand-in for the map SDK (navigation part): the car's position as the navigation sees it
// (matched to the route: step, link and point index).
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float bearing;
    private final float speed;
    private final long time;
    private final int curStepIndex;
    private final int curLinkIndex;
    private final int curPointIndex;
    private final boolean matchNaviPath;
    private float accuracy;
    private int locationType;

    public AMapNaviLocation(NaviLatLng coord, float bearing, float speed, long time, int curStepIndex, int curLinkIndex,
                            int curPointIndex, boolean matchNaviPath) {
        this.coord = coord;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
        this.curStepIndex = curStepIndex;
        this.curLinkIndex = curLinkIndex;
        this.curPointIndex = curPointIndex;
        this.matchNaviPath = matchNaviPath;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }

    /** The bearing of the road at the position (the car's bearing when matched). */
    public float getRoadBearing() {
        return bearing;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public int getCurStepIndex() {
        return curStepIndex;
    }

    public int getCurLinkIndex() {
        return curLinkIndex;
    }

    public int getCurPointIndex() {
        return curPointIndex;
    }

    public boolean isMatchNaviPath() {
        return matchNaviPath;
    }

    public float getAccuracy() {
        return accuracy;
    }

    /** 1 = GPS, 2 = emulated. */
    public int getLocationType() {
        return locationType;
    }
}

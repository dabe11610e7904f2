// Stand-in for the map SDK (navigation part): the navigation's guidance at one moment: what is left of the route and of the step.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int curStep;
    private final int curStepRetainDistance;
    private final NaviLatLng coord;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int curStep, int curStepRetainDistance, NaviLatLng coord) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStep = curStep;
        this.curStepRetainDistance = curStepRetainDistance;
        this.coord = coord;
    }

    /** Metres left to the end. */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }
}

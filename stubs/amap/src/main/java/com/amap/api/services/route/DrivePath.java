// Stand-in for the map SDK's DrivePath: one driving route, its length (metres), time (seconds),
// tolls (yuan) and steps.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final float distance;
    private final long duration;
    private final float tolls;
    private final List<DriveStep> steps;

    public DrivePath(float distance, long duration, float tolls, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.tolls = tolls;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public float getTolls() {
        return tolls;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}

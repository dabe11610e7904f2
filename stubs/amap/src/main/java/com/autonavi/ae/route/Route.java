// Stand-in for the map SDK (navigation part): a route the engine calculated: its points in order (start, way points, end), the length
// of each straight segment between them, and the totals.
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class Route {
    public final long id;
    public final List<NaviLatLng> points;
    /** Length of segment i (points i to i+1) in metres. */
    public final double[] segmentLengths;
    /** Total length in metres and time in seconds. */
    public final int length;
    public final int time;

    public Route(long id, List<NaviLatLng> points, double[] segmentLengths, int length, int time) {
        this.id = id;
        this.points = points;
        this.segmentLengths = segmentLengths;
        this.length = length;
        this.time = time;
    }
}

// Stand-in for the map SDK's DriveRouteResult: the routes found for a driving query.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {
    /**
     * The stored query has no getter here, unlike the SDK class, which offers getDriveQuery.
     */
    private final RouteSearch.DriveRouteQuery driveQuery;
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;
    private final List<DrivePath> paths;

    public DriveRouteResult(RouteSearch.DriveRouteQuery driveQuery, LatLonPoint startPos,
                            LatLonPoint targetPos, List<DrivePath> paths) {
        this.driveQuery = driveQuery;
        this.startPos = startPos;
        this.targetPos = targetPos;
        this.paths = paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}

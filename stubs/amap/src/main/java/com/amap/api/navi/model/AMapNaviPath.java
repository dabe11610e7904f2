// Stand-in for the map SDK (navigation part): a calculated route (its points, steps, length,
// time, bounds) with what the route carries (limits, forbidden turns, restrictions, incidents).
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private final long pathid;
    private final List<NaviLatLng> coordList;
    private final List<AMapNaviStep> steps;
    private final int allLength;
    private final int allTime;
    private final List<AMapNaviLimitInfo> limitInfos = new ArrayList<>();
    private final List<AMapNaviForbiddenInfo> forbiddenInfos = new ArrayList<>();
    private final List<AMapTrafficIncidentInfo> trafficIncidentInfo = new ArrayList<>();
    /**
     * Nothing in this stub sets the route type, toll or label, nor fills the limit, forbidden and
     * incident lists or the restriction, so they stay 0, empty or null; in the SDK the engine
     * fills them for each route.
     */
    private int routeType;
    private int tollCost;
    private String labelId = "";
    private AMapRestrictionInfo restrictionInfo;

    public AMapNaviPath(long pathid, List<NaviLatLng> coordList, List<AMapNaviStep> steps, int allLength, int allTime) {
        this.pathid = pathid;
        this.coordList = coordList;
        this.steps = steps;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public long getPathid() {
        return pathid;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    /** Length in metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Time in seconds. */
    public int getAllTime() {
        return allTime;
    }

    public int getRouteType() {
        return routeType;
    }

    public int getTollCost() {
        return tollCost;
    }

    public String getLabelId() {
        return labelId;
    }

    public LatLngBounds getBoundsForPath() {
        if (coordList.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (NaviLatLng p : coordList) {
            b.include(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return b.build();
    }

    public NaviLatLng getCenterForPath() {
        LatLngBounds bounds = getBoundsForPath();
        if (bounds == null) {
            return null;
        }
        LatLng c = bounds.getCenter();
        return new NaviLatLng(c.latitude, c.longitude);
    }

    /** Where a walk to the car's route starts (none on a driving route). */
    public NaviLatLng getCarToFootPoint() {
        return null;
    }

    /** Ferry points of the route (none). */
    public List<NaviLatLng> getCarToFairwayPointList() {
        return null;
    }

    public List<AMapNaviLimitInfo> getLimitInfos() {
        return limitInfos;
    }

    public List<AMapNaviForbiddenInfo> getForbiddenInfos() {
        return forbiddenInfos;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }

    public List<AMapTrafficIncidentInfo> getTrafficIncidentInfo() {
        return trafficIncidentInfo;
    }
}

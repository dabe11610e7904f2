// Stand-in for the map SDK (navigation part): the travel (non-driving) kind of the navigation.
package com.amap.api.navi.model;

public class AMapTravelInfo {
    private final int travelType;

    public AMapTravelInfo(int travelType) {
        this.travelType = travelType;
    }

    public int getTravelType() {
        return travelType;
    }
}

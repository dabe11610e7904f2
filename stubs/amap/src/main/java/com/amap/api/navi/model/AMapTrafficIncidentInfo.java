// Stand-in for the map SDK (navigation part): a traffic incident on the route (type and place).
package com.amap.api.navi.model;

public class AMapTrafficIncidentInfo {
    private final int type;
    private final double latitude;
    private final double longitude;

    public AMapTrafficIncidentInfo(int type, double latitude, double longitude) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

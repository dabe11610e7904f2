// Stand-in for the map SDK (navigation part): AMapTrafficIncidentInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapTrafficIncidentInfo {
    public Object getLatitude() { return null; }
    public Object getLongitude() { return null; }
    public int getType() { return 0; }
}

// Stand-in for the map SDK (navigation part): AMapNaviLocation, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    public String getAccuracy() { return null; }
    public float getBearing() { return 0; }
    public NaviLatLng getCoord() { return null; }
    public Object getCurLinkIndex() { return null; }
    public String getCurPointIndex() { return null; }
    public Object getCurStepIndex() { return null; }
    public String getLocationType() { return null; }
    public String getRoadBearing() { return null; }
    public String getSpeed() { return null; }
    public String getTime() { return null; }
    public String isMatchNaviPath() { return null; }
}

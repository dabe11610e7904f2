// Stand-in for the map SDK (navigation part): AMapNaviStep, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapNaviStep {
    public Object getLinks() { return null; }
    public Object getTrafficLightNumber() { return null; }
}

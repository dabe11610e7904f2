// Stand-in for the map SDK (navigation part): a forbidden turn on the route at a point.
package com.amap.api.navi.model;

public class AMapNaviForbiddenInfo {
    public int forbiddenType;
    public double latitude;
    public double longitude;
}

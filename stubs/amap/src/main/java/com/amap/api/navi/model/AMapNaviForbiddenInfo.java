// Stand-in for the map SDK (navigation part): AMapNaviForbiddenInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapNaviForbiddenInfo {
    public int forbiddenType;
    public Object latitude;
    public Object longitude;
}

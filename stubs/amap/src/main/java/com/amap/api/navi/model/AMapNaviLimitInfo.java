// Stand-in for the map SDK (navigation part): AMapNaviLimitInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapNaviLimitInfo {
    public Object latitude;
    public Object longitude;
    public byte type;
}

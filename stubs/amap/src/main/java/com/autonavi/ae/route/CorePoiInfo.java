// Stand-in for the map SDK (navigation part): CorePoiInfo, with the members the navigation code calls.
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;

public class CorePoiInfo {
    public CorePoiInfo() {}
    public NaviLatLng enterLocPoint;
    public NaviLatLng locPoint;
    public String mid;
    public String name;
    public String parentID;
    public float startAngle;
    public String typeCode;
}

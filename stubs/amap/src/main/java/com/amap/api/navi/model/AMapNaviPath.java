// Stand-in for the map SDK (navigation part): AMapNaviPath, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLngBounds;
import java.util.List;

public class AMapNaviPath {
    public int getAllLength() { return 0; }
    public String getAllTime() { return null; }
    public LatLngBounds getBoundsForPath() { return null; }
    public List<NaviLatLng> getCarToFairwayPointList() { return null; }
    public NaviLatLng getCarToFootPoint() { return null; }
    public NaviLatLng getCenterForPath() { return null; }
    public List<AMapNaviForbiddenInfo> getForbiddenInfos() { return null; }
    public String getLabelId() { return null; }
    public List<AMapNaviLimitInfo> getLimitInfos() { return null; }
    public long getPathid() { return 0; }
    public AMapRestrictionInfo getRestrictionInfo() { return null; }
    public List<AMapNaviStep> getSteps() { return null; }
    public int getTollCost() { return 0; }
    public List<AMapTrafficIncidentInfo> getTrafficIncidentInfo() { return null; }
}

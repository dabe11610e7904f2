// Stand-in for the map SDK (navigation part): AMapTravelInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapTravelInfo {
}

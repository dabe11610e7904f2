// Stand-in for the map SDK (navigation part): AMapRestrictionInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapRestrictionInfo {
}

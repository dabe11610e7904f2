// Stand-in for the map SDK (navigation part): AMapServiceAreaInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}

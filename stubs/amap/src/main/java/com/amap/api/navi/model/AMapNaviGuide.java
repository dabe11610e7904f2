// Stand-in for the map SDK (navigation part): AMapNaviGuide, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapNaviGuide {
}

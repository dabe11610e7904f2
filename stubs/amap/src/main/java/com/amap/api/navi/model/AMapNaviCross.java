// Stand-in for the map SDK (navigation part): AMapNaviCross, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapNaviCross {
}

// Stand-in for the map SDK (navigation part): InnerNaviInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class InnerNaviInfo {
}

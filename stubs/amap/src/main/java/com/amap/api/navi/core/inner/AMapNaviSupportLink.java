// Stand-in for the map SDK (navigation part): AMapNaviSupportLink, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.core.inner;

public class AMapNaviSupportLink {
}

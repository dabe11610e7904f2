// Stand-in for the map SDK (navigation part): AMapCalculateRouteListener, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

public interface AMapCalculateRouteListener {
    void onCalculateInvoke(int p0);
}

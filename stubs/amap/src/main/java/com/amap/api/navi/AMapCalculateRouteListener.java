// Stand-in for the map SDK (navigation part): hears that a route calculation was started (0) or refused (an error code).
package com.amap.api.navi;

public interface AMapCalculateRouteListener {
    void onCalculateInvoke(int code);
}

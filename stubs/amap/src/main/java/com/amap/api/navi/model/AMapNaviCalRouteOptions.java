// Stand-in for the map SDK (navigation part): AMapNaviCalRouteOptions, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

import com.amap.api.navi.enums.InvokerType;

public class AMapNaviCalRouteOptions {
    public AMapNaviCalRouteOptions(int p0, InvokerType p1) {}
}

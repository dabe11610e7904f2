// Stand-in for the map SDK (navigation part): options of a route calculation (strategy, and who asks: planning or navigation).
package com.amap.api.navi.model;

import com.amap.api.navi.enums.InvokerType;

public class AMapNaviCalRouteOptions {
    private final int strategy;
    private final InvokerType invokerType;

    public AMapNaviCalRouteOptions(int strategy, InvokerType invokerType) {
        this.strategy = strategy;
        this.invokerType = invokerType;
    }

    public int getStrategy() {
        return strategy;
    }

    public InvokerType getInvokerType() {
        return invokerType;
    }
}

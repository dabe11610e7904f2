/*
 * Bridges the sliding tab layout to owner: selectRoute(index) returns whatever owner.c(index)
 * gives, while drawRoutes does nothing.
 */
package com.amap.api.navi.custom;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.SlidingTabLayout;

/**
 * 路线选择TabLayout的回调接口，selectRoute 委托至 v.c。
 */
class RouteTabCallback implements SlidingTabLayout.ISlidingCallback {
    final v owner;

    RouteTabCallback(v owner) {
        this.owner = owner;
    }

    @Override
    public AMapNaviPath selectRoute(int index) {
        return this.owner.c(index);
    }

    @Override
    public void drawRoutes(int selectedIndex, AMapNaviPath path) {
    }
}

// Stand-in for the map SDK (navigation part): routes events of the pages back to the navigation controller.
package com.amap.api.navi.custom;

public class NaviEventDispatcher {
    final AMapNaviViewController controller;

    public NaviEventDispatcher(AMapNaviViewController controller) {
        this.controller = controller;
    }
}

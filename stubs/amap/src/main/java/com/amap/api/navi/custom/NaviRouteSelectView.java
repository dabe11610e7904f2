// Stand-in for the map SDK (navigation part): the route selection page the controller shows before navigating (routes drawn by the
// map; the page keeps the chosen route and the parameters it was opened with).
package com.amap.api.navi.custom;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class NaviRouteSelectView extends BaseNaviView {
    int selectedRoute = -1;
    LatLng myLocation;

    public NaviRouteSelectView(Context context) {
        super(context);
    }

    public void onMyLocationChanged(int errorCode, LatLng latLng) {
        if (errorCode == 0) {
            this.myLocation = latLng;
        }
    }

    public void onStrategyChanged() {
        this.selectedRoute = -1;
    }

    public void selectRoute(int routeId) {
        this.selectedRoute = routeId;
    }
}

// Stand-in for the map SDK (navigation part): the base of the pages the navigation controller shows (navigation, route
// selection, search). Events from the controller arrive here; the pages take the ones they need.
package com.amap.api.navi.custom;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.AMapCalcRouteResult;

public class BaseNaviView extends FrameLayout {
    protected NaviEventDispatcher dispatcher;
    protected NaviViewOptions settings;
    protected Bundle params;

    public BaseNaviView(Context context) {
        super(context);
    }

    public void setDispatcher(NaviEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public void applySettings(NaviViewOptions settings) {
        this.settings = settings;
    }

    /** Whether the page handled the back key. */
    public boolean onBackPressed() {
        return false;
    }

    public void destroy() {
        this.dispatcher = null;
    }

    public void onArriveEnd() {
    }

    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    public void onCameraChange(CameraPosition position) {
    }

    public void onCameraChangeFinish(CameraPosition position) {
    }

    public void onMarkerClick(Marker marker) {
    }

    public void onPlayRing(int type) {
    }

    public void refreshLayout() {
    }

    public void setEagleMapVisible(boolean visible) {
    }
}

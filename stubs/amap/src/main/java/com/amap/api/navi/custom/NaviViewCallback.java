// Stand-in for the map SDK (navigation part): NaviViewCallback, with the members the navigation code calls.
package com.amap.api.navi.custom;

import android.view.MotionEvent;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public interface NaviViewCallback {
    void onCameraChange(CameraPosition position);
    void onCameraChangeFinish(CameraPosition position);
    void onMapLoaded();
    void onMapShowModeChanged(int mode);
    boolean onMarkerClick(Marker marker);
    void onNaviRouteHighlightChange(long pathId, int type);
    void onPolylineClick(Polyline polyline);
    void onTouch(MotionEvent event);
    void showOrHideCrossImage(boolean visible);
    void speedViewShowOrHideIntervalSegment(boolean show, float speed);
}

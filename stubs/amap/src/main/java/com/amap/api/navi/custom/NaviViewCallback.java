// Stand-in for the map SDK (navigation part): NaviViewCallback, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.custom;

import android.view.MotionEvent;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public interface NaviViewCallback {
    void onCameraChange(CameraPosition p0);
    void onCameraChangeFinish(CameraPosition p0);
    void onMapLoaded();
    void onMapShowModeChanged(int p0);
    boolean onMarkerClick(Marker p0);
    void onNaviRouteHighlightChange(long p0, int p1);
    void onPolylineClick(Polyline p0);
    void onTouch(MotionEvent p0);
    void showOrHideCrossImage(boolean p0);
    void speedViewShowOrHideIntervalSegment(boolean p0, float p1);
}

// Stand-in for the map SDK (navigation part): the base of the SDK's own navigation and route pages. It turns the controller's events
// into the pages' short callbacks: a(AMapCalcRouteResult) failure, b(AMapCalcRouteResult) success,
// a(CameraPosition)/b(CameraPosition) camera moving/moved, a(Marker) marker tap, a(int) ring,
// a(boolean) eagle map, a(f) options, a() arrival, b() layout refresh.
package com.amap.api.navi.custom;

import android.content.Context;
import android.content.res.Configuration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.AMapCalcRouteResult;

public class b extends BaseNaviView {
    protected boolean landscape;
    protected boolean crossImageVisible;
    protected boolean highSpeedSegment;
    protected float segmentSpeed;

    public b(Context context) {
        super(context);
    }

    @Override
    public void applySettings(NaviViewOptions settings) {
        super.applySettings(settings);
        if (settings == null) {
            return;
        }
        f options = new f();
        options.b = settings.trafficLayerEnabled;
        options.f = settings.eagleMapVisible;
        options.i = settings.routeStrategy;
        options.j = settings.broadcastMode;
        options.n = settings.autoChangeZoom;
        a(options);
    }

    @Override
    public void onArriveEnd() {
        a();
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        a(result);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        b(result);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        a(position);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        b(position);
    }

    @Override
    public void onMarkerClick(Marker marker) {
        a(marker);
    }

    @Override
    public void onPlayRing(int type) {
        a(type);
    }

    @Override
    public void refreshLayout() {
        b();
    }

    @Override
    public void setEagleMapVisible(boolean visible) {
        a(visible);
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setCrossImageVisible(boolean visible) {
        this.crossImageVisible = visible;
    }

    public void speedViewShowOrHideIntervalSegment(boolean show, float speed) {
        this.highSpeedSegment = show;
        this.segmentSpeed = speed;
    }

    public void a() {
    }

    public void a(AMapCalcRouteResult result) {
    }

    public void a(CameraPosition position) {
    }

    public boolean a(Marker marker) {
        return false;
    }

    public void a(boolean eagle) {
    }

    public void a(f options) {
    }

    public void a(int ringType) {
    }

    public void b() {
    }

    public void b(AMapCalcRouteResult result) {
    }

    public void b(CameraPosition position) {
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

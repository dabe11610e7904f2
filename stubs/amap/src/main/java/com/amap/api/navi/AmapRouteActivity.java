// Stand-in for the map SDK's AmapRouteActivity, the host of its route/navigation pages, started by
// AmapNaviPage.showRouteActivity with the points in its extras ("start_poi", "end_poi", "ways" as
// NaviPoi, "page_type"). It builds a FrameLayout for AMapNaviViewController, hands it the points
// with the bundle keys the controller reads and forwards its lifecycle. Opened on the navigation
// page it calculates the drive route at once and starts a GPS navigation when the route is there.
package com.amap.api.navi;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.amap.api.navi.custom.AMapNaviViewController;
import com.amap.api.navi.model.AMapCalcRouteResult;

public class AmapRouteActivity extends Activity {
    private AMapNaviViewController controller;
    private AMapNavi navi;
    private AmapPageType pageType = AmapPageType.ROUTE;

    /** Starts the navigation once the route of a page opened on NAVI is calculated. */
    private final SimpleNaviListener startWhenCalculated = new SimpleNaviListener() {
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            navi.removeAMapNaviListener(this);
            navi.startNavi(AMapNavi.NAVI_GPS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        args.setClassLoader(getClassLoader());
        if (args.getSerializable("page_type") instanceof AmapPageType) {
            pageType = (AmapPageType) args.getSerializable("page_type");
        }
        try {
            navi = AMapNavi.getInstance(this);
        } catch (Exception e) {
            finish();
            return;
        }
        controller = new AMapNaviViewController(container);
        controller.setViewOptions(new AMapNaviViewOptions());
        controller.onCreate(args, this, pageType);
        if (pageType == AmapPageType.NAVI) {
            navi.addAMapNaviListener(startWhenCalculated);
            controller.calculateRoute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (controller != null) {
            controller.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (controller != null) {
            controller.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (controller != null) {
            controller.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (controller != null) {
            controller.onConfigurationChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (controller == null || !controller.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (navi != null) {
            navi.removeAMapNaviListener(startWhenCalculated);
            navi.stopNavi();
        }
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }
}

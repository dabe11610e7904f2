// Stand-in for the map SDK's AmapNaviPage: opens the SDK's own route/navigation screen
// (AmapRouteActivity) for the given start, waypoints and end, and keeps the app's callback for the
// pages. The activity gets the points as NaviPoi extras "start_poi", "end_poi" and "ways", and the
// kinds as "navi_type" and "page_type".
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private INaviInfoCallback callback;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public INaviInfoCallback getCallback() {
        return callback;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(context, AmapRouteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (params != null) {
            intent.putExtra("start_poi", toNaviPoi(params.getStart()));
            intent.putExtra("end_poi", toNaviPoi(params.getEnd()));
            ArrayList<NaviPoi> ways = new ArrayList<>();
            if (params.getWays() != null) {
                for (Poi p : params.getWays()) {
                    if (p != null) {
                        ways.add(toNaviPoi(p));
                    }
                }
            }
            intent.putParcelableArrayListExtra("ways", ways);
            intent.putExtra("navi_type", params.getNaviType());
            intent.putExtra("page_type", params.getPageType());
        }
        context.startActivity(intent);
    }

    private static NaviPoi toNaviPoi(Poi poi) {
        return poi == null ? null : new NaviPoi(poi.getName(), poi.getCoordinate(), poi.getPoiId());
    }

    // ---- Used by the navigation pages (map SDK, navigation part).
    private boolean trafficEnable = true;

    /** Whether the pages show traffic on the map. */
    public boolean isTrafficEnable() {
        return trafficEnable;
    }
}

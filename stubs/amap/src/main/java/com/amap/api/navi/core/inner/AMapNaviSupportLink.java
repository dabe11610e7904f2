// Stand-in for the map SDK (navigation part): one link (road piece) of a route step.
package com.amap.api.navi.core.inner;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNaviSupportLink {
    private final List<NaviLatLng> coords;
    private final int length;
    private final int time;

    public AMapNaviSupportLink(List<NaviLatLng> coords, int length, int time) {
        this.coords = coords;
        this.length = length;
        this.time = time;
    }
}

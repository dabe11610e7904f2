// Stand-in for the map SDK (navigation part): one step (manoeuvre to manoeuvre) of a route.
package com.amap.api.navi.model;

import com.amap.api.navi.core.inner.AMapNaviSupportLink;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviStep {
    private final List<NaviLatLng> coords;
    private final int length;
    private final int time;
    private final List<AMapNaviSupportLink> links = new ArrayList<>();
    private int trafficLightNumber;

    public AMapNaviStep(List<NaviLatLng> coords, int length, int time) {
        this.coords = coords;
        this.length = length;
        this.time = time;
        // This stub gives each step one link covering all of it; the SDK's steps carry the
        // engine's links.
        this.links.add(new AMapNaviSupportLink(coords, length, time));
    }

    public List<AMapNaviSupportLink> getLinks() {
        return links;
    }

    public int getTrafficLightNumber() {
        return trafficLightNumber;
    }
}

// Stand-in for the map SDK's Tip: one suggestion for the text typed.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Keeps district and adcode without getters, unlike the map SDK's Tip, which exposes both.
 */
public class Tip {
    private final String name;
    private final String address;
    private final String district;
    private final String adcode;
    private final LatLonPoint point;

    public Tip(String name, String address, String district, String adcode, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.district = district;
        this.adcode = adcode;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return "name:" + name + " district:" + district + " adcode:" + adcode;
    }
}

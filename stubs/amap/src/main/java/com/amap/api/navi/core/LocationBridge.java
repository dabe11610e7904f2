// Stand-in for the map SDK (navigation part): joins the SDK's own location (InternalLocation) to
// the navigation core: its fixes and NMEA sentences go to NaviController (the gps callback, b),
// and the core switches the location on and off and asks bearings through it.
package com.amap.api.navi.core;

import com.amap.api.location.AMapLocation;

public class LocationBridge implements p, b, NaviLocationListener {
    private final NaviController core;
    private final InternalLocation location;

    public LocationBridge(NaviController core, InternalLocation location) {
        this.core = core;
        this.location = location;
    }

    @Override
    public void a(int offsetFlag, AMapLocation fix) {
        core.setSharedGpsInfo(offsetFlag, fix);
    }

    @Override
    public void a(long time, String nmea) {
        core.setLocNmeaInfo(time, nmea);
    }

    @Override
    public void setLocateEnabled(boolean enabled) {
        if (enabled) {
            location.startLocation(1000L);
        } else {
            location.stopLocation();
        }
    }

    @Override
    public float bearingBetween(double latitude, double longitude) {
        return location.getAngle(latitude, longitude);
    }
}

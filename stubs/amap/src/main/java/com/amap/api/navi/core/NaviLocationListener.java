// Stand-in for the map SDK (navigation part): the navigation's view of the location: whether locating is on, and the bearing from the
// current position to a point.
package com.amap.api.navi.core;

public interface NaviLocationListener {
    void setLocateEnabled(boolean enabled);

    float bearingBetween(double latitude, double longitude);
}

// Stand-in for the map SDK (navigation part): b, with the members the navigation code calls.
package com.amap.api.navi.core;

import com.amap.api.location.AMapLocation;

public interface b {
    void a(int p0, AMapLocation p1);
    void a(long p0, String p1);
}

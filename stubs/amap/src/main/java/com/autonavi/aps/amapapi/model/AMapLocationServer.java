// Stand-in for the map SDK (navigation part): AMapLocationServer, with the members the navigation code calls.
package com.autonavi.aps.amapapi.model;

import com.amap.api.location.AMapLocation;

public class AMapLocationServer extends AMapLocation {
    public AMapLocationServer(String provider) {
        super(provider);
    }
}

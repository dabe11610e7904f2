// Stand-in for the map SDK (navigation part): AMapLocationServer, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.aps.amapapi.model;

import com.amap.api.location.AMapLocation;

public class AMapLocationServer extends AMapLocation {
    public AMapLocationServer(String provider) {
        super(provider);
    }
}

// Stand-in for the map SDK (navigation part): ResourceCallback, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.base.ae.gmap;

public interface ResourceCallback {
    void callFailed(String url);
    void callSuccess(AMapAppResourceItem p0);
}

// Stand-in for the map SDK (navigation part): ResourceCallback, with the members the navigation code calls.
package com.autonavi.base.ae.gmap;

public interface ResourceCallback {
    void callFailed(String url);
    void callSuccess(AMapAppResourceItem p0);
}

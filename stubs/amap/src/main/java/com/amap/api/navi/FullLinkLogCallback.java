// Stand-in for the map SDK (navigation part): the host's hook for the navigation log (each record as JSON, with its time).
package com.amap.api.navi;

public interface FullLinkLogCallback {
    void onLogCallback(String json, long timeMillis);
}

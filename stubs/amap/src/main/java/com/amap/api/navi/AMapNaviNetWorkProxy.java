// Stand-in for the map SDK (navigation part): AMapNaviNetWorkProxy, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi;

import java.util.Map;

public interface AMapNaviNetWorkProxy {
    Map<String, String> getExtRequestParamByPath(String p0, String p1);
    String getHostByPath(String p0, Object p1);
    void onResponseExtParam(String p0, String p1, String p2);
}

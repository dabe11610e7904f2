// Stand-in for the map SDK (navigation part): the host's network proxy for the engine's requests (host and extra parameters per path,
// and the extra parameters of the responses).
package com.amap.api.navi;

import java.util.Map;

public interface AMapNaviNetWorkProxy {
    String getHostByPath(String path, String requestHeader);

    Map<String, String> getExtRequestParamByPath(String path, String requestHeader);

    void onResponseExtParam(String path, String responseExtParam, String requestHeader);
}

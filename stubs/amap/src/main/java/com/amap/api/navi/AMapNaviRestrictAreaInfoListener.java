// Stand-in for the map SDK (navigation part): hears the restricted areas of a route (a JSON task result).
package com.amap.api.navi;

public interface AMapNaviRestrictAreaInfoListener {
    void onRestrictAreaInfoResult(boolean success, String taskId, String errorInfo);
}

// Stand-in for the map SDK (navigation part): CorePlayTask, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.guide;

public class CorePlayTask {
    public int taskId;
}

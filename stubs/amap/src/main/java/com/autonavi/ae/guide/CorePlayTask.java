// Stand-in for the map SDK (navigation part): CorePlayTask, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class CorePlayTask {
    public int taskId;
}

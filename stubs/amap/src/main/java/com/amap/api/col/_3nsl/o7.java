// Stand-in for the map SDK (navigation part): o7, with the members the navigation code calls.
package com.amap.api.col._3nsl;

import android.content.Context;
import com.autonavi.ae.guide.CorePlayTask;
import com.autonavi.ae.guide.CoreTTSInfo;

public class o7 {
    public o7(Context p0, j7 p1) {}
    public void a(CorePlayTask p0) {}
    public void a(int i) {}
    public void a(CoreTTSInfo p0, CorePlayTask p1) {}
    public void b(CorePlayTask p0) {}
}

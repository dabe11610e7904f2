// Stand-in for the map SDK (navigation part): h6, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.col._3nsl;

import com.amap.api.navi.model.NaviPoi;
import java.util.List;

public class h6 {
    public h6() {}
    public void a(List<NaviPoi> p0) {}
    public void a(NaviPoi p0) {}
    public void b(NaviPoi p0) {}
    public NaviPoi b() { return null; }
    public void c(NaviPoi p0) {}
    public NaviPoi c() { return null; }
    public void d(NaviPoi p0) {}
    public NaviPoi d() { return null; }
    public void e(NaviPoi p0) {}
    public NaviPoi e() { return null; }
    public void f(NaviPoi p0) {}
    public NaviPoi f() { return null; }
}

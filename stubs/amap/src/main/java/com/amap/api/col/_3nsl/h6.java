// Stand-in for the map SDK (navigation part): the points of the route being planned: start (c),
// end (b), way points 1-3 (d, e, f), all way points as given, and the "my location" point.
package com.amap.api.col._3nsl;

import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.List;

public class h6 {
    private NaviPoi start;
    private NaviPoi end;
    private NaviPoi way1;
    private NaviPoi way2;
    private NaviPoi way3;
    private final List<NaviPoi> ways = new ArrayList<>();
    private NaviPoi myLocation;

    public void a(List<NaviPoi> all) {
        ways.clear();
        if (all != null) {
            ways.addAll(all);
        }
    }

    public void a(NaviPoi myLocation) {
        this.myLocation = myLocation;
    }

    public NaviPoi b() {
        return end;
    }

    public void b(NaviPoi end) {
        this.end = end;
    }

    public NaviPoi c() {
        return start;
    }

    public void c(NaviPoi start) {
        this.start = start;
    }

    public NaviPoi d() {
        return way1;
    }

    public void d(NaviPoi way) {
        this.way1 = way;
    }

    public NaviPoi e() {
        return way2;
    }

    public void e(NaviPoi way) {
        this.way2 = way;
    }

    public NaviPoi f() {
        return way3;
    }

    public void f(NaviPoi way) {
        this.way3 = way;
    }
}

// Stand-in for the map SDK (navigation part): g, with the members the navigation code calls.
package com.amap.api.navi.custom;

import android.graphics.Rect;
import android.os.Bundle;
import com.amap.api.col._3nsl.h6;

public interface g {
    void a(Bundle bundle);
    void a(Rect rect);
    void a(boolean enabled);
    void a(float p0);
    void a(int type, int mid);
    void a(int i);
    void a();
    void b(Bundle bundle);
    void b(boolean autoHide);
    void b(int panelTop, int panelHeight);
    void b(int routeID);
    void b();
    void c(int mapStyle);
    void d(boolean p0);
    void d(int p0);
    double d();
    void e(boolean p0);
    void e(int p0);
    h6 e();
    void f(int p0);
    boolean f();
    void g(int p0);
    void h(int p0);
    void h();
    boolean i();
    void j();
    void k();
    void l();
    void m();
    void n();
    void o();
    void p();
    void q();
    void r();
    void s();
}

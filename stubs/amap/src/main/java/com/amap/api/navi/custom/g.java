// Stand-in for the map SDK (navigation part): g, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.custom;

import android.graphics.Rect;
import android.os.Bundle;
import com.amap.api.col._3nsl.h6;

public interface g {
    void a(Bundle p0);
    void a(Rect p0);
    void a(boolean p0);
    void a(float p0);
    void a(int p0, int p1);
    void a(int p0);
    void a();
    void b(Bundle p0);
    void b(boolean p0);
    void b(int p0, int p1);
    void b(int p0);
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

// Stand-in for the map SDK (navigation part): o, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.custom;

import android.view.View;

public interface o {
    void a();
    void a(View p0, Runnable p1);
    void a(boolean p0);
    void a(int p0);
    void b();
    void b(boolean p0);
    void c();
    void d();
    void e();
    void f();
    void g();
    void h();
    void i();
    void j();
    void k();
    void l();
    void m();
    void n();
    void o();
}

// Stand-in for the map SDK (navigation part): o, with the members the navigation code calls.
package com.amap.api.navi.custom;

import android.view.View;

public interface o {
    void a();
    void a(View targetView, Runnable onReady);
    void a(boolean enabled);
    void a(int i);
    void b();
    void b(boolean autoHide);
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

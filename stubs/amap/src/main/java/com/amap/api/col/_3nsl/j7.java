// Stand-in for the map SDK (navigation part): j7, with the members the navigation code calls.
package com.amap.api.col._3nsl;

import android.content.Context;
import com.amap.api.navi.TTSPlayListener;

public class j7 {
    public j7(Context context) {}
    public boolean b;
    public void a(TTSPlayListener p0) {}
    public void a(boolean enabled) {}
    public void a(int i) {}
    public void b(TTSPlayListener p0) {}
    public void e() {}
    public void f() {}
    public boolean h() { return false; }
    public void k() {}
}

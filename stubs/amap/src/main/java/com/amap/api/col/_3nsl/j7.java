// Stand-in for the map SDK (navigation part): j7, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.col._3nsl;

import android.content.Context;
import com.amap.api.navi.TTSPlayListener;

public class j7 {
    public j7(Context p0) {}
    public boolean b;
    public void a(TTSPlayListener p0) {}
    public void a(boolean p0) {}
    public void a(int p0) {}
    public void b(TTSPlayListener p0) {}
    public void e() {}
    public void f() {}
    public boolean h() { return false; }
    public void k() {}
}

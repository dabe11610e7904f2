// Stand-in for the map SDK (navigation part): the navigation page's options (public fields, copied with clone()).
// C: route notices shown; b: traffic on; d: night mode; f: eagle map; h: panel shown;
// i: route strategy; j: broadcast mode; n: auto scale; p: next road info; r: quiet mode.
package com.amap.api.navi.custom;

public class f implements Cloneable {
    public boolean C = true;
    public boolean b = true;
    public boolean d;
    public boolean f;
    public boolean h = true;
    public int i;
    public int j = 2;
    public boolean n = true;
    public boolean p = true;
    public boolean r;

    @Override
    public f clone() {
        try {
            return (f) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

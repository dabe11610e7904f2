// Stand-in for the map SDK (navigation part): the GPS state shown by the navigation page.
package com.amap.api.col._3nsl;

public class l8 {
    int level;

    public void a(int level) {
        this.level = level;
    }
}

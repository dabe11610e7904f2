// Stand-in for the map SDK (navigation part): the state of the navigation page, kept by its presenter z5. t() names the last change.
package com.amap.api.col._3nsl;

import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.custom.o;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapServiceAreaInfo;

public class n8 {
    b6 type = b6.Option;
    AMapNaviViewOptions options;
    m8 padding;
    l8 gps;
    o panelActions;
    AMapServiceAreaInfo[] serviceAreas;
    AMapNaviParallelRoadStatus parallelRoad;
    int etaShowMode;
    int width;
    int height;
    /** Navigation state: 0 none, 1 GPS navigation, 2 emulated navigation; see c(int). */
    int naviState;
    /** Show mode: 1 car locked, 2 overview, 3 free. */
    int showMode = 1;
    int emulatorSpeed = 1;
    boolean crossImage;
    boolean landscape;
    boolean carLocked = true;
    boolean running = true;

    public b6 t() {
        return type;
    }

    public AMapNaviViewOptions a() {
        return options;
    }

    public void a(m8 padding) {
        this.padding = padding;
    }

    public void a(l8 gps) {
        this.gps = gps;
    }

    public void a(o actions) {
        this.panelActions = actions;
    }

    public void a(AMapServiceAreaInfo[] areas) {
        this.serviceAreas = areas;
    }

    public void c(int etaShowMode) {
        this.etaShowMode = etaShowMode;
    }

    public void f(int height) {
        this.height = height;
    }

    public void g(int width) {
        this.width = width;
    }

    public AMapNaviParallelRoadStatus j() {
        return parallelRoad;
    }

    public int k() {
        return naviState;
    }

    public int m() {
        return showMode;
    }

    public int e() {
        return emulatorSpeed;
    }

    public int n() {
        return height;
    }

    public int o() {
        return width;
    }

    public boolean v() {
        return crossImage;
    }

    public boolean y() {
        return landscape;
    }

    public boolean B() {
        return carLocked;
    }
}

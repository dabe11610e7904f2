// Stand-in for the map SDK (navigation part): the presenter of the navigation page: keeps its state (n8) and tells the page (z5.b)
// after each change.
package com.amap.api.col._3nsl;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.InnerNaviInfo;

public class z5 {
    private final b view;
    private final n8 state = new n8();
    InnerNaviInfo naviInfo;
    AMapLaneInfo laneInfo;
    CameraPosition camera;
    boolean panelShown = true;
    boolean nightMode;
    boolean muted;
    boolean eagle;
    boolean viewEnabled = true;

    public z5(b view) {
        this.view = view;
    }

    public n8 a() {
        return state;
    }

    /** Pushes the state to the page as a change of the given kind. */
    public void a(b6 type) {
        state.type = type;
        if (view != null) {
            view.a(state);
        }
    }

    public void a(AMapNaviViewOptions options) {
        state.options = options;
        a(b6.Option);
    }

    public void a(InnerNaviInfo info) {
        this.naviInfo = info;
        a(b6.NaviInfo);
    }

    public void a(AMapLaneInfo info) {
        this.laneInfo = info;
        a(b6.NaviInfo);
    }

    public void a(AMapNaviParallelRoadStatus status) {
        state.parallelRoad = status;
        a(b6.ParallelRoad);
    }

    public void a(AMapServiceAreaInfo[] areas) {
        state.serviceAreas = areas;
        a(b6.NaviInfo);
    }

    public void a(CameraPosition position) {
        this.camera = position;
    }

    public void a(h7 gpsLevel) {
        if (state.gps == null) {
            state.gps = new l8();
        }
        state.gps.a(gpsLevel.f());
        a(b6.NaviInfo);
    }

    /** Shows the cross image (true) or hides it. */
    public void a(boolean crossImage) {
        state.crossImage = crossImage;
        a(b6.CrossImage);
    }

    public void a(boolean carLocked, float zoom) {
        state.carLocked = carLocked;
        a(b6.NaviViewShowMode);
    }

    public void a(int ringType) {
    }

    public void b(boolean enabled) {
        this.viewEnabled = enabled;
    }

    /** The emulator speed step (1, 2, 3). */
    public void b(int speedState) {
        state.emulatorSpeed = speedState;
        a(b6.EmulatorSpeedType);
    }

    /** Navigation running (true) or paused. */
    public void c(boolean running) {
        state.running = running;
    }

    /** The navigation type: 1 GPS, 2 emulated. */
    public void c(int naviType) {
        state.naviState = naviType;
        a(b6.NaviType);
    }

    public void d(boolean nightMode) {
        this.nightMode = nightMode;
    }

    /** The show mode: 1 car locked, 2 overview, 3 free. */
    public void d(int showMode) {
        state.showMode = showMode;
        a(b6.NaviViewShowMode);
    }

    public void e(boolean muted) {
        this.muted = muted;
    }

    public void f(boolean eagle) {
        this.eagle = eagle;
    }

    public void g(boolean panelShown) {
        this.panelShown = panelShown;
    }

    /** The page the presenter tells about state changes. */
    public interface b {
        void a(n8 state);
    }
}

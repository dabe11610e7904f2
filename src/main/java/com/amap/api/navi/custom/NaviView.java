/*
 * Hosts the composite navigation screen: it builds the f8 panel from the amap_navi_lbs_navi_view
 * layout, keeps a z5 controller holding the n8 view state, and turns setting changes, view
 * callbacks and route events into controller updates and calls on the g listener. The panel
 * reports through settingListener and the controller state carries viewCallback, while state
 * updates passed to a(n8) are rendered on the panel and followed by card-position runnables posted
 * to the main thread. Two flags, recalculating and routeBusy, refuse repeated route requests until
 * a route-result callback clears them. onCreate2 attaches padding, GPS level and viewCallback to
 * the state, and destroy releases the panel, ring player, activity and context.
 */
package com.amap.api.navi.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.amap.api.col._3nsl.a6;
import com.amap.api.col._3nsl.a8;
import com.amap.api.col._3nsl.b6;
import com.amap.api.col._3nsl.de_2;
import com.amap.api.col._3nsl.f7;
import com.amap.api.col._3nsl.f8;
import com.amap.api.col._3nsl.h7;
import com.amap.api.col._3nsl.i8;
import com.amap.api.col._3nsl.l8;
import com.amap.api.col._3nsl.m8;
import com.amap.api.col._3nsl.n8;
import com.amap.api.col._3nsl.w7;
import com.amap.api.col._3nsl.x7;
import com.amap.api.col._3nsl.y6;
import com.amap.api.col._3nsl.z5;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.R;
import com.amap.api.navi.core.AMapNaviSupport;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.InnerNaviInfo;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

public class NaviView extends b implements z5.b {
    /**
     * Current route strategy; set from naviOptions.i in a(f), passed to the listener on
     * recalculation and rewritten by StrategyDismissListener when the popup selection changes.
     */
    int strategy;
    private AMapNavi navi;
    g viewListener;
    Context context;
    f8 panel;
    /**
     * Time of the last accepted recalculation in epoch millis; starting at zero lets the first
     * request pass the six-second check.
     */
    private long lastRecalcTime;
    private boolean panelShown = true;
    /**
     * Refreshed from the listener on each handleBack; with no listener it keeps its last value,
     * initially true.
     */
    private boolean autoHide = true;
    /**
     * Bound to the main looper, so every CardPositionRunnable posted here runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Current options; replaced by the result of options.clone() in a(f) and changed in place by
     * the eagle setters.
     */
    private f naviOptions = new f();
    private i8 ringPlayer;
    /**
     * Set when a recalculation is accepted and cleared by either route-result callback, so further
     * requests are refused until a result arrives.
     */
    private boolean recalculating = false;
    /**
     * Guards requestRouteChange; cleared by both route-result callbacks and by a parallel-road
     * status whose two flags sum to zero.
     */
    private boolean routeBusy = false;
    private final z5 controller = new z5(this);
    private Activity activity;

    /**
     * Passed to the f8 constructor; each handler mirrors the change to the listener and checks for
     * a missing listener first.
     */
    private final f7.j settingListener = new f7.j() {
        @Override
        public void a(MapStyle mapStyle) {
            try {
                if (viewListener != null) {
                    viewListener.c(mapStyle.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBroadcastModeChanged(int i) {
            try {
                if (viewListener != null) {
                    viewListener.a(i);
                    // Mode 3 is the same value forced when naviOptions.r is set, and it
                    // additionally triggers viewListener.m().
                    if (3 == i) {
                        viewListener.m();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onControlMusicVolumeModeChanged(int i) {
            if (viewListener != null) {
                viewListener.b(i);
            }
        }

        @Override
        public void onEagleChanged(boolean on) {
            if (viewListener != null) {
                viewListener.a(on);
            }
            // The controller is updated even when no listener is attached.
            controller.f(on);
        }

        @Override
        public void onListenToVoiceDuringCallChanged(boolean on) {
            if (viewListener != null) {
                viewListener.b(on);
            }
        }

        @Override
        public void onScaleAutoChanged(boolean on) {
            try {
                if (viewListener != null) {
                    viewListener.d(on);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void a(int i) {
            if (viewListener != null) {
                viewListener.d(i);
            }
        }
    };

    /**
     * Attached to the controller state by setupControls; each method maps to one NaviView action,
     * several of them notifying the listener first.
     */
    private final o viewCallback = new o() {
        @Override
        public void n() {
            NaviView.this.recalculate();
        }

        @Override
        public void b() {
            NaviView.this.requestRouteChange(2);
        }

        @Override
        public void a(int mode) {
            // The listener is told first, then the controller receives the mode and the change is
            // logged.
            NaviView.this.settingListener.onBroadcastModeChanged(mode);
            NaviView.this.setBroadcastMode(mode);
        }

        @Override
        public void l() {
            NaviView.this.resumeNaviIfRunning();
        }

        // true notifies the listener and exits unconditionally; false goes through handleBack,
        // which may stay on the page.
        @Override
        public void b(boolean autoHide) {
            if (autoHide) {
                if (NaviView.this.viewListener != null) {
                    NaviView.this.viewListener.j();
                }
                NaviView.this.exitPage();
            } else {
                NaviView.this.handleBack();
            }
        }

        // j() and e() switch to view types 2 and 1 respectively, after telling the listener.
        @Override
        public void j() {
            if (NaviView.this.viewListener != null) {
                NaviView.this.viewListener.r();
            }
            NaviView.this.setNaviViewType(2);
        }

        @Override
        public void a() {
            NaviView.this.changeEmulatorSpeed();
        }

        @Override
        public void f() {
            if (NaviView.this.viewListener != null) {
                NaviView.this.viewListener.o();
            }
        }

        @Override
        public void h() {
            if (NaviView.this.viewListener != null) {
                NaviView.this.viewListener.l();
            }
        }

        @Override
        public void k() {
            NaviView.this.pauseNaviIfRunning();
        }

        @Override
        public void i() {
            if (NaviView.this.viewListener != null) {
                NaviView.this.viewListener.n();
            }
        }

        @Override
        public void g() {
            NaviView.this.requestRouteChange(1);
        }

        @Override
        public void c() {
            if (NaviView.this.viewListener != null) {
                NaviView.this.viewListener.k();
            }
            NaviView.this.showStrategyPopup();
        }

        @Override
        public void d() {
            NaviView.this.hideMapOverlay();
        }

        @Override
        public void e() {
            if (NaviView.this.viewListener != null) {
                NaviView.this.viewListener.p();
            }
            NaviView.this.setNaviViewType(1);
        }

        @Override
        public void m() {
            if (NaviView.this.viewListener != null) {
                // Reports the state after the toggle, computed before togglePanel flips it.
                NaviView.this.viewListener.e(!NaviView.this.isPanelShown());
            }
            NaviView.this.togglePanel();
        }

        @Override
        public void a(View targetView, Runnable onReady) {
            if (NaviView.this.panel != null) {
                NaviView.this.panel.a(targetView, onReady);
            }
        }

        @Override
        public void a(boolean enabled) {
            if (NaviView.this.panel != null) {
                NaviView.this.panel.a(enabled);
            }
        }

        @Override
        public void o() {
            if (NaviView.this.viewListener != null) {
                NaviView.this.viewListener.h();
            }
        }
    };

    public NaviView(Context context) {
        super(context);
        this.initView(context);
    }

    /**
     * Asks the listener for a recalculation with the current strategy. Inside the six-second
     * window, or while a result is pending, the O105487_233 message is shown; when the listener's
     * f() is true the O105487_232 message is shown and the timestamp is left alone. Example:
     * accepted at t = 10000 ms, a request at 15000 ms is refused and one at 16001 ms passes once
     * the result has cleared recalculating. With navi null nothing happens.
     */
    private void recalculate() {
        // Recalculation is throttled to once every six seconds
        if (System.currentTimeMillis() - this.lastRecalcTime > 6000L && !this.recalculating) {
            try {
                if (this.navi != null) {
                    if (this.viewListener != null ? this.viewListener.f() : false) {
                        y6.b(this.context, com.amap.api.navi.core.n.a(R.string.O105487_232));
                    } else {
                        com.amap.api.navi.core.c.a("composite", "action:recalculate");
                        // w7.b(activity) is called only when the drive recalculate type is 0 and
                        // an activity exists.
                        if (this.activity != null && AMapNaviSupport.getInstance(this.activity.getApplicationContext())
                                .getDriveRecalculateType() == 0) {
                            w7.b(this.activity);
                        }
                        if (this.viewListener != null) {
                            this.viewListener.e(this.strategy);
                        }
                        // Both guards are set only after the listener call succeeds, so an
                        // exception above leaves the next request unblocked.
                        this.recalculating = true;
                        this.lastRecalcTime = System.currentTimeMillis();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            y6.b(this.context, com.amap.api.navi.core.n.a(R.string.O105487_233));
        }
    }

    /**
     * Opens the strategy popup only when naviOptions.d is set; its dismiss listener reconciles the
     * strategy once the popup closes.
     */
    private void showStrategyPopup() {
        if (this.naviOptions.d) {
            try {
                if (this.panel != null) {
                    this.panel.a(new StrategyDismissListener(this));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void initView(Context context) {
        this.context = context;
        this.activity = w7.a(context);
        try {
            // If getInstance throws, navi stays null and the branches that test navi are skipped.
            this.navi = AMapNavi.getInstance(this.context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The panel receives settingListener, so setting changes made on it come back through that
        // listener.
        this.panel = new f8(this.context, a8.a(this.context, R.layout.amap_navi_lbs_navi_view, this), this.settingListener);
    }

    /**
     * Keeps the local flag and the controller in step; togglePanel, applySettings and a(f) all go
     * through here.
     */
    public void setPanelShown(boolean show) {
        this.panelShown = show;
        this.controller.g(show);
    }

    public boolean isPanelShown() {
        return this.panelShown;
    }

    /**
     * setupControls runs first so the state already carries padding, GPS level and viewCallback
     * when applySettings pushes the option-driven updates; any failure is printed and reported
     * through de_2 instead of thrown.
     */
    public void onCreate2() {
        try {
            this.setupControls();
            this.applySettings();
        } catch (Throwable e) {
            e.printStackTrace();
            de_2.a(e, "NaviView", "onCreate()");
        }
    }

    public void destroy() {
        // Pending card-position runnables are dropped first, so none runs after the panel and
        // context are cleared below.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }

        try {
            w7.a(this.activity);
            if (this.ringPlayer != null) {
                this.ringPlayer.a();
                this.ringPlayer = null;
            }

            if (this.panel != null) {
                this.panel.d();
                this.panel = null;
            }

            if (this.activity != null) {
                this.activity = null;
            }

            if (this.context != null) {
                this.context = null;
            }

            removeAllViews();
        } catch (Throwable e) {
            e.printStackTrace();
            de_2.a(e, "NaviView", "onDestroy()");
        }
    }

    public void showNaviInfo() {
        controller.a(b6.NaviInfo);
    }

    private void togglePanel() {
        this.setPanelShown(!this.panelShown);
    }

    private void hideMapOverlay() {
        if (this.panel != null) {
            this.panel.e();
        }
    }

    /**
     * Pushes one controller update per b6 type in a fixed order, with Orientation last; broadcast
     * mode is 3 when naviOptions.r is set, else naviOptions.j.
     */
    private void applySettings() {
        this.setPanelShown(this.naviOptions.h);
        this.controller.a(b6.NaviType);
        this.controller.a(b6.EmulatorSpeedType);
        this.controller.a(b6.NaviViewShowMode);
        this.controller.a(b6.CrossImage);
        this.setBroadcastMode(this.naviOptions.r ? 3 : this.naviOptions.j);
        this.controller.a(b6.Orientation);
    }

    private void setupControls() {
        // The padding is built only when a context exists; otherwise null is stored in the state.
        n8 state = this.controller.a();
        m8 padding;
        if (this.context == null) {
            padding = null;
        } else {
            padding = new m8();
            padding.d(w7.a(this.context, 180));
            padding.a(w7.a(this.context, 74));
            padding.c((int) a8.b(this.context).getDimension(R.dimen.navi_header_height_p));
            padding.b(w7.a(this.context, 40));
        }
        state.a(padding);
        // Seeds the GPS level from the core's current strength, so it has a value before the first
        // setGpsStrength call.
        h7 gpsLevel = h7.a(AMapNaviCoreManager.getCurrentGpsStrength());
        l8 gpsState = new l8();
        gpsState.a(gpsLevel.f());
        state.a(gpsState);
        state.a(this.viewCallback);
    }

    /**
     * Reapplies all settings before starting, so options changed since onCreate2 take effect; the
     * controller then gets the navigation type and a(false).
     */
    public void startNavi(int naviType) {
        try {
            this.applySettings();
            this.controller.c(naviType);
            this.controller.a(false);
        } catch (Exception e) {
            e.printStackTrace();
            de_2.a(e, "NaviView", "onStartNavi(int type)");
        }
    }

    public void setGpsStrength(int signal) {
        h7 gpsLevel = h7.a(signal);
        this.controller.a(gpsLevel);
    }

    public f getNaviOptions() {
        return this.naviOptions;
    }

    public void setNaviViewType(int type) {
        this.controller.d(type);
    }

    /**
     * Cycles through three levels: state 1 sets 80 and moves to 2, state 2 sets 120 and moves to
     * 3, and any other state, including 3, sets 40 and moves to 1. Starting at 3, three calls give
     * 40, 80, then 120.
     */
    private void changeEmulatorSpeed() {
        int current = this.controller.a().e();
        int next = 2;
        switch (current) {
            case 1:
                this.navi.setEmulatorNaviSpeed(80);
                break;
            case 2:
                this.navi.setEmulatorNaviSpeed(120);
                next = 3;
                break;
            default:
                this.navi.setEmulatorNaviSpeed(40);
                next = 1;
                break;
        }

        this.controller.b(next);
    }

    /**
     * Route-result callback that clears both request guards. For travel types 2, 3 and 4 the
     * current view type is kept; any other type, or a missing navi or travel info, notifies the
     * listener's p() and switches to view type 1. Errors are swallowed.
     */
    @Override
    public void b(AMapCalcRouteResult result) {
        try {
            if (this.recalculating) {
                this.recalculating = false;
            }

            this.routeBusy = false;
            boolean shouldKeepNavi = false;
            if (this.navi != null && this.navi.getTravelInfo() != null) {
                int travelType = this.navi.getTravelInfo().getTravelType();
                if (travelType == 2 || travelType == 3 || travelType == 4) {
                    shouldKeepNavi = true;
                }
            }

            if (!shouldKeepNavi) {
                if (this.viewListener != null) {
                    this.viewListener.p();
                }
                this.controller.d(1);
            }

            w7.a(this.activity);
        } catch (Throwable t) {
        }
    }

    /**
     * Applies one state update keyed by state.t(): refreshes screen size on Orientation, copies
     * the ETA show mode, clears service-area info in some cases, renders on the panel and posts
     * card positioning. Size and ETA mode are written before panel.a so the panel renders with
     * them.
     */
    public void a(n8 state) {
        if (state.t() == b6.Orientation || state.t() == b6.CrossImage) {
            if (this.viewListener != null) {
                this.viewListener.s();
            }
        }

        if (this.context != null && state.t() == b6.Orientation) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            state.g(metrics.widthPixels);
            state.f(metrics.heightPixels);
        }

        if (this.navi != null && this.navi.getNaviSetting() != null) {
            state.c(this.navi.getNaviSetting().getEtaShowMode());
        }

        // Clear the service-area info for these states
        switch (state.t().ordinal()) {
            // Dispatch is on ordinal, so reordering the b6 constants changes which case runs; case
            // 4 clears only when y() is true, case 5 only when v() is true and case 6 unless m()
            // is 1.
            case 4:
                if (state.y()) {
                    state.a((AMapServiceAreaInfo[]) null);
                }
                break;
            case 5:
                if (state.v()) {
                    state.a((AMapServiceAreaInfo[]) null);
                }
                break;
            case 6:
                if (state.m() != 1) {
                    state.a((AMapServiceAreaInfo[]) null);
                }
                break;
            case 11:
                // Clears only when a parallel-road status exists and its elevated or parallel flag
                // is non-zero.
                AMapNaviParallelRoadStatus status = state.j();
                if (status != null && (status.getmElevatedRoadStatusFlag() != 0 || status.getmParallelRoadStatusFlag() != 0)) {
                    state.a((AMapServiceAreaInfo[]) null);
                }
                break;
        }

        if (this.panel != null) {
            // a.g0 is the factor used when no listener supplies one.
            double factor = a.g0;
            if (this.viewListener != null) {
                factor = this.viewListener.d();
            }
            this.panel.a(state, factor);
        }

        b6 type = state.t();
        // The two checks overlap, so with a listener set, Orientation, CrossImage and CustomView
        // post two runnables; the runnable re-checks the listener before reporting.
        if ((type == b6.Orientation || type == b6.CrossImage || type == b6.Option || type == b6.CustomView) && this.viewListener != null) {
            this.mainHandler.post(new CardPositionRunnable(this, state));
        }

        type = state.t();
        if (type == b6.CrossImage || type == b6.Orientation || type == b6.ParallelRoad || type == b6.CustomView) {
            this.mainHandler.post(new CardPositionRunnable(this, state));
        }

        // NaviViewShowMode pushes naviOptions.p to the core and, for mode 2, sends the a6 value to
        // the listener via b().
        if (state.t() == b6.NaviViewShowMode) {
            int lockMode = state.m();
            try {
                AMapNaviCoreManager.setOpenNextRoadInfo(this.naviOptions.p);
                if (lockMode == 2) {
                    this.b();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "NaviView", "setCarLock(boolean isLock, boolean autoRestore)");
            }
        }
    }

    /**
     * Package-private so StrategyDismissListener can reapply the mode after the popup closes.
     */
    void refreshBroadcastMode() {
        this.setBroadcastMode(this.naviOptions.r ? 3 : this.naviOptions.j);
    }

    private void setBroadcastMode(int mode) {
        this.controller.a(mode);
        com.amap.api.navi.core.c.a("composite", "broadcast:" + mode);
    }

    public void setMuted(boolean muted) {
        this.controller.e(muted);
    }

    /**
     * Builds an a6 value from the context and current controller state for the listener; a(n8)
     * also calls it when the show mode is 2.
     */
    @Override
    public void b() {
        if (this.viewListener != null) {
            this.viewListener.a(a6.a(this.context, this.controller.a()));
        }
    }

    /**
     * Returns true when the page was exited. If the listener's i() returns true the page exits;
     * otherwise it exits only when the state's k() is 2, the test also used by the pause and
     * resume helpers; else panel.c() runs and false is returned.
     */
    public boolean handleBack() {
        if (this.panel != null) {
            // panel.a() runs on every call, before any decision.
            this.panel.a();
        }

        if (this.viewListener != null) {
            this.autoHide = !this.viewListener.i();
        }

        if (!this.autoHide) {
            this.exitPage();
            return true;
        }

        if (this.controller.a().k() == 2) {
            this.exitPage();
            return true;
        }

        if (this.panel != null) {
            this.panel.c();
        }
        return false;
    }

    public void setViewListener(g listener) {
        this.viewListener = listener;
    }

    public void setServiceAreas(AMapServiceAreaInfo[] areas) {
        // Areas are dropped unless navi exists and service-area details are enabled.
        if (this.navi != null && this.navi.getServiceAreaDetailsEnable()) {
            this.controller.a(areas);
        }
    }

    /**
     * Second route-result callback: clears both guards and the parallel-road status without
     * changing the view type; errors are swallowed.
     */
    @Override
    public void a(AMapCalcRouteResult result) {
        try {
            if (this.recalculating) {
                this.recalculating = false;
            }

            try {
                this.routeBusy = false;
                this.controller.a((AMapNaviParallelRoadStatus) null);
            } catch (Throwable t) {
            }

            w7.a(this.activity);
        } catch (Throwable t) {
        }
    }

    @Override
    public void a() {
        this.controller.a(true);
    }

    public void setInnerNaviInfo(InnerNaviInfo info) {
        if (info == null) {
            return;
        }
        try {
            this.controller.a(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLaneInfo(AMapLaneInfo laneInfo) {
        if (laneInfo == null) {
            return;
        }
        try {
            this.controller.a(laneInfo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            de_2.a(throwable, "NaviView", "showLaneInfo");
        }
    }

    public void hideLaneInfo() {
        try {
            this.controller.a((AMapLaneInfo) null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            de_2.a(throwable, "NaviView", "hideLaneInfo");
        }
    }

    public void setParallelRoadStatus(AMapNaviParallelRoadStatus status) {
        if (status == null) {
            return;
        }
        try {
            // When the two flags add up to zero, as with 0 and 0, routeBusy is released so a new
            // route change can be requested; the status is forwarded either way.
            int state = status.getmParallelRoadStatusFlag() + status.getmElevatedRoadStatusFlag();
            if (state == 0) {
                this.routeBusy = false;
            }
            this.controller.a(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(CameraPosition position) {
        try {
            this.controller.a(position);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            de_2.a(throwable, "NaviView", "onCameraChange(CameraPosition cameraPosition)");
        }
    }

    /**
     * Forwards only when the requested lock differs from state.B(), so the zoom is ignored if the
     * lock state already matches.
     */
    public void setCarLock2(boolean locked, float zoom) {
        n8 state = this.controller.a();
        boolean currentLock = state.B();
        if (currentLock != locked) {
            this.controller.a(locked, zoom);
        }
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        if (options == null) {
            return;
        }
        try {
            this.controller.a(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the listener for route change type 1 or 2, coming from viewCallback g() and b(). When
     * the listener's f() is true the O105487_232 message is shown; otherwise, while routeBusy is
     * set, the request is dropped silently until a route result or a zero-sum parallel-road status
     * clears it.
     */
    private void requestRouteChange(int type) {
        if (this.viewListener != null ? this.viewListener.f() : false) {
            y6.b(this.context, com.amap.api.navi.core.n.a(R.string.O105487_232));
        } else if (!this.routeBusy) {
            this.routeBusy = true;
            if (this.viewListener != null) {
                this.viewListener.h(type);
            }
        }
    }

    /**
     * Replaces the options and pushes them to x7, the panel, the strategy, panel visibility,
     * next-road info, broadcast mode and the eagle setting; a null argument changes nothing.
     */
    @Override
    public void a(f options) {
        if (options == null) {
            return;
        }
        x7.b(this.naviOptions = options.clone());
        if (this.panel != null) {
            this.panel.a(this.naviOptions);
        }
        this.strategy = this.naviOptions.i;
        this.setPanelShown(this.naviOptions.h);
        AMapNaviCoreManager.setOpenNextRoadInfo(this.naviOptions.p);
        this.setBroadcastMode(this.naviOptions.r ? 3 : this.naviOptions.j);
        this.controller.f(this.naviOptions.n);
    }

    public void showRouteNotifyData(AMapNaviRouteNotifyData data) {
        // Route notices are shown only when naviOptions.C is set.
        if (!this.naviOptions.C) {
            return;
        }
        if (this.panel != null) {
            this.panel.a(data);
        }
    }

    /**
     * Rings are skipped when naviOptions.r is set, the flag that also forces broadcast mode 3; the
     * player is created on first use and released in destroy.
     */
    @Override
    public void a(int ringType) {
        try {
            if (this.naviOptions.r) {
                return;
            }
            if (getContext() != null) {
                if (this.ringPlayer == null) {
                    this.ringPlayer = new i8();
                }
                this.ringPlayer.a(getContext(), ringType);
            }
        } catch (Exception e) {
            w7.a(e, "NaviView", "onPlayRing");
        }
    }

    public void showRouteNotifyMessage(long first, long second, int type, String message) {
        try {
            if (!this.naviOptions.C) {
                return;
            }
            if (this.panel != null) {
                this.panel.a(first, second, type, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(boolean eagleEnabled) {
        this.naviOptions.n = eagleEnabled;
        this.controller.f(eagleEnabled);
    }

    /**
     * Writes both option flags, but only eagleEnabled reaches the controller.
     */
    public void setEagleOptions(boolean enabled, boolean eagleEnabled) {
        this.naviOptions.f = enabled;
        this.naviOptions.n = eagleEnabled;
        this.controller.f(eagleEnabled);
    }

    public void setMode(int mode) {
        // Only mode 6 turns the controller flag on; any other value turns it off.
        boolean isMode6 = mode == 6;
        this.controller.d(isMode6);
    }

    /**
     * Pause and resume act only when the state's k() is 2 and report the new running state to the
     * controller.
     */
    private void pauseNaviIfRunning() {
        n8 state = this.controller.a();
        if (state.k() == 2) {
            this.navi.pauseNavi();
            this.controller.c(false);
        }
    }

    private void resumeNaviIfRunning() {
        n8 state = this.controller.a();
        if (state.k() == 2) {
            this.navi.resumeNavi();
            this.controller.c(true);
        }
    }

    /**
     * Exit steps in order: panel.e(), the listener with a null Bundle, exit code 1 to the page
     * callback, then speech is stopped when inner voice is used and either state.a() is null or
     * its isStopTtsWhenNaviExit() is true.
     */
    private void exitPage() {
        if (this.panel != null) {
            this.panel.e();
        }

        if (this.viewListener != null) {
            this.viewListener.a((Bundle) null);
        }

        INaviInfoCallback cb = AmapNaviPage.getInstance().getCallback();
        if (cb != null) {
            cb.onExitPage(1);
        }

        if (this.navi != null && this.navi.getIsUseInnerVoice()) {
            n8 state = this.controller.a();
            boolean shouldStop = false;
            if (state.a() == null) {
                shouldStop = true;
            } else {
                shouldStop = state.a().isStopTtsWhenNaviExit();
            }

            if (shouldStop) {
                this.navi.stopSpeak();
            }
        }
    }

    public void setViewEnabled(boolean enabled) {
        this.controller.b(enabled);
    }
}

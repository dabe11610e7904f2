/*
 * Drives a route-planning screen. It reads the start, end and up to three via points from the h6
 * object that the callback's e() returns, and checks them. It then starts route calculation
 * through the callback and shows the result in a sliding bottom panel, either as one summary or as
 * tabs. Results come back through a(AMapCalcRouteResult) on failure and b(AMapCalcRouteResult) on
 * success; success stores the route IDs and lays out the panel, and tab clicks or b(int) switch
 * the selected route. Layout changes reach the callback as a panel offset and as the padding Rect
 * that b() builds for fitting the route on the map. The handler E runs a one-second tick for the
 * strategy pop-up x and delays refits after configuration changes; a(Bundle) has to run before the
 * strategy button is used, and g() clears the handler and pop-ups on teardown.
 */
package com.amap.api.navi.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.col._3nsl.a7;
import com.amap.api.col._3nsl.a8;
import com.amap.api.col._3nsl.b7;
import com.amap.api.col._3nsl.f7;
import com.amap.api.col._3nsl.h6;
import com.amap.api.col._3nsl.nc;
import com.amap.api.col._3nsl.sf;
import com.amap.api.col._3nsl.tf;
import com.amap.api.col._3nsl.w7;
import com.amap.api.col._3nsl.x7;
import com.amap.api.col._3nsl.y6;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.core.m;
import com.amap.api.navi.core.n;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.view.ForbiddenTipView;
import com.amap.api.navi.view.PoiInputSearchWidget;
import com.amap.api.navi.view.SlidingTabLayout;
import com.amap.api.navi.view.SlidingUpPanelLayout;
import com.amap.api.navi.view.nightmode.NightModeImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 目的地输入，路径选择界面
 */
public class v extends com.amap.api.navi.custom.b implements View.OnClickListener {
    // 当前路线策略
    int k = 10;
    // 上次偏好选择路线策略
    f K = new f();
    // 当前路线ID
    int l = 12;
    // 当前路线tabID，与l略有区别
    private int m_2 = com.amap.api.navi.R.id.navi_sdk_route_select_tab1;
    // 路线结果ID数组
    private int[] n_2;


    /**
     * Messages are resolved once from string resources through n.a. O is shown when start and end
     * coincide. S is the name given to a start built from a raw coordinate; b(v,int,int) turns
     * that name into an empty string, and e() and m(v) compare names against it.
     */
    public static final String O = n
        .a(com.amap.api.navi.R.string.O105487_20);
    public static final String P = n.a(com.amap.api.navi.R.string.O105487_229);
    public static final String Q = n.a(com.amap.api.navi.R.string.O105487_230);
    public static final String R = n.a(com.amap.api.navi.R.string.O105487_181);

    public static final String S = n.a(com.amap.api.navi.R.string.O105487_27);
    /**
     * Holds the time in milliseconds of the last d() call. The recalculate button calls d() again
     * only after more than 6000 ms; for example, a click 4500 ms after d() shows a message
     * instead.
     */
    private long u;
    /**
     * While this is true, handler message 1 queues itself again every 1000 ms. Message 2 clears
     * it, and the strategy button sets it again before sending message 1.
     */
    private boolean v_2 = true;
    PoiInputSearchWidget y;
    /**
     * Created on the first marker tap that carries limit or forbidden info, then reused for later
     * taps.
     */
    private b7 z;
    /**
     * Opened from C by h(). It is created once in the constructor, filled with restriction and
     * incident data by a(AMapNaviPath), and released and nulled by g(); after that, h() and
     * a(AMapNaviPath) do nothing.
     */
    private a7 A;
    /**
     * Stays null until a(Bundle) creates it, so a(f) passes options to it only after that.
     */
    private f7 x;
    ForbiddenTipView B;
    private Resources D;
    Context a;
    g b;
    private AMapNavi c;

    /**
     * L and M hold the first positive heights that b() reads and are never read again afterwards,
     * so later changes to the header or panel height don't reach the padding Rect.
     */
    private int L = 0;  // 缓存顶部区域高度
    private int M = 0;   // 缓存面板高度

    // 上次算路时的起点、终点与途经点
    private NaviPoi F;
    /**
     * Together with F, these hold the points used by the last d() call. m(v) compares the current
     * points with them by reference, so a new NaviPoi with equal values still counts as a change.
     */
    private NaviPoi G;
    private NaviPoi H;
    private NaviPoi I;
    private NaviPoi J;

    /**
     * Top bar of the result panel. Its bottom margin is 0 when there is no end, 130 for one route
     * and 150 for several (each through w7.a), in step with the panel height.
     */
    RelativeLayout d;
    /**
     * o and p come from the "input_type" and "input_type_mid" extras and pick the input row that
     * a(int,int) refills; q comes from "needRecalculate".
     */
    private int p;
    private boolean q;
    /**
     * When this is true at a(Bundle), the call refreshes one input row and then recalculates or
     * redraws the cached routes instead of running f(); a(Bundle) resets it to false.
     */
    boolean r;
    boolean w = false;
    /**
     * Messages: 1 is the strategy pop-up tick, 2 stops the tick, and 3 refits the map padding.
     */
    b E = null;
    private int o;

    SlidingTabLayout  j;
    private ImageView C;
    SlidingUpPanelLayout i;
    /**
     * In onClick, g calls the callback's b(), e recalculates and f opens the strategy pop-up; f()
     * hides e and f when there is no end.
     */
    private ImageButton g, e, f;
    /**
     * s zooms in and t zooms out; h toggles traffic, and its selected state holds the traffic
     * flag.
     */
    private NightModeImageView s, t, h;



    public v(Context context) {
        super(context);
        a(context);
    }

    /**
     * Inflates the layout into this view and routes each button to onClick. If the AMapNavi lookup
     * fails, the exception is only printed and c stays null, yet every later route read goes
     * through c.
     */
    private void a(Context context){
        a = context;
        try {
            c = AMapNavi.getInstance(context.getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = a8.a(a,
            com.amap.api.navi.R.layout.amap_navi_lbs_custom_route_view, this);
        D = a8
            .b(a);

        // The handler is created before any view lookup, so onConfigurationChanged and g() can use
        // it even when inflation returned null.
        E = new b(this);

        // When inflation returns null, no view is looked up and every view field stays null.
        if(view != null){
            j = (SlidingTabLayout) findViewById(com.amap.api.navi.R.id.navi_sdk_route_sliding_info);
            // 按钮回调
            j.setSlidingClickCallback(this);
            j.setSlidingCallback(new RouteTabCallback(this));
            // 路线结果面板顶部
            d = (RelativeLayout) findViewById(com.amap.api.navi.R.id.navi_sdk_route_select_top);

            // 输入框面板
            y = (PoiInputSearchWidget) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_route_header);

            // 底部滑动面板
            i = (SlidingUpPanelLayout) findViewById(com.amap.api.navi.R.id.navi_sdk_sliding_layout);

            // Starting panel height. a(int[]) later switches it to 132 for one route or 150 for
            // several.
            i.setPanelHeight(w7.a(a, 150));

            i.setTopView(y);

            i.addPanelSlideListener(new PanelSlideHandler(this));

            g = (ImageButton) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_route_lbs_btn);
            g.setOnClickListener(this);

            f = (ImageButton) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_route_strategy_btn);
            f.setOnClickListener(this);
            Drawable strategyImg = m.a(a.getApplicationContext(), "amap_navi_route_strategy");
            f.setImageDrawable(strategyImg);

            // 重新规划路线
            e = (ImageButton) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_route__recalculate);
            e.setOnClickListener(this);

            // 地图缩放按钮
            s = (NightModeImageView) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_navi_zoomin);
            s.setOnClickListener(this);

            t = (NightModeImageView) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_navi_zoomout);
            t.setOnClickListener(this);

            h = (NightModeImageView) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_route_traffic_btn);
            h.setOnClickListener(this);

            C = (ImageView) findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_route_iv_forbidden_pop);
            C.setOnClickListener(this);

            B = (ForbiddenTipView) findViewById(com.amap.api.navi.R.id.navi_sdk_forbidden_head);
            B.setForbiddenTipListener(N);

            if (A == null) {
                A = new a7(a);
                A.setOnDismissListener(new OverlayDismissListener(this));
            }
        }
    }

    /**
     * Copies up to three via points, in order, into the h6 slots d, e and f and fills the matching
     * input rows. Unused slots are nulled so a shorter list clears older points; for example, two
     * items set d and e and null f. An empty list clears all three slots, and a list longer than
     * three matches no case and changes nothing.
     */
    private void a(List<NaviPoi> list) {
        try {
            h6 opt = b.e();
            if (list.size() > 0) {
                switch (list.size()) {
                case 3:
                    opt.d(list.get(0));
                    opt.e(list.get(1));
                    opt.f(list.get(2));
                    y.setPoi(2, 0,
                        list.get(0));
                    y.setPoi(2, 1,
                        list.get(1));
                    y.setPoi(2, 2,
                        list.get(2));
                    break;
                case 2:
                    opt.d(list.get(0));
                    opt.e(list.get(1));
                    opt.f(null);
                    y.setPoi(2, 0,
                        list.get(0));
                    y.setPoi(2, 1,
                        list.get(1));
                    break;
                case 1:
                    opt.d(list.get(0));
                    opt.e(null);
                    opt.f(null);
                    y.setPoi(2, 0,
                        list.get(0));
                    break;
                }
            } else {
                opt.d(null);
                opt.e(null);
                opt.f(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    /**
     * Dispatches every button of the screen by view ID. Any throwable is printed, so a failing
     * branch leaves the screen as it was.
     */
    @Override
    public void onClick(View v) {
        try {
            // While loading is shown, every click except the reload layout is ignored.
            if (j.isLoadingShowing()) {
                // 加载显示时只响应重新加载按钮
                if (v.getId() == com.amap.api.navi.R.id.navi_sdk_route_select_loading_refresh_layout) {
                    d();
                }
                return;
            }
            if (v.getId() == com.amap.api.navi.R.id.navi_sdk_route_select_tab1
                    || v.getId() == com.amap.api.navi.R.id.navi_sdk_route_select_tab2
                    || v.getId() == com.amap.api.navi.R.id.navi_sdk_route_select_tab3) {
                // Clicking the tab that is already selected only expands the panel.
                if (v.getId() == m_2) {
                    // 再次点击当前tab时展开面板
                    i.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED);
                    return;
                }
                // 切换线路
                AMapNaviPath path = j.selectRouteTab(v.getId());
                // On a null path nothing changes, and m_2 keeps the previous tab.
                if (path == null) {
                    return;
                }
                m_2 = v.getId();
                path.getPathid();
                b.q();
                b();
                // 展开状态下更新引导信息
                h6 nro = b
                        .e();
                NaviPoi start = nro.c();
                NaviPoi end = nro.b();
                // Guide data appears only while the panel is expanded. It is built from the start
                // and end names and the current route ID l.
                if (i.getPanelState() == SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED) {
                    j.setGuideData(start.getName(), end.getName(), l);
                }
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_lbs_route_lbs_btn) {
                b.b();
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_route_select_info_navi
                    || v.getId() == com.amap.api.navi.R.id.navi_sdk_route_select_foot_gpsnavi_btn) {
                // Navigation is refused with a message when the end carries the name S. The
                // navigation buttons pass 1 to the callback's g(), and the emulator button passes
                // 2.
                if (S.equals(b.e().b().getName())) {
                    y6.b(a, n.a(com.amap.api.navi.R.string.O105487_73));
                    return;
                }
                b.g(1);
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_route_select_foot_emulatornavi_btn) {
                b.g(2);
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_lbs_route_strategy_btn) {
                // v_2 is set before message 1 is sent, so the handler's tick keeps rescheduling
                // itself. x is created in a(Bundle), so this branch needs that
                // call to have run first.
                x.setHeight(w7.a(a, 220));
                x.showAtLocation(this, Gravity.BOTTOM, 0, 0);
                x.setOnDismissListener(new RouteStrategyDismissListener(this));
                v_2 = true;
                E.sendEmptyMessage(1);
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_lbs_route__recalculate) {
                // Recalculation is throttled against u. For example, if d() ran at time 0, a click
                // at 7000 ms sets k to 19, replacing the strategy value from a(f) or a(Bundle),
                // and calls d().
                if (System.currentTimeMillis() - u > 6000) {
                    k = 19;
                    d();
                } else {
                    y6.b(a, n.a(com.amap.api.navi.R.string.O105487_82));
                }
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_lbs_route_traffic_btn) {
                // The new traffic state is the inverse of the button's selected state. The image
                // is looked up by name through m.a and falls back to the packaged drawable when
                // that returns null.
                boolean isTrafficEnable = !h.isSelected();
                h.setSelected(isTrafficEnable);
                b.e(isTrafficEnable);
                String drawableName = isTrafficEnable ? "amap_navi_traffic_on"
                        : "amap_navi_traffic_off";

                Drawable trafficDrawable = m.a(a, drawableName);
                if (trafficDrawable != null) {
                    h.setImageDrawable(trafficDrawable);
                } else {
                    h.setImageDrawable(D.
                            getDrawable(isTrafficEnable ?
                                    com.amap.api.navi.R.drawable.amap_navi_traffic_on : com.amap.api.navi.R.drawable.amap_navi_traffic_off));
                }
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_lbs_navi_zoomin) {
                b.n();
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_lbs_navi_zoomout) {
                b.o();
            } else if (v.getId() == com.amap.api.navi.R.id.navi_sdk_lbs_route_iv_forbidden_pop) {
                h();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the view weakly, so queued messages such as the repeating message 1 don't keep a
     * detached view alive. Each message first checks that the view still exists.
     */
    static class b extends Handler{
        private final WeakReference<v> a;

        public b(v routeView){
            this.a = new WeakReference<>(routeView);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                v routeView = a.get();
                if (routeView == null) { // 如果View为空就不处理
                    return;
                }
                switch (msg.what) {
                    case 1:
                        // Message 1 calls f7.l() and reads f7.a(). A result of 0 clears every
                        // queued message and dismisses x. While v_2 is still true, the same
                        // message is queued again 1000 ms later.
                        f7.l();
                        int time = f7.a();
                        if (time == 0) {
                            this.removeCallbacksAndMessages(null);
                            routeView.x.dismiss();
                        }
                        if (routeView.v_2) {
                            this.sendEmptyMessageDelayed(1,
                                    1000);
                        }
                        break;
                    case 2:
                        // Message 2 passes 10 to f7.a and stops further ticks by clearing v_2.
                        f7.a(
                                10);
                        routeView.v_2 = false;
                        break;
                    case 3:
                        routeView.b();
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // b() runs from the handler 100 ms later instead of inside this callback, and it still
        // uses the cached heights L and M.
        E.sendEmptyMessageDelayed(3, 100);
    }


    /**
     * Selects a route by ID, but only while the panel isn't expanded. IDs 12, 13 and 14 map to
     * tabs one to three; for example, 13 selects tab2. Any other ID still updates l but leaves m_2
     * on its previous tab.
     */
    public void b(int routeID) {
        if(i.getPanelState() == SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED){
            // 展开状态下不切换路线
            return;
        }
        this.l = routeID;
        if (routeID == 12) {
            this.m_2 = com.amap.api.navi.R.id.navi_sdk_route_select_tab1;
        } else if (routeID == 13) {
            this.m_2 = com.amap.api.navi.R.id.navi_sdk_route_select_tab2;
        } else if (routeID == 14) {
            this.m_2 = com.amap.api.navi.R.id.navi_sdk_route_select_tab3;
        }
        j.selectRouteTab(m_2);
        b();
    }

    /**
     * The static and instance forms both pass a panel top and height to the callback when one is
     * set. Both result handlers pass 45 (through w7.a) together with the current panel height.
     */
    static void a(v routeView, int panelTop, int panelHeight) {
        g callback = routeView.b;
        if (callback != null) {
            callback.b(panelTop, panelHeight);
        }
    }

    private void b(int panelTop, int panelHeight){
        if(b != null){
            b.b(panelTop, panelHeight);
        }
    }


    /**
     * Returns false after collapsing an expanded panel. Returns true when there was nothing to
     * collapse, including when i is null.
     */
    public boolean c() {
        // 路线导航收起面板
        if (i != null && i.getPanelState() == SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED) {
            i.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
            return false;
        }
        return true;
    }

    /**
     * Nearly every method reads this callback without a null check, so it needs to be set before
     * a(Bundle), d() or any click.
     */
    public void a(g callback) {
        this.b = callback;
    }


    /**
     * Sets up the screen from launch extras, with strategy k defaulting to 10 when absent. If r is
     * set, it refreshes the edited row from o and p. It then recalculates when q is true and all
     * inputs are filled, or otherwise redraws the cached route IDs n_2. Without r, f() builds the
     * first state. Afterwards it creates the strategy pop-up x, records a usage entry through sf
     * and tf, and refits the map.
     */
    public void a(Bundle bundle) {
        if(bundle != null){
            o = bundle.getInt("input_type");
            p = bundle.getInt("input_type_mid");
            q = bundle.getBoolean("needRecalculate");
            k = bundle.getInt("strategy", 10);
        }
        try {
            y.setCallback(new PoiInputCallback(this));
            // r is reset here, so a later a(Bundle) runs f() again unless r is set once more.
            if (r) {
                r = false;
                a(o, p);
                if (q) {
                    if (y != null && y.isAllInputItemsFilled()) {
                        // f() may have hidden the panel when no end existed. It is shown
                        // collapsed, with the matching margin, before the recalculation.
                        if(i.getVisibility() == GONE){
                            i.setVisibility(VISIBLE);
                            i.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
                            FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) d.getLayoutParams();
                            params0.bottomMargin = w7.a(a, 150);
                            d.setLayoutParams(params0);
                        }
                        y.setShowChooseRes();
                        d();
                    } else {
                        a(n_2);
                    }
                } else {
                    a(n_2);
                }
            } else {
                f();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        x = new f7(a, false);
        try {
            sf logRecord = new sf(
                a.getApplicationContext(), "navi", "11.2.000", "O008");
            JSONObject obj2 = new JSONObject();
            obj2.put("amap_navi_component", "2");
            logRecord
                .a(obj2.toString());
            tf.a(
                logRecord,
                a.getApplicationContext());
            b();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    @Override
    public void a(f option) {
        if (option == null) {
            return;
        }
        K = option.clone();
        this.k = K.i;
        f.setVisibility(K.b ? VISIBLE : GONE);
        x7.b(K);
        if(x != null){
            x.a(K);
        }

        if (AmapNaviPage.getInstance().isTrafficEnable()) {
            Drawable trafficDrawable = m.a(a, "amap_navi_traffic_on");
            if (trafficDrawable != null) {
                h.setImageDrawable(trafficDrawable);
            } else {
                h.setImageDrawable(D.
                        getDrawable(AmapNaviPage.getInstance().isTrafficEnable() ? com.amap.api.navi.R.drawable.amap_navi_traffic_on : com.amap.api.navi.R.drawable.amap_navi_traffic_off));
            }
        } else {
            Drawable trafficDrawable = m.a(a, "amap_navi_traffic_off");
            if (trafficDrawable != null) {
                h.setImageDrawable(trafficDrawable);
            } else {
                h.setImageDrawable(D.
                        getDrawable(AmapNaviPage.getInstance().isTrafficEnable() ? com.amap.api.navi.R.drawable.amap_navi_traffic_on : com.amap.api.navi.R.drawable.amap_navi_traffic_off));
            }
        }
        h.setSelected(K.h);

    }


    /**
     * 更新输入框信息
     */
    private void a(int type, int mid) {
        // Refills one input row from h6. Type 0 writes c() into the start row and type 1 writes
        // b() into the end row. Type 2 writes via slot mid: 0 uses d(), 1 uses e() and 2 uses f().
        // Any other type or mid value leaves the rows unchanged.
        h6 opt = b.e();
        if(type == 0){
            y.setPoi(0,-1, opt.c());
        }
        else if(type == 1){
            y.setPoi(1,-1, opt.b());
        }
        else if(type == 2){
            NaviPoi mid1 = opt.d();
            NaviPoi mid2 = opt.e();
            NaviPoi mid3 = opt.f();

            if (mid == 0) {
                y.setPoi(2, 0,
                        mid1);
            } else if (mid == 1) {
                y.setPoi(2, 1,
                        mid2);
            } else if (mid == 2) {
                y.setPoi(2, 2,
                        mid3);
            }
        }
    }

    /**
     * Handles a status code msg with a coordinate. A nonzero msg while the start or end is missing
     * is a failure: the start row is cleared, the panel collapses and an error is shown. The text
     * is chosen by msg; for example, 4 has its own string, while an unlisted code such as 3 keeps
     * the default built from two strings. With msg 0 and a start present, nothing happens.
     */
    public void a(int msg, LatLng coordinate) {
        h6 opt = b.e();
        NaviPoi start = opt.c();
        NaviPoi end = opt.b();
        if (msg != 0 && (start == null || end == null)) {
            // 清除输入框 && 展示提示
            y.setPoi(0, -1,
                    new NaviPoi("", new LatLng(0, 0), null));
            i.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
            String errorMsg = n.a(com.amap.api.navi.R.string.O105487_77)
                    + n.a(com.amap.api.navi.R.string.O105487_283);
            switch (msg) {
                case 2:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_284);
                    break;
                case 4:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_285);
                    break;
                case 5:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_286);
                    break;
                case 6:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_287);
                    break;
                case 7:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_288);
                    break;
                case 9:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_289);
                    break;
                case 11:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_290);
                    break;
                case 12:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_291);
                    break;
                case 13:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_292);
                    break;
                case 15:
                    errorMsg = n.a(com.amap.api.navi.R.string.O105487_293);
                    break;
            }
            j.showFailedLoading(errorMsg);
            return;
        }

        // When no start exists, a start named S is built at the coordinate and stored in h6 and in
        // the start row.
        if (start == null) {
            NaviPoi poi = new NaviPoi(S, new LatLng(coordinate.latitude, coordinate.longitude), null);
            opt.c(poi);
            y.setPoi(0, -1,
                    poi);
            y.setShowChooseRes();
            if (end != null && (end.getCoordinate() != null || !TextUtils.isEmpty(end.getPoiId()))) {
                y.setPoi(1, -1, end);
                y.setShowChooseRes();
                d();
            } else {
                // Without a usable end, the button g is clicked from code, which reaches the
                // callback's b() through onClick.
                g.performClick();
            }
        }
    }


    /**
     * 无途经点时判断起终点是否相同
     */
    private boolean e() {
        // Callers check start and end for null before this. With any via point it returns false.
        // Otherwise start and end count as the same when their POI IDs match, their coordinates
        // are exactly equal, or both are named S.
        h6 opt = b
                .e();
        NaviPoi start = opt.c();
        NaviPoi end = opt.b();
        NaviPoi mid1 = opt.d();
        NaviPoi mid2 = opt.e();
        NaviPoi mid3 = opt.f();

        if (mid1 != null || mid2 != null || mid3 != null) {
            return false;
        }

        if (!TextUtils.isEmpty(start.getPoiId())
                && !TextUtils.isEmpty(end.getPoiId())
                && start.getPoiId().equals(end.getPoiId())) {
            return true;
        }

        if (start.getCoordinate() != null && end.getCoordinate() != null) {
            if (start.getCoordinate().longitude == end.getCoordinate().longitude
                    && start.getCoordinate().latitude == end.getCoordinate().latitude) {
                return true;
            }
        }

        if (S.equals(start.getName())
                && S.equals(end.getName())) {
            return true;
        }

        return false;
    }


    /**
     * Builds the first state when a(Bundle) isn't handling a returning edit. An end that equals
     * the start is dropped with message O. With no end, the panel and the recalculate and strategy
     * buttons are hidden. The rows are then filled from h6 with the via points in slot order, and
     * d() runs only when both start and end exist.
     */
    private void f() {
        try {
            h6 opt = b.e();
            NaviPoi start = opt.c();
            NaviPoi end = opt.b();
            if (start != null && end != null) {
                if (e()) {
                    opt.b(null);
                    end = null;
                    y6.b(a, O);
                }
            }
            if (end == null) {
                i.setVisibility(GONE);
                FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) d.getLayoutParams();
                params0.bottomMargin = 0;
                d.setLayoutParams(params0);
                e.setVisibility(GONE);
                f.setVisibility(GONE);
            }
            ArrayList<NaviPoi> pois = new ArrayList<>();
            if(opt.d() != null){
                pois.add(opt.d());
            }
            if(opt.e() != null){
                pois.add(opt.e());
            }
            if(opt.f() != null){
                pois.add(opt.f());
            }

            y.initUI(start, end, pois, 3);
            a(pois);


            if (!(start == null || end == null)) {
                d();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Shows pop-up A at C's window position, or moves it there if it is already showing. The
     * callback's a(0.7f) is called first, as a(Marker) also does. Once g() has nulled A, this does
     * nothing.
     */
    private void h() {
        if (A != null) {
            b.a(0.7f);
            int[] location = new int[2];
            C.getLocationInWindow(location);
            if (A.isShowing()) {
                A.update(location[0], location[1], -1, -1);
            } else {
                A.showAtLocation(C, Gravity.NO_GRAVITY, location[0], location[1]);
            }
        }
    }

    /**
     * 计算路线：校验起终点后发起算路
     */
    public void d() {
        try {
            // A missing start or end, or identical points, is rejected with a message. Otherwise
            // the tab resets to tab1, so several results open on their first tab. The panel
            // collapses and loading shows, the points are kept in F to J for m(v), and the
            // callback's a() is called. Finally, the input widget is marked busy and u is stamped
            // for the recalculate throttle.
            h6 opt = b.e();
            NaviPoi start = opt.c();
            NaviPoi end = opt.b();
            NaviPoi mid1 = opt.d();
            NaviPoi mid2 = opt.e();
            NaviPoi mid3 = opt.f();
            // 起终点数据非法
            if (start == null || end == null) {
                y6.b(a, n.a(com.amap.api.navi.R.string.O105487_234));
                return;
            }

            if (e()) {
                y6.b(a, O);
                return;
            }

            this.m_2 = com.amap.api.navi.R.id.navi_sdk_route_select_tab1;
            this.i.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
            this.j.showLoading();
            F = start;
            G = end;
            H = mid1;
            I = mid2;
            J = mid3;
            b.a();
            if(y != null){
                y.isInRouteCal(true);
            }
            u = System.currentTimeMillis();
        }   catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 获取指定输入项的POI名称，地图选点名称返回空串
    static String b(v routeView, int no, int index) {
        // no 0 reads the start and no 1 the end; no 2 reads the via slot picked by index, so index
        // 1 reads e(). Combinations that match nothing, and empty slots, give an empty string, as
        // does an exception.
        String poiName = "";
        try {
            h6 opt = routeView.b
                    .e();
            if (opt == null) {
                return poiName;
            }
            if (no == 0 && opt.c() != null) {
                poiName = opt.c().getName();
            } else if (no == 1 && opt.b() != null) {
                poiName = opt.b().getName();
            } else if (no == 2) {
                if (index == 0
                        && opt.d() != null) {
                    poiName = opt.d().getName();
                }
                if (index == 1
                        && opt.e() != null) {
                    poiName = opt.e()
                            .getName();
                }
                if (index == 2
                        && opt.f() != null) {
                    poiName = opt.f()
                            .getName();
                }
            }
            if (!TextUtils.isEmpty(poiName)
                    && S.equals(poiName)) {
                poiName = "";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return poiName;
    }

    // 起终点或途经点与上次算路相比有变化时，检查能否重新算路：可以算路返回true，否则展示失败提示并返回false
    static boolean m(v routeView) {
        // When no point changed by reference, it returns false and shows nothing. A change with
        // both ends present also refreshes the via rows through a(List). It then returns true only
        // if there is a via point or the coordinates differ, and the two ends aren't both named S;
        // otherwise it shows O. Any exception returns true.
        try {
            h6 opt = routeView.b
                    .e();
            NaviPoi start = opt.c();
            NaviPoi end = opt.b();
            NaviPoi mid1 = opt.d();
            NaviPoi mid2 = opt.e();
            NaviPoi mid3 = opt.f();
            if (start != routeView.F
                    || routeView.J != mid3
                    || routeView.H != mid1
                    || routeView.I != mid2
                    || routeView.G != end) {
                if (start != null && end != null) {
                    ArrayList<NaviPoi> points = new ArrayList<>();
                    if (mid1 != null) {
                        points.add(mid1);
                    }
                    if (mid2 != null) {
                        points.add(mid2);
                    }
                    if (mid3 != null) {
                        points.add(mid3);
                    }
                    routeView.a(points);
                    if (mid1 != null || mid2 != null || mid3 != null
                            || start.getCoordinate().longitude != end
                            .getCoordinate().longitude
                            || start.getCoordinate().latitude != end
                            .getCoordinate().latitude) {
                        if (!S.equals(start
                                .getName())
                                || !S
                                .equals(end.getName())) {
                            return true;
                        }
                    }
                    routeView.j.showFailedLoading(O);
                } else {
                    routeView.j.showFailedLoading(
                            n.a(com.amap.api.navi.R.string.O105487_234));
                }
            }
            return false;
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return true;
    }



    @Override
    public boolean a(Marker marker) {
        AMapNaviLimitInfo limitInfo = null;
        AMapNaviForbiddenInfo forbiddenInfo = null;
        if (marker.getObject() instanceof AMapNaviLimitInfo) {
            limitInfo = (AMapNaviLimitInfo) marker.getObject();
        }
        if (marker.getObject() instanceof AMapNaviForbiddenInfo) {
            forbiddenInfo = (AMapNaviForbiddenInfo) marker.getObject();
        }
        if (limitInfo == null && forbiddenInfo == null) {
            return false;
        }
        Object object = marker.getObject();
        // 背景贴低透明度
        b.a(0.7f);
        if (z == null) {
            z = new b7(a);
            z.setOnDismissListener(new PopupDismissAlphaListener(this));
        }
        if (object instanceof AMapNaviForbiddenInfo) {
            z.a((AMapNaviForbiddenInfo) object);
        } else {
            z.a((AMapNaviLimitInfo) object);
        }
        // 底部居中显示弹窗
        z.showAtLocation(this, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        return true;
    }

    /**
     * Showing or hiding the tip refits the map padding. Hiding also makes C visible again, since
     * a(int[]) hides C when routes arrive.
     */
    private ForbiddenTipView.TipVisibleListener N = new ForbiddenTipView.TipVisibleListener() {
        @Override
        public void onTipShow() {
            b();
        }

        @Override
        public void onTipHide() {
            b();
            // 重新显示
            C.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 更新路线的限行/禁止通行标签信息
     */
    private void  a(AMapNaviPath path) {
        // Builds the limit and forbidden summary. Limit entries of type 82 count toward
        // forbiddenNum and type 81 toward limitNum, while trucNum is the size of the forbidden
        // list. Each nonzero count adds its number plus a resource string, and the limit and
        // forbidden parts end in '，'. A result longer than two characters loses its last character
        // and gains a closing string; a shorter one becomes null. For example, one type-81 entry
        // gives '1'+text+'，', trimmed to '1'+text and then given the closing string.
        if (A != null) {
            List<AMapNaviLimitInfo> limitInfos = path.getLimitInfos();
            List<AMapNaviForbiddenInfo> forbiddenInfos = path.getForbiddenInfos();
            int limitNum = 0;
            int forbiddenNum = 0;
            if (limitInfos != null) {
                for (AMapNaviLimitInfo infomation: limitInfos) {
                    if (infomation.type == 82) {
                        forbiddenNum++;
                    } else if (infomation.type == 81) {
                        limitNum++;
                    }
                }
            }
            int trucNum = 0;
            if (forbiddenInfos != null) {
                trucNum = forbiddenInfos.size();
            }
            String restrictionStr = "";
            if (trucNum > 0) {
                restrictionStr = trucNum + n.a(com.amap.api.navi.R.string.O105487_39);
            }
            if (limitNum > 0) {
                restrictionStr+= limitNum + n.a(com.amap.api.navi.R.string.O105487_257) + "，";
            }
            if (forbiddenNum > 0) {
                restrictionStr+= forbiddenNum + n.a(com.amap.api.navi.R.string.O105487_258) + "，";
            }
            if (restrictionStr.length() > 2) {
                restrictionStr = restrictionStr.substring(0, restrictionStr.length() - 1) + n.a(com.amap.api.navi.R.string.O105487_42);
            } else {
                restrictionStr = null;
            }
            j.updateLimitForbiddenInfo(restrictionStr);

            // Restriction and incident data also go to pop-up A, which h() shows.
            AMapRestrictionInfo restrictionInfo = path.getRestrictionInfo();
            if (restrictionInfo != null) {
                A.a(restrictionInfo);
            }
            List<AMapTrafficIncidentInfo> trafficIncidentInfo = path.getTrafficIncidentInfo();
            if (trafficIncidentInfo != null) {
                A.a(trafficIncidentInfo);
            }
        }
    }

    /**
     * Selects route routeIndex from the calculated paths and fills the route info line. Returns
     * null when there are no paths, no such ID, or selectRouteId refuses. selectRouteId is asked
     * only when getNaviType() is -1; otherwise the route counts as selected. On success, l is
     * updated and traffic lights are summed over all steps. When nc.f() is true the count comes
     * first and the toll is left out, so 12 lights gives '12 '+text; otherwise a positive toll is
     * appended.
     */
    final AMapNaviPath c(int routeIndex) {
        try {
            HashMap<Integer, AMapNaviPath> routeMap = c.getNaviPaths();
            if (routeMap == null || routeMap.isEmpty()) {
                return null;
            }
            AMapNaviPath route = routeMap.get(routeIndex);
            if (route == null) {
                return null;
            }
            boolean isSelect = true;
            if (c.getNaviType() == -1) {
                isSelect = c.selectRouteId(routeIndex);
            }

            if (!isSelect) {
                return null;
            }
            this.l = routeIndex;

            List<AMapNaviStep> steps = route.getSteps();
            int lights = 0;
            int cost = route.getTollCost();
            for (AMapNaviStep step : steps) {
                lights += step.getTrafficLightNumber();
            }
            boolean isRightOrder = nc.f();
            StringBuilder builder = new StringBuilder();
            if (lights > 0) {
                if (isRightOrder) {
                    builder.append(lights + " " + n.a(com.amap.api.navi.R.string.O105487_35));
                } else {
                    builder.append(n.a(com.amap.api.navi.R.string.O105487_35) + lights
                        + n.a(com.amap.api.navi.R.string.O105487_36));
                }
            }
            if (cost > 0 && !isRightOrder) {
                builder.append(n.a(com.amap.api.navi.R.string.O105487_37) + cost
                    + n.a(com.amap.api.navi.R.string.O105487_38));
            }
            j.updateRouteInfo(builder.toString());
            a(route);
            return route;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void a(AMapCalcRouteResult result) {
        if(y != null){
            y.isInRouteCal(false);
        }
        String errorInfo = result.getErrorDescription();
        if(TextUtils.isEmpty(errorInfo)){
            errorInfo = n.a(com.amap.api.navi.R.string.O105487_77)+","+result.getErrorDetail();
        }

        j.showFailedLoading(errorInfo);
        i.setTouchEnabled(false);
        b(w7.a(a, 45), i.getPanelHeight());
    }

    @Override
    public void b(AMapCalcRouteResult result) {
        i.setTouchEnabled(true);

        b(w7.a(a, 45), i.getPanelHeight());
        b();
        if (B.getVisibility() != GONE) {
            B.finish();
        }
        a(result.getRouteid());
    }


    /**
     * Null or empty ID arrays are ignored, so the previous layout stays. The IDs are kept in n_2
     * so a(Bundle) can redraw them later. One ID gives the single-route summary with panel height
     * 132 and margin 130, and c(int) selects that route. Several IDs fill the tabs and reselect
     * m_2.
     */
    private void a(int[] routeIds) {
        if (routeIds == null || routeIds.length <= 0) {
            return;
        }
        this.n_2 = routeIds;
        if(y != null){
            y.isInRouteCal(false);
        }
        e.setVisibility(VISIBLE);
        FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) d.getLayoutParams();

        // The current path from AMapNavi feeds the single-route summary and B's restriction and
        // incident data below.
        AMapNaviPath path = c.getNaviPath();
        if (routeIds.length == 1) {
            i.setPanelHeight(w7.a(a, 132));
            j.setMultipleRouteLayoutVisible(false);
            j.setSingleRouteLayoutVisible(true);
            String timeText = w7.d(path.getAllTime());
            int allLength = path.getAllLength();
            String unit = n.a(com.amap.api.navi.R.string.O105487_322);
            // 1000米以上保留一位小数显示
            String lengthText = allLength < 0 ? null
                    : allLength >= 1000 ? String.format("%.1f" + unit, (float) (allLength / 1000.0))
                    : allLength + n.a(com.amap.api.navi.R.string.O105487_05);
            // The time comes from w7.d. For example, 2345 m becomes '2.3' plus the unit through
            // %.1f, while 850 m stays as 850 plus the metre string.
            j.updateSingleRouteInfo(timeText + " "
                    + lengthText);
            c(routeIds[0]);
            params0.bottomMargin = w7.a(a, 130);
        } else {
            i.setPanelHeight(w7.a(a, 150));
            j.setMultipleRouteLayoutVisible(true);
            j.setSingleRouteLayoutVisible(false);
            j.updateRouteTable(routeIds);
            j.selectRouteTab(m_2);
            params0.bottomMargin = w7.a(a, 150);
        }
        d.setLayoutParams(params0);
        j.hideLoading();
        C.setVisibility(GONE);

        AMapRestrictionInfo restrictionInfo = path.getRestrictionInfo();
        if (restrictionInfo != null) {
            B.setRestrictionInfo(restrictionInfo,
                    20, true);
        }
        List<AMapTrafficIncidentInfo> trafficIncidentInfo = path.getTrafficIncidentInfo();
        if (trafficIncidentInfo != null) {
            B.setTrafficIncidentInfo(trafficIncidentInfo,
                20, true);
        }
    }

    /**
     * Teardown: releases A and sets it to null, destroys B, and drops every queued handler
     * message, which stops the repeating message 1.
     */
    public void g() {
        try {
            if (A != null) {
                A.a();
                A = null;
            }
            if (B != null) {
                B.destroy();
            }
            E.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(CameraPosition cameraPosition) {
        float zoom = cameraPosition.zoom;
        if(zoom >= 20){
            s.setEnabled(false);
        }else if(zoom <= 3){
            t.setEnabled(false);
        }else{
            t.setEnabled(true);
            s.setEnabled(true);
        }
    }



    @Override
    public void b() {
        // 如果没有计算出路线，则不更新
        if (c.getNaviPath() == null) {
            return;
        }
        // 上下左右留白
        int left = w7.a(a, 65);
        int right = w7.a(a, 65);
        int top = w7.a(a, 80);
        int bottom = w7.a(a, 80);

        // 搜索框总高度
        if(L <= 0) {
            if (y != null && y.isShown()) {
                L = y.getHeight();
            }
        }
        top += L;

        // 面板高度
        if(M <= 0) {
            if (j != null && j.isShown()) {
                M = i.getPanelHeight();
            }
        }
        bottom += M;
        if(b != null){
            b.a(new Rect(left, top, right, bottom));
        }
    }
}

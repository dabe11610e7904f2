/*
 * Drives the station map, route planning, map-app navigation and route-history screens under
 * Robolectric, launching each activity with the extras its caller would pass and checking markers,
 * list rows, started intents and stored greenDAO rows. Every activity goes through launch, which
 * records its controller so tearDown can take it down after the looper has drained and before the
 * backend stops. EventBus registration in setUp lets onSiteList collect SiteListEvents for the
 * station map test to count. The list helpers lay each RecyclerView out at a fixed size so its
 * rows exist to read and click, and findAll walks view trees to reach the NumberPicker wheels
 * inside dialogs. Two pieces of state outlive a test, ButterKnife's static click guard and the map
 * history table, so setUp resets both.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.fragment.RouteFragment;
import com.galnevex.mjsj.greendaodb.database.DaoUtilsStore;
import com.galnevex.mjsj.greendaodb.entity.MapHistory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.galnevex.mjsj.Backend.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18 station map, J22 route planning with the cheapest stations along the route (through the map
 * SDK stand-in), J23 navigation to the route's end in a map app, N5 the route and place history
 * kept in greenDAO, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    private Backend backend;
    /**
     * Controllers of every activity a test launched; setup() leaves each one resumed, so tearDown
     * walks them through pause, stop and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Filled by onSiteList; the station map test expects exactly one entry after pressing the list
     * button.
     */
    private final List<SiteListEvent> siteListEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Reflection is needed because the field is private; passing null to setBoolean works only
        // because the field is static.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true); // ButterKnife's click guard, left off by a test ending on a click
        // History rows stay in the database between tests, so clearing them gives the first route
        // test its empty state and keeps the counts of kept rows exact.
        DaoUtilsStore.getInstance().getMapHistoryDaoUtils().deleteAll();
        // EventBus.getDefault() is process-wide, so the matching unregister in tearDown stops a
        // finished test instance from receiving later events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Queued main-looper work, such as callbacks from the last click, runs before the
        // activities are destroyed and the backend stops answering.
        Backend.idle();
        EventBus.getDefault().unregister(this);
        // Controllers are taken down in launch order, so MainActivity, when launched, goes first.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    @Subscribe
    public void onSiteList(SiteListEvent event) {
        siteListEvents.add(event);
    }

    @Test
    public void stationMapShowsStationsOfTheChosenFuelAndOpensOneFromItsMarker() {
        // Its controller stays in started, so the home page is still alive while the plan map
        // runs.
        launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)); // the home page keeps the stations' areas
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class);
        intent.putExtra("latitude", 39.836);
        intent.putExtra("longitude", 116.288);
        intent.putExtra("poiName", "北京南站");
        PlanActivity plan = launch(PlanActivity.class, intent);
        AMap map = ((MapView) plan.findViewById(R.id.mapView)).getMap();
        assertEquals("[1]", snippets(map).toString()); // the map opens with the stations around its centre

        plan.findViewById(R.id.map_location).performClick(); // back to my place: stations around it
        Backend.idle();
        assertEquals("[1]", snippets(map).toString()); // LNG (the default) near Beijing: Chaoyang only

        plan.findViewById(R.id.re_lwzj).performClick();
        Dialog grades = ShadowDialog.getLatestDialog();
        ((NumberPicker) findAll(grades.getWindow().getDecorView(), NumberPicker.class).get(0)).setValue(1);
        clickText(grades, "确定");
        Backend.idle();
        assertEquals("CNG", ((TextView) plan.findViewById(R.id.tv_lwzj)).getText().toString());
        List<String> cng = snippets(map);
        assertEquals(2, cng.size());
        assertTrue(cng.contains("1") && cng.contains("2"));

        // marker() throws if no marker carries snippet 2, so a missing CNG station fails here
        // rather than on a null click.
        map.clickMarker(marker(map, "2"));
        Backend.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) sheet.findViewById(R.id.tv_site_name)).getText().toString().endsWith("北京丰台CNG站"));
        sheet.findViewById(R.id.re_top).performClick();
        Intent detail = shadowOf(plan).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S0002", detail.getStringExtra("identifier"));

        plan.findViewById(R.id.re_dqsx).performClick(); // area 天津市/天津市: the map moves there
        // findAll lists views depth first, so index 0 is the first wheel in the dialog's layout
        // and index 1 the next.
        List<View> wheels = findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        ((NumberPicker) wheels.get(0)).setValue(1);
        ((NumberPicker) wheels.get(1)).setValue(1);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        Backend.idle();
        // The camera target is compared to within 1e-6 degrees of latitude.
        assertEquals(39.085318, map.getCameraPosition().target.latitude, 1e-6);
        plan.findViewById(R.id.re_lwzj).performClick(); // LNG: the Tianjin station
        ((NumberPicker) findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0)).setValue(0);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        Backend.idle();
        assertEquals("[3]", snippets(map).toString());

        Backend.idle();
        plan.findViewById(R.id.iv_list).performClick(); // back to the list: the stations tab
        // One event, and the plan activity finishing, show that the list button both notified the
        // home page and closed the map.
        assertEquals(1, siteListEvents.size());
        assertTrue(plan.isFinishing());
    }

    @Test
    public void routeFromMyPlaceShowsTheCheapestStationsAlongItAndIsKeptInHistory() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting fine location and seeding a GPS fix at 39.91, 116.50 gives the route tab a
        // start point; both numbers reappear below as startLatitude and as slat and slon in the
        // navigation URI.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.50);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Registering a package under this name makes the package manager report it installed,
        // which the navigation step at the end depends on.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(gaode);

        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.llTransaction).performClick();
        Backend.idle();
        RouteFragment route = routeTab(main);
        View tab = route.getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_data).getVisibility()); // no history yet
        tab.findViewById(R.id.et_end).performClick();
        Intent where = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanSearchActivity.class.getName(), where.getComponent().getClassName());
        // The start latitude passed to the search page is the seeded fix, 39.91.
        assertEquals(39.91, where.getDoubleExtra("startLatitude", 0), 1e-9);

        PlanSearchActivity search = launch(PlanSearchActivity.class, where);
        ((EditText) search.findViewById(R.id.et_search)).setText("北京南");
        Backend.idle();
        RecyclerView tips = search.findViewById(R.id.recyclerView);
        View first = row(tips, 0);
        assertEquals("北京南站", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        Intent plan = shadowOf(search).getNextStartedActivity();
        assertEquals(PlanMapActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("北京南站", plan.getStringExtra("endName"));
        assertEquals("我的位置", plan.getStringExtra("startName"));

        PlanMapActivity map = launch(PlanMapActivity.class, plan);
        // one route from the stand-in search; the Chaoyang station lies on it, its cheapest fuel 3.70
        assertEquals("最低价￥3.7元", map.tv_price.getText().toString());
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_item).getVisibility());
        RecyclerView along = map.findViewById(R.id.recyclerView);
        assertTrue(((TextView) row(along, 0).findViewById(R.id.tv_site_name)).getText().toString().endsWith("北京朝阳LNG站"));
        AMap planMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        assertEquals("[1]", snippets(planMap).toString());
        planMap.clickMarker(marker(planMap, "1")); // the marker opens the station's sheet, the sheet its detail
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.re_top).performClick();
        assertEquals("S0001", shadowOf(map).getNextStartedActivity().getStringExtra("identifier"));

        // J23: navigate to the route's end in the Gaode app
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_site_nav).getVisibility());
        map.findViewById(R.id.ll_site_nav).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick(); // 高德地图
        // Several activities may be started by the choice; the loop drains them all and keeps the
        // last one carrying a data URI, which is the navigation request.
        Intent nav = null;
        for (Intent i = shadowOf(map).getNextStartedActivity(); i != null; i = shadowOf(map).getNextStartedActivity()) {
            if (i.getData() != null) {
                nav = i;
            }
        }
        assertNotNull(nav);
        String uri = nav.getData().toString();
        assertTrue(uri, uri.startsWith("amapuri://route/plan/"));
        // The longitude prints as 116.5, not 116.50, because it is formatted from a double.
        assertTrue(uri, uri.contains("slat=39.91&slon=116.5&sname=我的位置"));
        assertTrue(uri, uri.contains("dlat=39.865246&dlon=116.378595&dname=北京南站"));

        // N5: the picked place and the route are kept; the route tab lists the route again
        List<MapHistory> kept = DaoUtilsStore.getInstance().getMapHistoryDaoUtils().queryAll();
        // Two rows: the place picked in search and the route itself.
        assertEquals(2, kept.size());
        Backend.idle();
        // One pending start on the home page is drained here, so the read after the history row
        // click returns the intent that click started.
        shadowOf(main).getNextStartedActivity();
        // Calling onResume by hand stands in for returning to the tab; the assertions after it
        // expect the list to be reloaded from the database.
        route.onResume();
        RecyclerView history = tab.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(2, count(history)); // the route and the clear row
        assertEquals("北京南站", ((TextView) row(history, 0).findViewById(R.id.tv_name)).getText().toString());
        row(history, 0).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanMapActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(39.865246, again.getDoubleExtra("endLatitude", 0), 1e-9);

        row(history, 1).performClick(); // 清空历史记录
        assertTrue(DaoUtilsStore.getInstance().getMapHistoryDaoUtils().queryAll().isEmpty());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void newStartPickedOnThePlanMapSearchesTheRouteAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanMapActivity.class);
        intent.putExtra("startLatitude", 39.91);
        intent.putExtra("startLongitude", 116.50);
        intent.putExtra("startName", "我的位置");
        intent.putExtra("endLatitude", 39.908862);
        intent.putExtra("endLongitude", 116.460291);
        intent.putExtra("endName", "国贸");
        PlanMapActivity map = launch(PlanMapActivity.class, intent);
        // The first route, from the given start to 国贸, is planned on launch.
        assertEquals("最低价￥3.7元", map.tv_price.getText().toString());

        map.findViewById(R.id.et_start).performClick();
        Intent pick = shadowOf(map).getNextStartedActivity();
        // The fromType value is matched exactly as the page sends it, spelling included.
        assertEquals("palanMap", pick.getStringExtra("fromType"));
        PlanSearchActivity search = launch(PlanSearchActivity.class, pick);
        ((EditText) search.findViewById(R.id.et_search)).setText("首都机场");
        Backend.idle();
        row((RecyclerView) search.findViewById(R.id.recyclerView), 0).performClick();
        Backend.idle();
        assertTrue(search.isFinishing());
        assertEquals(null, shadowOf(search).getNextStartedActivity()); // answered to the open plan map

        assertEquals("首都国际机场", ((TextView) map.findViewById(R.id.et_start)).getText().toString());
        // the Chaoyang station lies 4 km off the new route near its end, 20 km from its start
        assertEquals("最低价￥3.7元", map.tv_price.getText().toString());
        assertEquals(View.GONE, map.findViewById(R.id.null_data).getVisibility());
        int routes = 0;
        // Only rows whose param2 is "1" are routes; place rows are left out of the count.
        for (MapHistory h : DaoUtilsStore.getInstance().getMapHistoryDaoUtils().queryAll()) {
            if ("1".equals(h.getParam2())) {
                routes++;
            }
        }
        // The route from 我的位置 and the one from 首都国际机场 make two.
        assertEquals(2, routes); // both routes are kept

        // two via rows, row 2's place picked before row 1's: the route goes through both in row order
        Backend.click(map.findViewById(R.id.route_add));
        Backend.click(map.findViewById(R.id.route_add));
        assertEquals(View.VISIBLE, map.findViewById(R.id.re2).getVisibility());
        // Row 2 is filled before row 1 so that picking order differs from row order, letting the
        // distance assertion tell which order the route uses.
        int[] rows = {R.id.et_start2, R.id.et_start1};
        String[] places = {"北京南", "中关村"};
        for (int i = 0; i < rows.length; i++) {
            Backend.click(map.findViewById(rows[i]));
            PlanSearchActivity via = launch(PlanSearchActivity.class, shadowOf(map).getNextStartedActivity());
            ((EditText) via.findViewById(R.id.et_search)).setText(places[i]);
            Backend.idle();
            row((RecyclerView) via.findViewById(R.id.recyclerView), 0).performClick();
            Backend.idle();
        }
        assertEquals("中关村", ((TextView) map.findViewById(R.id.et_start1)).getText().toString());
        assertEquals("北京南站", ((TextView) map.findViewById(R.id.et_start2)).getText().toString());
        // 首都国际机场, 中关村, 北京南站, 国贸 in straight stretches (北京南站 first would be 59.5公里)
        assertEquals("49.3公里", ((TextView) map.findViewById(R.id.tv_distance)).getText().toString());
    }

    private static RouteFragment routeTab(MainActivity main) {
        // Hidden fragments are skipped, so only the tab on screen counts; when none is shown the
        // test fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RouteFragment && !f.isHidden()) {
                return (RouteFragment) f;
            }
        }
        throw new AssertionError("route tab not shown");
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and the first layout; the idle then lets the
        // activity's first requests answer before the test reads it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        Backend.idle();
        return c.get();
    }

    /** The snippets (station ids) of the station markers on the map. */
    private static List<String> snippets(AMap map) {
        // Markers with a null or empty snippet are left out, so only station markers count; the
        // list keeps the map's marker order.
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getSnippet() != null && !m.getSnippet().isEmpty()) {
                out.add(m.getSnippet());
            }
        }
        return out;
    }

    private static Marker marker(AMap map, String snippet) {
        // The first marker whose snippet matches is returned; duplicates after it are ignored.
        for (Marker m : map.getMapScreenMarkers()) {
            if (snippet.equals(m.getSnippet())) {
                return m;
            }
        }
        throw new AssertionError("no marker " + snippet);
    }

    private static int count(RecyclerView list) {
        // getChildCount counts attached rows, which equals the item count only while every row
        // fits in the laid-out height.
        layOut(list);
        return list.getChildCount();
    }

    private static View row(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition gives null for a position with no bound row, which the
        // assertNotNull turns into a failure naming that position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void layOut(RecyclerView list) {
        // Exact sizes of 1080 by 20000 px make the list lay out without a window and bind every
        // row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static List<View> findAll(View v, Class<?> type) {
        // Pre-order walk: a matching parent is listed before any matching children, and children
        // are visited in index order.
        List<View> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }
}

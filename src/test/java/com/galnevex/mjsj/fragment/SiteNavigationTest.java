/*
 * Robolectric test that opens MainActivity, switches to the stations tab and taps the first
 * station's navigate button, then follows the started intent into the map SDK's route activity.
 * setUp grants location permissions, stores the flag read before the location prompt, turns on the
 * GPS provider and feeds it a fix at LAT, LNG. The test repeatedly idles the main looper until the
 * SDK has a path, and checks that the path starts at the fix, ends at the station and is as long
 * as the haversine distance, within one metre. It then starts emulated driving and checks that the
 * remaining distance reported in each update never grows. find searches the view tree depth-first
 * for the SDK's navigation view.
 */
package com.galnevex.mjsj.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.SimpleNaviListener;
import com.amap.api.navi.custom.NaviView;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stations tab's navigate action opens the SDK's navigation pages on a route to the station. */
@RunWith(RobolectricTestRunner.class)
public class SiteNavigationTest {
    /**
     * The device fix, which must also be the first point of the computed route.
     */
    private static final double LAT = 30.5728;
    private static final double LNG = 104.0668;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Marks the location prompt as already answered, so the main screen does not stop to ask.
        SharedPreferencesUtil.writeBoolean("isShowAddress1", true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the location is simulated, so the fix is delivered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void navigateToAStationCalculatesTheRouteAndEmulatesTheDrive() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idle();
        main.findViewById(R.id.llQuotation).performClick();
        Backend.idle();
        SiteFragment sites = null;
        // If more than one SiteFragment exists, the last one wins. If there is none, sites stays
        // null and the next line throws.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SiteFragment) {
                sites = (SiteFragment) f;
            }
        }
        RecyclerView list = sites.getView().findViewById(R.id.recyclerView);
        // A 1080 by 1920 layout is enough for the first row, the only one the test taps.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue("stations listed", list.getChildCount() > 0);
        // The adapter's private mDataList is read by reflection to get the tapped station's
        // coordinates, which the route's end point must match.
        List<SiteInfoEntity> stations = ReflectionHelpers.getField(list.getAdapter(), "mDataList");
        SiteInfoEntity station = stations.get(0);
        list.getChildAt(0).findViewById(R.id.re_nav).performClick();

        // The route activity is started from the application context, so the intent is taken from
        // the application's shadow, not the activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AmapRouteActivity.class.getName(), intent.getComponent().getClassName());
        AmapRouteActivity host = Robolectric.buildActivity(AmapRouteActivity.class, intent).setup().get();

        AMapNavi navi = AMapNavi.getInstance(host);
        // The path appears asynchronously. Each round runs the main looper and sleeps 20 ms, for
        // at most 200 rounds (about 4 seconds of sleep), and stops as soon as a path exists.
        for (int i = 0; i < 200 && navi.getNaviPath() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        AMapNaviPath path = navi.getNaviPath();
        assertNotNull("route calculated", path);
        List<NaviLatLng> points = path.getCoordList();
        assertEquals(LAT, points.get(0).getLatitude(), 1e-6);
        assertEquals(LNG, points.get(0).getLongitude(), 1e-6);
        assertEquals(station.latitude, points.get(points.size() - 1).getLatitude(), 1e-6);
        assertEquals(station.longitude, points.get(points.size() - 1).getLongitude(), 1e-6);
        // With a one-metre tolerance, the route length must equal the rounded great-circle
        // distance from the fix to the station.
        assertEquals(Math.round(haversine(LAT, LNG, station.latitude, station.longitude)), path.getAllLength(), 1);
        NaviView page = find(host.getWindow().getDecorView(), NaviView.class);
        assertTrue("navigation page shown", page != null && page.isShown());

        final List<Integer> remaining = new ArrayList<>();
        navi.addAMapNaviListener(new SimpleNaviListener() {
            @Override
            public void onNaviInfoUpdate(NaviInfo info) {
                remaining.add(info.getPathRetainDistance());
            }
        });
        // NAVI_EMULATOR drives the route virtually, and the listener records the remaining
        // distance from each update.
        assertTrue(navi.startNavi(AMapNavi.NAVI_EMULATOR));
        // Each round moves the main looper 500 ms forward in virtual time. The loop stops after
        // three updates or 100 rounds.
        for (int i = 0; i < 100 && remaining.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("navigation info reported: " + remaining, remaining.size() >= 3);
        // The remaining distance never increases between updates. The last value is below both the
        // first value and the full length, so the emulated drive made progress.
        for (int i = 1; i < remaining.size(); i++) {
            assertTrue(remaining.toString(), remaining.get(i) <= remaining.get(i - 1));
        }
        assertTrue(remaining.toString(), remaining.get(remaining.size() - 1) < remaining.get(0));
        assertTrue(remaining.toString(), remaining.get(remaining.size() - 1) < path.getAllLength());
        navi.stopNavi();
    }

    /**
     * Haversine formula: h = sin²(Δφ/2) + cos φ1·cos φ2·sin²(Δλ/2), and the distance is
     * 2R·asin(√h) with R = 6371000 m. For a latitude step of 0.001° (1.745e-5 rad) at equal
     * longitude, this gives about 6371000 × 1.745e-5 ≈ 111 m.
     */
    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    /**
     * Checks the view itself first, then each child in order, returning the first match found;
     * returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Robolectric tests of the home page, the stations tab, the hot-station and search-history screen
 * and the favourites filter, driven by clicks and keyboard actions on the real fragments. setUp
 * starts a Backend, turns ButterKnife's click guard back on, clears the locally stored search
 * history, grants fine location and stores a last-known GPS fix, and marks the location prompts as
 * answered. tearDown runs pending work, destroys every activity opened through launch, logs out
 * and stops the backend. shown finds the tab currently visible in MainActivity. rowNames,
 * assertRows and row all lay the list out on a tall surface before reading rows, so off-screen
 * rows exist. The first-run test overrides setUp's prompt flag and resets the static coordinates
 * on ActivityFragment before it launches.
 */
package com.galnevex.mjsj.fragment;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.model.NaviPoi;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.mine.SignInActivity;
import com.galnevex.mjsj.activity.site.HotSiteActivity;
import com.galnevex.mjsj.activity.site.PlanActivity;
import com.galnevex.mjsj.activity.site.SiteDetailActivity;
import com.galnevex.mjsj.adapter.MyHomePagerAdapter;
import com.galnevex.mjsj.greendaodb.database.DaoUtilsStore;
import com.galnevex.mjsj.greendaodb.entity.SiteHistory;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.utils.AppUserData;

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
import java.util.concurrent.atomic.AtomicReference;

import static com.galnevex.mjsj.Backend.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J14 home page, J15 nearby / recommended lists, J16 the stations tab (search, area, in-app
 * navigation), J17 hot stations and the local search history (N5), against the stand-in backend,
 * with the device's fix beside the Fengtai station.
 */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {

    private Backend backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        enableClicks();
        // The history table is in a local database that outlives a single test. It is emptied so
        // that the "no history yet" check starts true.
        DaoUtilsStore.getInstance().getSiteHistoryDaoUtils().deleteAll();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.836);
        fix.setLongitude(116.288);
        fix.setTime(System.currentTimeMillis());
        // The fix is stored as the last known location, so no update has to be delivered. The
        // lists sort by distance from 39.836, 116.288, which is why the Fengtai CNG station comes
        // first.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // a returning user: the first-run location prompts were answered before
        SharedPreferencesUtil.writeBoolean("isShowAddress", true);
        SharedPreferencesUtil.writeBoolean("isShowAddress1", true);
    }

    /**
     * ButterKnife's click guard is a static flag that a posted task sets again; a test that ends
     * right after a click leaves it off for the next one.
     */
    static void enableClicks() throws Exception {
        // The field is private and static, so reflection opens it and sets it with a null target.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Runs pending replies before the activities that would receive them are destroyed.
        Backend.idle();
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // AppUserData is a shared singleton. Resetting it keeps the next test a guest, which the
        // report-station check needs.
        AppUserData.getInstance().setIsLogin(false);
        backend.stop();
    }

    @Test
    public void homePageShowsBannersAndListsNearbyAndRecommendedStations() {
        MainActivity main = launchMain();
        IndexFragment index = shown(main, IndexFragment.class);
        View page = index.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.coordinatorLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.noBanner).getVisibility());
        // The home page stores a province and city string in preferences, and this checks which
        // city it names.
        assertTrue(SharedPreferencesUtil.readString("provinceCity").contains("石家庄市"));

        MyHomePagerAdapter pages = (MyHomePagerAdapter) ((ViewPager) page.findViewById(R.id.viePagerIndex)).getAdapter();
        // The pager adapter hands back its page fragments by position: 0 is the nearby list and 1
        // is the recommended list.
        ActivityFragment nearby = (ActivityFragment) pages.getItem(0);
        ShopFragment recommended = (ShopFragment) pages.getItem(1);
        // Names are matched by their endings, in order, so any prefix in a station name still
        // matches.
        assertRows(nearby.recyclerView, "北京丰台CNG站", "北京朝阳LNG站", "天津滨海LNG站", "石家庄长安LNG站");
        assertRows(recommended.recyclerView, "北京朝阳LNG站", "天津滨海LNG站");
        assertEquals(R.id.ll_item, row(recommended.recyclerView, 0).getId()); // the coloured background behind its white name is the row's

        // The first nearby row is the station closest to the fix. Its detail intent carries S0002
        // and the device latitude.
        row(nearby.recyclerView, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S0002", detail.getStringExtra("identifier"));
        assertEquals(39.836, detail.getDoubleExtra("latitude", 0), 1e-9);

        // The search entry opens PlanActivity with the device longitude.
        page.findViewById(R.id.ll_search_site).performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(116.288, map.getDoubleExtra("longitude", 0), 1e-9);

        // reporting a station needs a member: a guest is sent to log in
        Backend.idle();
        page.findViewById(R.id.ll_site_require).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the second banner links to the daily sign-in
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, which has two pages.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(1).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stationsTabSearchesByNameFiltersByAreaAndStartsInAppNavigation() {
        MainActivity main = launchMain();
        main.findViewById(R.id.llQuotation).performClick();
        Backend.idle();
        SiteFragment stations = shown(main, SiteFragment.class);
        assertRows(stations.recyclerView, "北京丰台CNG站", "北京朝阳LNG站", "天津滨海LNG站", "石家庄长安LNG站");
        assertEquals(View.VISIBLE, row(stations.recyclerView, 0).findViewById(R.id.recyclerViewFuel).getVisibility()); // open: prices show
        assertEquals(View.GONE, row(stations.recyclerView, 3).findViewById(R.id.recyclerViewFuel).getVisibility()); // not open

        EditText box = stations.getView().findViewById(R.id.et_search);
        assertEquals(EditorInfo.TYPE_CLASS_TEXT, box.getInputType()); // one line: the keyboard has no newline key
        box.setText("滨海");
        box.onEditorAction(box.getImeOptions()); // the keyboard's search key
        Backend.idle();
        assertRows(stations.recyclerView, "天津滨海LNG站");

        box.setText("");
        // re_dqsx opens the area picker. Confirming its defaults picks the first province with all
        // its cities, so only the two Beijing stations remain.
        stations.getView().findViewById(R.id.re_dqsx).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定"); // first province, all its cities
        Backend.idle();
        assertEquals("北京市/全部", ((TextView) stations.getView().findViewById(R.id.tv_dqsx)).getText().toString());
        assertRows(stations.recyclerView, "北京丰台CNG站", "北京朝阳LNG站");

        // the row's navigation button opens the map SDK's route page from the fix to the station
        row(stations.recyclerView, 1).findViewById(R.id.re_nav).performClick();
        // Row 1 of the filtered list is the Chaoyang station. The intent is read from the
        // application's shadow because that is where the route activity was started. The start
        // point is the device fix and the end point is that station's coordinates.
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AmapRouteActivity.class.getName(), navi.getComponent().getClassName());
        NaviPoi start = navi.getParcelableExtra("start_poi");
        NaviPoi end = navi.getParcelableExtra("end_poi");
        assertEquals(39.836, start.getCoordinate().latitude, 1e-9);
        assertEquals(39.908, end.getCoordinate().latitude, 1e-9);
        assertEquals(116.52, end.getCoordinate().longitude, 1e-9);
    }

    @Test
    public void searchFromTheHomePageIsKeptInHistoryAndListedOnTheStationsTab() {
        MainActivity main = launchMain();
        // Tapping the home search box starts HotSiteActivity and performs no search of its own.
        shown(main, IndexFragment.class).getView().findViewById(R.id.etsearch).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HotSiteActivity.class.getName(), open.getComponent().getClassName());

        HotSiteActivity hot = launch(HotSiteActivity.class, open);
        assertEquals(View.VISIBLE, hot.findViewById(R.id.tv_error).getVisibility()); // no history yet
        RecyclerView hotList = hot.findViewById(R.id.recyclerView1);
        assertRows(hotList, "北京丰台CNG站", "北京朝阳LNG站");
        String distance = ((TextView) row(hotList, 0).findViewById(R.id.tv_distance)).getText().toString();
        // The regex takes digits and dots followed by "m" or "km". For example "800m" and "1.50km"
        // pass, but "1.50kmkm" fails.
        assertTrue(distance, distance.matches("[0-9.]+k?m")); // one unit, as the station list shows it
        row(hotList, 1).performClick();
        assertEquals("S0001", shadowOf(hot).getNextStartedActivity().getStringExtra("identifier"));

        EditText box = hot.findViewById(R.id.et_search);
        assertEquals(EditorInfo.TYPE_CLASS_TEXT, box.getInputType()); // one line: the keyboard has no newline key
        box.setText("朝阳");
        box.onEditorAction(box.getImeOptions()); // the keyboard's search key
        Backend.idle();
        // A search finishes this screen. MainActivity then shows the stations tab with the term
        // already in its search box.
        assertTrue(hot.isFinishing());
        SiteFragment stations = shown(main, SiteFragment.class);
        assertEquals("朝阳", ((EditText) stations.getView().findViewById(R.id.et_search)).getText().toString());
        assertRows(stations.recyclerView, "北京朝阳LNG站");

        // the term is stored once, shown as a chip next time, and the chip searches again
        HotSiteActivity again = launch(HotSiteActivity.class, open);
        // This screen is opened again from the same intent used earlier.
        EditText box2 = again.findViewById(R.id.et_search);
        box2.setText("朝阳");
        // The same term has now been searched twice, and the table still holds one entry, so a
        // repeated term is not stored again.
        box2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<SiteHistory> kept = DaoUtilsStore.getInstance().getSiteHistoryDaoUtils().queryAll();
        assertEquals(1, kept.size());
        assertEquals("朝阳", kept.get(0).getName());

        HotSiteActivity third = launch(HotSiteActivity.class, open);
        // The history chips are in recyclerView, separate from the hot list in recyclerView1. One
        // stored term gives one chip.
        ViewGroup chips = third.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, chips.getVisibility());
        assertEquals(1, chips.getChildCount());
        // Clearing empties the table and shows the empty-state text, and the screen stays open.
        third.findViewById(R.id.ll_clear).performClick();
        assertTrue(DaoUtilsStore.getInstance().getSiteHistoryDaoUtils().queryAll().isEmpty());
        assertEquals(View.VISIBLE, third.findViewById(R.id.tv_error).getVisibility());
        assertFalse(third.isFinishing());
    }

    @Test
    public void searchFromTheHomePageDropsTheAreaPickedOnTheStationsTab() {
        MainActivity main = launchMain();
        main.findViewById(R.id.llQuotation).performClick();
        Backend.idle();
        SiteFragment stations = shown(main, SiteFragment.class);
        stations.getView().findViewById(R.id.re_dqsx).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定"); // 北京市, all its cities
        Backend.idle();
        assertRows(stations.recyclerView, "北京丰台CNG站", "北京朝阳LNG站");

        // Switches back to the home tab. The Beijing area picked on the stations tab is still set
        // at this point.
        Backend.click(main.findViewById(R.id.llIndex));
        shown(main, IndexFragment.class).getView().findViewById(R.id.etsearch).performClick();
        HotSiteActivity hot = launch(HotSiteActivity.class, shadowOf(main).getNextStartedActivity());
        EditText box = hot.findViewById(R.id.et_search);
        box.setText("滨海");
        box.onEditorAction(box.getImeOptions());
        Backend.idle();
        // The home search drops the area filter, so the Tianjin station is found although Beijing
        // was picked earlier.
        assertRows(shown(main, SiteFragment.class).recyclerView, "天津滨海LNG站");
    }

    @Test
    public void favouritesFilterListsOnlyTheMembersFavouriteStations() {
        // The favourite is added directly through SiteDao for station id "2". kept is non-null
        // only after Backend.idle() delivers the reply.
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        SiteRequest favourite = new SiteRequest();
        favourite.sid = "2";
        AtomicReference<SiteInfoEntity> kept = new AtomicReference<>();
        new SiteDao().switchCollectStation(RuntimeEnvironment.getApplication(), false, favourite, new Backend.Callback<>(kept));
        Backend.idle();
        assertNotNull(kept.get());

        MainActivity main = launchMain();
        main.findViewById(R.id.llQuotation).performClick();
        Backend.idle();
        SiteFragment stations = shown(main, SiteFragment.class);
        // re_sczj switches on the favourites filter, which lists only station "2", the Fengtai
        // station, and shows its underline.
        stations.getView().findViewById(R.id.re_sczj).performClick();
        Backend.idle();
        assertRows(stations.recyclerView, "北京丰台CNG站");
        assertEquals(View.VISIBLE, stations.getView().findViewById(R.id.line_sczj).getVisibility());

        stations.getView().findViewById(R.id.re_lwzj).performClick(); // back to all, by distance
        Backend.idle();
        // re_lwzj returns to the unfiltered list, which has all four stations.
        assertEquals(4, rowNames(stations.recyclerView).size());
    }

    @Test
    public void firstRunListsAtOnceThenAsksForLocationAndSortsByTheFix() {
        // Overrides setUp so this launch counts as a first run. ActivityFragment's latitude and
        // longitude are static and keep their values across tests, so they are set to 0 to mean no
        // fix yet.
        SharedPreferencesUtil.writeBoolean("isShowAddress", false);
        ActivityFragment.latitude = 0;
        ActivityFragment.longitude = 0;
        MainActivity main = launchMain();
        IndexFragment index = shown(main, IndexFragment.class);
        ActivityFragment nearby = (ActivityFragment) ((MyHomePagerAdapter) ((ViewPager) index.getView().findViewById(R.id.viePagerIndex)).getAdapter()).getItem(0);
        assertRows(nearby.recyclerView, "北京朝阳LNG站", "北京丰台CNG站", "天津滨海LNG站", "石家庄长安LNG站"); // no fix yet: unsorted
        // The first launch has already stored the flag, so the next launch would not count as a
        // first run.
        assertTrue(SharedPreferencesUtil.readBoolean("isShowAddress"));

        // Moves the main looper three seconds forward in virtual time so the delayed location
        // prompts are shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        int asked = 0;
        // getShownDialogs also returns dialogs that were dismissed, so only dialogs still showing
        // with this exact message are answered. At least one must be found.
        for (Dialog ask : ShadowDialog.getShownDialogs()) {
            TextView content = ask.findViewById(R.id.tv_content);
            if (ask.isShowing() && content != null && "开启定位权限后，方便您准确查找附近气站".equals(content.getText().toString())) {
                ask.findViewById(R.id.tv_queding).performClick(); // 快速开启定位 (already granted)
                asked++;
            }
        }
        assertTrue(asked > 0);
        Backend.idle();
        // After the prompt is confirmed and replies have been delivered, the nearby list is sorted
        // by distance from the fix.
        assertRows(nearby.recyclerView, "北京丰台CNG站", "北京朝阳LNG站", "天津滨海LNG站", "石家庄长安LNG站");
    }

    private MainActivity launchMain() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return main;
    }

    private <T extends android.app.Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        Backend.idle();
        return c.get();
    }

    /** The tab shown in MainActivity's container, of this class. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // The tab is the fragment that is added, not hidden, and placed in frameLayout; pager
        // pages and other fragments fail this test. The type is asserted on the first match
        // instead of searching further, so a different visible tab fails with its class name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frameLayout) {
                assertTrue(f.getClass().getSimpleName(), type.isInstance(f));
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The station names of the list's rows, as laid out on a tall screen. */
    static List<String> rowNames(RecyclerView list) {
        // A list that is not visible gives an empty name list, so assertRows with no endings
        // passes.
        layOut(list);
        List<String> names = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) {
            return names;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_site_name)).getText().toString());
        }
        return names;
    }

    /** The list shows these stations in this order (names as the seed ends them). */
    static void assertRows(RecyclerView list, String... endings) {
        // The row count is checked first, so a missing or extra row fails before any name is
        // compared.
        List<String> names = rowNames(list);
        assertEquals(names.toString(), endings.length, names.size());
        for (int i = 0; i < endings.length; i++) {
            assertTrue(names.toString(), names.get(i).endsWith(endings[i]));
        }
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the list is laid out first and a null holder fails the assertion.
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void layOut(RecyclerView list) {
        // At 1080 by 20000 pixels every row in these short lists is bound, so the helpers see all
        // rows and not only the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}

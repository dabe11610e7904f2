/*
 * Robolectric tests that drive the station detail screen and the screens it leads to (evaluation
 * lists, the report form and its records) by clicking real views, dialogs and toasts, with each
 * request answered by Backend and delivered when Backend.idle() runs. setUp starts a Backend and
 * switches ButterKnife's static click guard back on. tearDown runs pending work, then pauses,
 * stops and destroys every activity opened through launch, logs the shared AppUserData out and
 * stops the backend, so no test inherits another's screens or login. openDetail gives the detail
 * screen a fixed device position and the distance text under test. The text helpers read a
 * TextView under an activity, row or dialog, and count lays a list out on a tall surface so that
 * every row exists as a child view.
 */
package com.galnevex.mjsj.activity.site;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.EvaRequest;
import com.galnevex.mjsj.net.Site.request.ReportRequest;
import com.galnevex.mjsj.net.Site.response.StationwxRep;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.galnevex.mjsj.Backend.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J19 station detail (favourite, pay entry and its distance rule), J20 station and worker
 * evaluations, J21 report a station / my reports, J23 navigation to a station through a map app,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDetailJobsTest {

    private Backend backend;
    /**
     * Holds every controller created by launch so that tearDown can take each one through pause,
     * stop and destroy; activities built any other way are not in this list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The field is private and static, so it is opened by reflection and set with a null
        // target. If a previous test ended before the task that turns the guard back on had run,
        // every ButterKnife click in this test would be ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true); // ButterKnife's click guard, left off by a test ending on a click
    }

    @After
    public void tearDown() {
        // Runs queued replies before the activities they would update are destroyed.
        Backend.idle();
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // AppUserData is a singleton that outlives the test, so it is reset here; the second test
        // depends on starting as a guest.
        AppUserData.getInstance().setIsLogin(false);
        backend.stop();
    }

    @Test
    public void detailShowsTheStationAndKeepsItAsFavourite() {
        // Logs in as a member because keeping a favourite needs one, as the guest case in the next
        // test shows.
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        SiteDetailActivity detail = openDetail("S0001", "1.50km");
        assertTrue(text(detail, R.id.tv_sname).endsWith("北京朝阳LNG站"));
        assertEquals("北京市朝阳区京通快速路88号", text(detail, R.id.tv_adress));
        assertEquals("联系电话:010-60000001", text(detail, R.id.tv_phone));
        assertEquals("春节期间正常营业", text(detail, R.id.tv_notice));
        assertEquals("会员价直降0.3元", text(detail, R.id.tv_remind));
        assertEquals("1.50km", text(detail, R.id.tv_site_distance));
        // afl_cotent gets one child view per tag that the backend returns for S0001, and two are
        // expected.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.afl_cotent)).getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_group).getVisibility());
        assertEquals("50.00元", text(detail, R.id.tv_group_coupon));
        Button pay = detail.findViewById(R.id.btnConfirm);
        assertTrue(pay.isEnabled());
        assertEquals("立即支付", pay.getText().toString());

        // The toast appears only after Backend.idle() has delivered the backend's reply to the
        // favourite request.
        detail.findViewById(R.id.re_store).performClick();
        Backend.idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // kept by the backend: the station opens as a favourite next time
        SiteDetailActivity again = openDetail("S0001", "1.50km");
        // A drawable cannot be compared directly, so its shadow is asked which resource it came
        // from; the selected icon means the backend kept the favourite.
        assertEquals(R.mipmap.site_store_s, shadowOf(((ImageView) again.findViewById(R.id.iv_site_store)).getDrawable()).getCreatedFromResId());
        // A second click on the same station toggles the favourite off.
        again.findViewById(R.id.re_store).performClick();
        Backend.idle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingFartherThanOneKilometreAsksFirstAndAnUnsignedStationCannotBePaid() {
        // No login here, so this test runs as a guest. "1.50km" is more than one kilometre, so the
        // pay click opens a confirmation dialog and starts no activity.
        SiteDetailActivity far = openDetail("S0001", "1.50km");
        far.findViewById(R.id.btnConfirm).performClick();
        assertNull(shadowOf(far).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's views sit in its window's decor view, so the View overload of text is used.
        assertTrue(text(ask.getWindow().getDecorView(), R.id.tv_content).endsWith("超过1公里，确定继续付款吗"));
        ask.findViewById(R.id.tv_queding).performClick();
        // ConfirmOrderActivity starts only after the dialog is confirmed. It receives the
        // identifier given to openDetail and station id "1", which the detail screen loaded for
        // S0001.
        Intent order = shadowOf(far).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("S0001", order.getStringExtra("identifier"));
        assertEquals("1", order.getStringExtra("stationId"));

        Backend.idle();
        // "800m" is under one kilometre, so the same click starts the order directly, with no
        // dialog.
        SiteDetailActivity near = openDetail("S0001", "800m");
        near.findViewById(R.id.btnConfirm).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), shadowOf(near).getNextStartedActivity().getComponent().getClassName());

        Backend.idle();
        // S0004 is a station that is not signed up. Its pay button is disabled and relabelled.
        SiteDetailActivity unsigned = openDetail("S0004", "200m");
        Button pay = unsigned.findViewById(R.id.btnConfirm);
        assertFalse(pay.isEnabled());
        assertEquals("暂不支持支付", pay.getText().toString());
        // performClick runs the click listener even on a disabled view, so the toast shows that
        // the handler itself refuses to pay.
        pay.performClick();
        assertEquals("该站点未签约，暂不支持在线支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unsigned).getNextStartedActivity());

        // keeping a favourite needs a member
        Backend.idle();
        // This test never logged in, so tapping the favourite sends the guest to LoginActivity
        // instead of calling the backend.
        unsigned.findViewById(R.id.re_store).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(unsigned).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigationHandsTheStationToTheChosenMapApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a package with the shadow package manager so that the detail screen finds this
        // map app installed. It is the only map app installed in this test.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        SiteDetailActivity detail = openDetail("S0002", "300m");

        detail.findViewById(R.id.ll_nav).performClick();
        // The first dialog asks whether to start navigation. Confirming it opens a second dialog
        // that lists the map apps.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick(); // 确定开启导航吗
        Dialog maps = ShadowDialog.getLatestDialog();
        // In the map-choice dialog, the installed app's name is shown on the tv_cancel view, and
        // clicking that view picks it.
        assertEquals("百度地图", text(maps.getWindow().getDecorView(), R.id.tv_cancel));
        maps.findViewById(R.id.tv_cancel).performClick();
        Intent nav = shadowOf(detail).getNextStartedActivity();
        String uri = nav.getData().toString();
        // The origin is the latitude and longitude that openDetail passes in (39.84, 116.29), and
        // the destination is the coordinates the backend holds for S0002.
        assertTrue(uri, uri.startsWith("baidumap://map/direction?origin=39.84,116.29|"));
        assertTrue(uri, uri.contains("&destination=39.835,116.287|"));

        // no Gaode app on the device: the user is told so and nothing is started
        Backend.idle();
        // The second navigation entry goes through the same two dialogs. Here the confirm button
        // of the choice dialog picks the map app that is not installed.
        detail.findViewById(R.id.ll_nav_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick(); // 高德地图
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        // The shadow records the permission request as a started intent with this action. Once
        // that intent is taken, no other activity was started, so no map was opened.
        Intent asked = shadowOf(detail).getNextStartedActivity(); // only the storage permission was asked for
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void stationAndWorkerEvaluationsAreListedFromTheDetail() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000002");
        // An evaluation for worker W1 with score "3" is saved straight through SiteDao. The
        // callback puts the reply into saved, which is non-null only once Backend.idle() has
        // delivered it.
        EvaRequest eva = new EvaRequest();
        eva.workerId = "W1";
        eva.workerScore = "3";
        eva.evaluates = Arrays.asList("服务热情");
        AtomicReference<EvaRequest> saved = new AtomicReference<>();
        new SiteDao().saveStationEva(RuntimeEnvironment.getApplication(), false, "", eva, new Backend.Callback<>(saved));
        Backend.idle();
        assertNotNull(saved.get());

        SiteDetailActivity detail = openDetail("S0001", "1.50km");
        // re_more starts the station's evaluation list and passes the station id "1" under the key
        // "sid".
        detail.findViewById(R.id.re_more).performClick();
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals("1", all.getStringExtra("sid"));
        // The list is launched from the intent that the detail screen produced, so it reads the
        // same extras.
        EvaluationListActivity list = launch(EvaluationListActivity.class, all);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(1, count(rows));
        assertEquals("加气很快，师傅很专业", text(rows.getChildAt(0), R.id.tv_content));

        RecyclerView workers = detail.findViewById(R.id.recyclerViewJqg);
        // S0001 has two workers listed on its detail screen.
        assertEquals(2, count(workers));
        workers.getChildAt(0).performClick();
        // Tapping a worker row starts WorkerEvaListActivity, which is launched from the intent
        // that the detail screen just started.
        WorkerEvaListActivity worker = launch(WorkerEvaListActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("赵师傅(001)", text(worker, R.id.tv_name));
        // the worker's stars come from the worker's evaluation records: one of 3
        assertEquals("综合评分  3", text(worker, R.id.tv_score));
        RecyclerView records = worker.findViewById(R.id.recyclerView);
        assertEquals(1, count(records));
        // The empty-state view stays hidden because the worker has one record.
        assertEquals(View.GONE, worker.findViewById(R.id.null_data).getVisibility());
    }

    @Test
    public void reportedStationIsListedInMyReportsAndCanBeDeleted() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        // An empty intent opens a blank form for a new report.
        ReportingSiteActivity report = launch(ReportingSiteActivity.class, new Intent());
        // The form is checked one field at a time: the name first, then the region once the name
        // and phone are filled.
        report.findViewById(R.id.btnCommit).performClick();
        assertEquals("请输入站点名称", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_site_name)).setText("城南LNG站");
        ((EditText) report.findViewById(R.id.et_phone)).setText("13912345678");
        Backend.idle();
        report.findViewById(R.id.btnCommit).performClick();
        assertEquals("请选择省市区县、乡镇等", ShadowToast.getTextOfLatestToast());

        Backend.idle();
        report.findViewById(R.id.re_province_city).performClick();
        // clickText presses the region picker's confirm button with its default choice, which is
        // enough to fill tv_p_city.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertFalse(text(report, R.id.tv_p_city).isEmpty());
        ((EditText) report.findViewById(R.id.et_address)).setText("南三环88号");
        Backend.idle();
        report.findViewById(R.id.btnCommit).performClick();
        // Committing opens a confirmation dialog. Confirming sends the report, and once
        // Backend.idle() delivers the reply a success dialog is shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick(); // 确认上报
        Backend.idle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("上报成功", text(done.getWindow().getDecorView(), R.id.tv_content));
        // Confirming the success dialog empties the form and starts the records list.
        done.findViewById(R.id.tv_queding).performClick();
        assertEquals("", text(report, R.id.et_site_name));
        Intent records = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportingSiteRecordActivity.class.getName(), records.getComponent().getClassName());

        ReportingSiteRecordActivity mine = launch(ReportingSiteRecordActivity.class, records);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        assertEquals(1, count(rows));
        assertEquals("城南LNG站", text(rows.getChildAt(0), R.id.tv_name));
        // Delete asks for confirmation first. Removing the only record empties the list, so the
        // empty-state view shows.
        rows.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        Backend.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.null_data).getVisibility());
    }

    @Test
    public void editingAReportFillsTheFormAndUpdatesTheSameRecord() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        // The report is created directly through reportOrUpdate with region codes only. The form
        // later has to show these codes as place names.
        ReportRequest first = new ReportRequest();
        first.name = "城南LNG站";
        first.phone = "13912345678";
        first.detailed = "南三环88号";
        first.provinceCode = "110000";
        first.cityCode = "110100";
        first.districtCode = "110101";
        AtomicReference<StationwxRep> sent = new AtomicReference<>();
        new SiteDao().reportOrUpdate(RuntimeEnvironment.getApplication(), false, first, new Backend.Callback<>(sent));
        Backend.idle();
        assertNotNull(sent.get());

        // The form is launched before the records list, so a form already exists when Edit is
        // pressed. Edit fills that form and finishes the list.
        ReportingSiteActivity report = launch(ReportingSiteActivity.class, new Intent());
        ReportingSiteRecordActivity mine = launch(ReportingSiteRecordActivity.class, new Intent());
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        assertEquals(1, count(rows));
        rows.getChildAt(0).findViewById(R.id.ll_edit).performClick();
        assertTrue(mine.isFinishing());
        assertEquals("城南LNG站", text(report, R.id.et_site_name));
        // The codes 110000, 110100 and 110101 come back as three place names joined with "/".
        assertEquals("北京市/北京市/东城区", text(report, R.id.tv_p_city));

        ((EditText) report.findViewById(R.id.et_site_name)).setText("城南LNG加气站");
        // Committing the edited form updates the existing record rather than adding one; the list
        // that follows still holds one row, now with the new name.
        report.findViewById(R.id.btnCommit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick(); // 上报成功

        // Confirming the success dialog made the form start the records list, and that intent is
        // used here.
        ReportingSiteRecordActivity after = launch(ReportingSiteRecordActivity.class, shadowOf(report).getNextStartedActivity());
        RecyclerView updated = after.findViewById(R.id.recyclerView);
        assertEquals(1, count(updated));
        assertEquals("城南LNG加气站", text(updated.getChildAt(0), R.id.tv_name));

        // back on the cleared form, a new report is added beside the edited one
        ((EditText) report.findViewById(R.id.et_site_name)).setText("城北LNG站");
        ((EditText) report.findViewById(R.id.et_phone)).setText("13912345679");
        // The form was cleared after the update, so this commit no longer refers to the edited
        // record and creates a second one.
        report.findViewById(R.id.re_province_city).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        ((EditText) report.findViewById(R.id.et_address)).setText("北四环6号");
        Backend.idle();
        report.findViewById(R.id.btnCommit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick(); // 上报成功
        RecyclerView both = launch(ReportingSiteRecordActivity.class, shadowOf(report).getNextStartedActivity()).findViewById(R.id.recyclerView);
        assertEquals(2, count(both)); // newest first
        assertEquals("城北LNG站", text(both.getChildAt(0), R.id.tv_name));
        assertEquals("城南LNG加气站", text(both.getChildAt(1), R.id.tv_name));
    }

    /**
     * The device position (39.84, 116.29) goes in as extras and becomes the origin of the
     * navigation link. The distance string is shown exactly as given, and the screen uses it to
     * apply the one-kilometre rule.
     */
    private SiteDetailActivity openDetail(String identifier, String distance) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class);
        intent.putExtra("identifier", identifier);
        intent.putExtra("distancevalue", distance);
        intent.putExtra("latitude", 39.84);
        intent.putExtra("longitude", 116.29);
        intent.putExtra("poiName", "北京南站");
        return launch(SiteDetailActivity.class, intent);
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The idle
     * afterwards answers the screen's first requests before anyone reads its views.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        Backend.idle();
        return c.get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is not found.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity overload, but searches under a row view or a dialog's decor view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Rows of the list as laid out on a tall screen. */
    private static int count(RecyclerView list) {
        // At 1080 by 20000 pixels the RecyclerView creates a child for every row, so the child
        // count equals the row count. A list that is not visible counts as zero rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getVisibility() == View.VISIBLE ? list.getChildCount() : 0;
    }
}

/*
 * Robolectric tests drive the member's vehicle screens against a local Backend that each test
 * starts and stops. They check both what the screens show and what the server returns for the
 * vehicle list afterwards. Most tests log in, open MyCarActivity through MainActivity, and follow
 * each intent a click starts by building the next screen from that intent. Backend.idle is called
 * after each step before asserting, and stored state is read back through cars(), the app's own
 * VehicleDao call, rather than taken from the screen. The certificate tests reuse the edit screen
 * of the member's first car and feed a generated JPEG back as the picker's result.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 my vehicles (list, add, default, delete, fuel type, company car), J13 certificate uploads. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    private Backend backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        Backend.forgetScreens();
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted before each test so the storage permission checks made by the screens under test
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the screen that the last click started, after checking its class, so a test walks
     * screens in the order the app opens them. It fails if nothing was started. setup() runs the
     * screen through create, start and resume, and the idle that follows lets its first load
     * finish before the caller asserts.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, next).setup().get();
        Backend.idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at this position of a screen's list, laid out. */
    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out, so the list is
        // given an exact 1080-pixel width and at most 4000 pixels of height. A row placed beyond
        // that height would have no holder and would fail the assertNotNull below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Answers the newest dialog. It asserts the exact message, presses the positive button, then
     * idles, so the action the dialog guards has reached the server before the caller reads
     * cars().
     */
    private static void confirm(String message) {
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
    }

    /**
     * Reads the logged-in member's vehicle list straight from the server through the app's
     * VehicleDao call. The callback fills the reference, so the result is null if no answer
     * arrived during the idle.
     */
    private List<VehicleEntity> cars() {
        AtomicReference<List<VehicleEntity>> cars = new AtomicReference<>();
        new VehicleDao().showvechilelist(app, false, new VehicleRequest(), new Backend.Callback<List<VehicleEntity>>(cars));
        Backend.idle();
        return cars.get();
    }

    /**
     * Linear search by licence that returns null when the licence is absent. Callers dereference
     * the result directly, so a missing car fails the test with a NullPointerException.
     */
    private static VehicleEntity car(List<VehicleEntity> cars, String license) {
        for (VehicleEntity v : cars) {
            if (license.equals(v.license)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Reaches the car list the way a user does, through the mine tab and then its car entry. It
     * returns the controller rather than the activity, so a test can pause and resume the list to
     * make it load again.
     */
    private ActivityController<MyCarActivity> myCars() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idle();
        Backend.click(main.findViewById(R.id.llMine));
        Backend.click(main.findViewById(R.id.ll_car));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCarActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MyCarActivity> c = Robolectric.buildActivity(MyCarActivity.class, next).setup();
        Backend.idle();
        return c;
    }

    @Test
    public void J12_memberAddsADefaultCarThenDeletesIt() {
        backend.logIn(app, "13800000001");
        ActivityController<MyCarActivity> list = myCars();
        MyCarActivity cars = list.get();
        // The member starts with one car, 京A12345, in row 0. This is also why
        // aShortPlateIsNotAdded expects a list size of 1.
        assertEquals("京A12345", ((TextView) row(cars, 0).findViewById(R.id.tv_license)).getText().toString());

        Backend.click(cars.findViewById(R.id.btnActive));
        AddCarActivity add = follow(cars, AddCarActivity.class);
        assertFalse(add.findViewById(R.id.re_license).isShown());   // certificates wait for a saved car
        Backend.click(add.findViewById(R.id.tv_plate));   // the plate keyboard draws its cells in typing order
        assertEquals(R.id.p8, ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.p1).getParent()).getChildAt(2).getId());
        ((TextView) add.findViewById(R.id.tv_plate)).setText("京C11111");   // what the plate keyboard fills in
        // Row 1 of the fuel list is stored as veFuelType 1, which is checked after the reload
        // below.
        Backend.click(row(add, 1));   // CNG
        Backend.click(add.findViewById(R.id.btnAdd));
        assertTrue(add.isFinishing());

        // Pausing and resuming the list screen makes it fetch again, so the adapter count checked
        // below includes the car just added.
        list.pause().resume();
        Backend.idle();
        List<VehicleEntity> now = cars();
        assertEquals(2, now.size());
        // ll_no_check was not clicked here, so the new car becomes the default (def 1) and 京A12345
        // drops to 0.
        assertEquals(1, car(now, "京C11111").def);
        assertEquals(1, car(now, "京C11111").veFuelType);
        assertEquals(0, car(now, "京A12345").def);
        assertEquals(2, ((RecyclerView) cars.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Row order is not fixed, so the new car's position is worked out from row 0. If row 0
        // shows 京C11111 the position is 0, otherwise it is 1.
        int pos = "京C11111".equals(((TextView) row(cars, 0).findViewById(R.id.tv_license)).getText().toString()) ? 0 : 1;
        Backend.click(row(cars, pos).findViewById(R.id.ll_delete));
        confirm("确定删除车辆(京C11111)");
        now = cars();
        assertEquals(1, now.size());
        // Once the default car is deleted, 京A12345 is the only car left and the server marks it
        // def 1 again.
        assertEquals("the other car becomes the default", 1, now.get(0).def);
        assertEquals(1, ((RecyclerView) cars.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anotherCarIsMadeTheDefault() {
        backend.logIn(app, "13800000001");
        ActivityController<MyCarActivity> list = myCars();
        Backend.click(list.get().findViewById(R.id.btnActive));
        AddCarActivity add = follow(list.get(), AddCarActivity.class);
        ((TextView) add.findViewById(R.id.tv_plate)).setText("京C22222");
        // Clicking ll_no_check before saving keeps the new car from becoming the default, so
        // 京A12345 stays at def 1 until the confirmation below.
        Backend.click(add.findViewById(R.id.ll_no_check));
        Backend.click(add.findViewById(R.id.btnAdd));
        assertEquals(1, car(cars(), "京A12345").def);

        list.pause().resume();
        Backend.idle();
        MyCarActivity cars = list.get();
        int pos = "京C22222".equals(((TextView) row(cars, 0).findViewById(R.id.tv_license)).getText().toString()) ? 0 : 1;
        Backend.click(row(cars, pos).findViewById(R.id.ll_check));
        // After the confirmation exactly one car is the default: 京C22222 moves to def 1 and
        // 京A12345 goes back to 0.
        confirm("确定修改(京C22222)为默认车辆吗?");
        assertEquals(1, car(cars(), "京C22222").def);
        assertEquals(0, car(cars(), "京A12345").def);
    }

    @Test
    public void fuelTypeOfACarIsChangedAfterConfirming() {
        backend.logIn(app, "13800000001");
        MyCarActivity cars = myCars().get();
        Backend.click(row(cars, 0).findViewById(R.id.ll_edit));
        AddCarActivity edit = follow(cars, AddCarActivity.class);
        // Opened for an existing car, the screen fills in the plate and shows the certificate row
        // that the add screen hides. 待上传 is the licence label before any upload.
        assertEquals("京A12345", text(edit, R.id.tv_plate));
        assertEquals("待上传", text(edit, R.id.tv_license));
        assertTrue(edit.findViewById(R.id.re_license).isShown());

        // On the edit screen a fuel change is saved only after the dialog is confirmed. Row 2 is
        // stored as veFuelType 2.
        Backend.click(row(edit, 2));   // 柴油
        confirm("确定将车辆类型修改为(柴油)?");
        assertEquals(2, car(cars(), "京A12345").veFuelType);
    }

    @Test
    public void aShortPlateIsNotAdded() {
        backend.logIn(app, "13800000001");
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.tv_plate)).setText("京C111");
        Backend.click(add.findViewById(R.id.btnAdd));
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cars().size());
    }

    @Test
    public void companyMemberChangesTheCompanyCarsPlate() {
        backend.logIn(app, "13800000002");
        // Member 13800000002 edits a car identified by the licence passed as an extra rather than
        // picked from a list. After saving, the first car in that member's list carries the new
        // plate.
        Intent intent = new Intent(app, EditCarActivity.class).putExtra("license", "冀A66666");
        EditCarActivity edit = Robolectric.buildActivity(EditCarActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.tv_plate)).setText("冀A77777");
        Backend.click(edit.findViewById(R.id.btnAdd));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("冀A77777", cars().get(0).license);
    }

    // ---- J13 ----

    /** Taps the photo slot and answers the picker with a photo file, as the picker screen would. */
    private void pickPhoto(Activity a, int slot) throws Exception {
        Backend.click(a.findViewById(slot));
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertNotNull("the picker opens", picker);
        // A real 20×20 JPEG is written to the cache directory so the upload has a file it can
        // decode. Each call overwrites the same cert.jpg.
        File photo = new File(app.getCacheDir(), "cert.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The result is delivered to the screen as if the picker activity had returned it, matched
        // to the intent that started the picker.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker.resultPaths", paths));   // the picker's result key
        // The repeated idles must carry the upload through to its 上传成功 toast before the helper
        // returns, because callers press the upload button immediately afterwards.
        for (int i = 0; i < 5; i++) {
            Backend.idle();
        }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the edit screen of the member's first car, 京A12345. The controller is handed back
     * through the one-element array while the activity is returned.
     */
    private AddCarActivity carScreen(ActivityController<AddCarActivity>[] holder) {
        MyCarActivity cars = myCars().get();
        Backend.click(row(cars, 0).findViewById(R.id.ll_edit));
        Intent next = shadowOf(cars).getNextStartedActivity();
        holder[0] = Robolectric.buildActivity(AddCarActivity.class, next).setup();
        Backend.idle();
        return holder[0].get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void J13_drivingLicencePhotoIsUploadedAndTheCarShowsItUnderReview() throws Exception {
        backend.logIn(app, "13800000001");
        ActivityController<AddCarActivity>[] holder = new ActivityController[1];
        AddCarActivity car = carScreen(holder);
        Backend.click(car.findViewById(R.id.re_license));
        LicenseUploadActivity upload = follow(car, LicenseUploadActivity.class);

        // Pressing upload before a photo is picked is refused with a toast, and the screen stays
        // open.
        Backend.click(upload.findViewById(R.id.btnUpload));
        assertEquals("请上传行驶证", ShadowToast.getTextOfLatestToast());
        pickPhoto(upload, R.id.iv_upload);
        Backend.click(upload.findViewById(R.id.btnUpload));
        assertTrue(upload.isFinishing());
        Backend.idle();
        assertEquals("UpLoadEvent reloads the car", "待审核", text(car, R.id.tv_license));
        // vlState 2 is the stored state after a licence photo is submitted, matching the 待审核 label
        // on the car screen.
        assertEquals(2, car(cars(), "京A12345").vlState);
        Backend.click(car.findViewById(R.id.re_license));   // reopened, the screen shows the stored picture
        assertTrue(follow(car, LicenseUploadActivity.class).findViewById(R.id.iv_upload).isShown());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gasCylinderCertificateNeedsItsNumberAndNextCheckDate() throws Exception {
        backend.logIn(app, "13800000001");
        ActivityController<AddCarActivity>[] holder = new ActivityController[1];
        AddCarActivity car = carScreen(holder);
        Backend.click(car.findViewById(R.id.re_gas));
        GasUploadActivity gas = follow(car, GasUploadActivity.class);

        ((EditText) gas.findViewById(R.id.et_number)).setText("QP-778899");
        Backend.click(gas.findViewById(R.id.btnUpload));
        assertEquals("请选择下次检验日期", ShadowToast.getTextOfLatestToast());

        Backend.click(gas.findViewById(R.id.re_date));
        Dialog dates = ShadowDialog.getLatestDialog();
        ((DatePicker) dates.findViewById(R.id.datepicker)).updateDate(2027, 4, 20);
        assertEquals("2027-5-20", text(gas, R.id.tv_date));

        pickPhoto(gas, R.id.iv_upload);
        Backend.click(gas.findViewById(R.id.btnUpload));
        assertTrue(gas.isFinishing());
        VehicleEntity saved = car(cars(), "京A12345");
        assertEquals("QP-778899", saved.cylindernum);
        assertEquals("2027-5-20 00:00:00", saved.checkdate);
        // After a cylinder certificate is submitted, gascerstate becomes 2, the same value vlState
        // takes after a licence upload.
        assertEquals(2, saved.gascerstate);
        Backend.click(car.findViewById(R.id.re_gas));   // reopened, the screen shows the stored picture
        assertTrue(follow(car, GasUploadActivity.class).findViewById(R.id.iv_upload).isShown());
    }
}

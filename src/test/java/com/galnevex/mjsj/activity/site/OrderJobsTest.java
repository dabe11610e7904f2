package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.mine.Page_QR;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.ActivityTGOrderRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24-J26: scan a code and dispatch, place a refuelling order, the cnooc (hqt) pump order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
        backend.logIn(app, "13800000001");
    }

    @After
    public void tearDown() {
        Backend.idle(); // lets ButterKnife's click debouncing (static) re-enable before the looper is reset
        backend.stop();
    }

    /** J24: the scan button opens the scanner; the code it reads (a station's WeChat code) opens that station's order page. */
    @Test
    public void scannedWechatStationCodeOpensItsOrderPage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        SharedPreferencesUtil.writeBoolean("isScan", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idle();
        main.findViewById(R.id.visible_scan1).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Page_QR.class.getName(), scan.intent.getComponent().getClassName());

        Page_QR page = Robolectric.buildActivity(Page_QR.class, scan.intent).setup().get();
        ZBarView view = page.findViewById(R.id.zbarview);
        assertTrue(view.decodeQRCode(qr("http://weixin.qq.com/q/02stubS0001g1")));
        assertTrue(page.isFinishing());
        shadowOf(main).receiveResult(scan.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Backend.idle();

        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("S0001", order.getStringExtra("identifier"));
        assertTrue(order.getBooleanExtra("fromWeixin", false));
        assertEquals(1, order.getIntExtra("weixingunNum", 0));
    }

    /** J24: a WeChat code the backend knows no station for shows its refusal, and nothing opens. */
    @Test
    public void unknownWechatCodeShowsTheRefusal() {
        MainActivity main = scanned("http://weixin.qq.com/q/unknown");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("无效站点", ShadowToast.getTextOfLatestToast());
    }

    /** J24: a registration link scanned by a member already logged in is answered so, and opens nothing. */
    @Test
    public void registrationLinkWhileLoggedInOpensNothing() {
        MainActivity main = scanned("https://m.example.test/reg?qrcodesoure=1&invite=MJ0002");
        assertEquals("当前已登录，无需进行注册!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** J24: a cnooc pump code opens the hqt order page with the order and goods ids cut from it; one without them opens nothing. */
    @Test
    public void cnoocCodeOpensThePumpOrderPage() {
        MainActivity main = scanned("https://hqt.cnooc.com/pay?orderId=HQT0001&goodsId=GD01");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("HQT0001", next.getStringExtra("orderId"));
        assertEquals("GD01", next.getStringExtra("goodsId"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // a second start asks for it before the scanner
        MainActivity bare = scanned("https://hqt.cnooc.com/pay");
        assertNull(shadowOf(bare).getNextStartedActivity());
    }

    /** J24: a station link with action=stationwx opens the order page with its identifier, worker and invite. */
    @Test
    public void stationLinkOpensTheOrderPageWithItsParameters() {
        MainActivity main = scanned("https://m.example.test/wx?action=stationwx&identifier=S0002&swid=W1&invite=MJ0002");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S0002", next.getStringExtra("identifier"));
        assertEquals("W1", next.getStringExtra("swid"));
        assertEquals("MJ0002", next.getStringExtra("invite"));
    }


    /**
     * J25: from the station page (extras as SiteDetailActivity passes them) the member types the
     * kilograms, sees price x kg, commits, and the payment page gets an order of that volume whose
     * amount is price x kg less the member's coupon.
     */
    @Test
    public void placedOrderGoesToPaymentWithPriceTimesVolumeLessCoupon() {
        ConfirmOrderActivity page = stationPage("S0001", "1");
        ((EditText) page.findViewById(R.id.et_number)).setText("30");
        assertEquals("135.00 元", text(page, R.id.tv_mongey)); // LNG 4.50 x 30
        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();

        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("order", pay.getStringExtra("type"));
        assertTrue(pay.getStringExtra("orderNo").length() > 0);
        PayOrderActivity payPage = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        Backend.idle();
        assertEquals("30.00kg", text(payPage, R.id.tv_gasvolume));
        assertEquals("-10.00元", text(payPage, R.id.tv_couponfee));
        assertEquals("125.00元", text(payPage, R.id.tv_payfee));
    }

    /** J25: no volume, then a zero volume, are refused on the page before any order is made. */
    @Test
    public void missingOrZeroVolumeIsRefusedOnThePage() {
        ConfirmOrderActivity page = stationPage("S0001", "1");
        page.findViewById(R.id.btnCommit0).performClick();
        assertEquals("请输入加气重量", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        ((EditText) page.findViewById(R.id.et_number)).setText("0");
        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();
        assertEquals("请输入正确的加气量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** J25: a company member whose company checks plates cannot commit without a scanned or typed plate. */
    @Test
    public void companyPayNeedsAPlate() throws Exception {
        backend.logIn(app, "13800000002");
        ConfirmOrderActivity page = stationPage("S0001", "1");
        ((EditText) page.findViewById(R.id.et_number)).setText("30");
        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();
        assertEquals("请扫描车牌或者手动收入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }


    /**
     * J25: a company member's plate comes from the plate camera and is checked with the company:
     * a plate of another fleet is refused in the plate dialog, the company's own plate is taken,
     * and the order made with it is paid by the company.
     */
    @Test
    public void companyPlateFromTheCameraIsCheckedBeforeOrdering() throws Exception {
        backend.logIn(app, "13800000002");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConfirmOrderActivity page = stationPage("S0001", "1");
        plateFromCamera(page, "冀B12345");
        assertEquals("车牌号不属于顺达物流", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", text(page, R.id.plate));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        plateFromCamera(page, "冀A66666");
        assertEquals("冀A66666", text(page, R.id.plate));
        ((EditText) page.findViewById(R.id.et_number)).setText("30");
        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();
        PayOrderActivity payPage = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Backend.idle();
        assertEquals("冀A66666", text(payPage, R.id.tv_license));
        assertEquals("顺达物流", text(payPage, R.id.tv_company));
        assertEquals("确认支付", text(payPage, R.id.tv_confirm));
    }

    /** Presses the plate row and hands back this plate as the plate camera does. */
    private void plateFromCamera(ConfirmOrderActivity page, String plate) {
        page.findViewById(R.id.ll_plate).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("plate", plate));
        Backend.idle();
    }


    /**
     * J25: a Douyin voucher typed into the voucher sheet is found, chosen and checked with the
     * station; its value shows on the page, and the order pays that much less.
     */
    @Test
    public void douyinVoucherLowersTheOrder() {
        ConfirmOrderActivity page = stationPage("S0001", "1");
        ((EditText) page.findViewById(R.id.et_number)).setText("30");
        page.findViewById(R.id.tv_douyin).performClick();
        Backend.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_search)).setText("DY1000000001");
        sheet.findViewById(R.id.tv_search).performClick();
        Backend.idle();
        RecyclerView vouchers = sheet.findViewById(R.id.recyclerView);
        assertEquals(1, vouchers.getAdapter().getItemCount());
        vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.findViewById(R.id.title_right).performClick();
        Backend.idle();
        assertEquals("-30.00元", text(page, R.id.tv_douyinje));

        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertTrue(pay.getBooleanExtra("fromdouyin", false));
        PayOrderActivity payPage = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        Backend.idle();
        assertEquals("30.00元", text(payPage, R.id.tv_douyinmoney));
        assertEquals("95.00元", text(payPage, R.id.tv_payfee)); // 135.00 - 30.00 voucher - 10.00 coupon
    }


    /**
     * J25: a group-buy coupon the member bought is offered for the typed amount, shown with its
     * value, and the order pays that much less.
     */
    @Test
    public void ownedGroupBuyCouponIsAppliedToTheOrder() {
        ActivityTGOrderRequest buy = new ActivityTGOrderRequest();
        buy.couponSn = "TG002"; // 20.00 off at this station, no threshold
        buy.purchaseQuantity = "1";
        AtomicReference<OrderEntity> bought = new AtomicReference<>();
        new OrderDao().activityTGCreateOrder(app, false, buy, "", new Backend.Callback<>(bought));
        Backend.idle();
        backend.server.billing().markPaid(bought.get().orderNo);
        OrderRequest paid = new OrderRequest();
        paid.orderNo = bought.get().orderNo;
        new OrderDao().TGPaySuccess(app, false, "", paid, new Backend.Callback<>(new AtomicReference<BalancePayReq>()));
        Backend.idle();

        ConfirmOrderActivity page = stationPage("S0001", "1");
        ((EditText) page.findViewById(R.id.et_number)).setText("30");
        Backend.idle();
        assertEquals("20.00", text(page, R.id.tv_tgcoupon));
        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();
        PayOrderActivity payPage = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Backend.idle();
        assertEquals("105.00元", text(payPage, R.id.tv_payfee)); // 135.00 - 20.00 group-buy - 10.00 coupon
    }

    /** J25: with an order still unpaid, the station page offers it, and confirming opens its payment page. */
    @Test
    public void unpaidOrderIsOfferedWhenTheStationPageOpensAgain() {
        ConfirmOrderActivity first = stationPage("S0001", "1");
        ((EditText) first.findViewById(R.id.et_number)).setText("20");
        first.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();
        String orderNo = shadowOf(first).getNextStartedActivity().getStringExtra("orderNo");

        ConfirmOrderActivity again = stationPage("S0001", "1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您有一笔待支付订单", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle();
        Intent pay = shadowOf(again).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, pay.getStringExtra("unpaidOrderNo"));
    }

    /**
     * J25: at a pump-linked (SaaS) station the member picks the gun, ticks the pump records, and
     * the order is made of those records: their kilograms, the fuel price times them.
     */
    @Test
    public void pumpStationOrderIsMadeOfTheTickedRecords() {
        ConfirmOrderActivity page = stationPage("S0003", "3");
        GridView guns = page.findViewById(R.id.oligas_gun_grid);
        shadowOf(guns).performItemClick(0);
        Backend.idle();
        GridView records = page.findViewById(R.id.oligas_grid);
        assertEquals(2, records.getAdapter().getCount());
        shadowOf(records).performItemClick(0);
        shadowOf(records).performItemClick(1);
        assertEquals("50.00", text(page, R.id.tv_oli_totalnum));
        assertEquals("220.00 元", text(page, R.id.tv_mongey)); // LNG 4.40 x 50
        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();

        PayOrderActivity payPage = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Backend.idle();
        assertEquals("50.00kg", text(payPage, R.id.tv_gasvolume));
        assertEquals("210.00元", text(payPage, R.id.tv_payfee)); // 220 less the 10 coupon
    }

    /** J26: the cnooc pump order shows its service area; committing pays its amount due less the member's coupon. */
    @Test
    public void pumpOrderOfCnoocGoesToPayment() {
        Intent in = new Intent(app, ConfirmOrderActivity1.class).putExtra("orderId", "HQT0001").putExtra("goodsId", "GD01");
        ConfirmOrderActivity1 page = Robolectric.buildActivity(ConfirmOrderActivity1.class, in).setup().get();
        Backend.idle();
        assertTrue(texts(page.findViewById(R.id.titleBar)).contains("天津滨海LNG站"));
        assertEquals("180.00 元", text(page, R.id.tv_mongey)); // 40 x 4.70 - 8.00 discount
        page.findViewById(R.id.btnCommit0).performClick();
        Backend.idle();

        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        PayOrderActivity payPage = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        Backend.idle();
        assertEquals("170.00元", text(payPage, R.id.tv_payfee)); // 40 x 4.70 - 8.00 discount - 10.00 coupon
    }

    /** The order page of a station opened as the station detail page opens it. */
    private ConfirmOrderActivity stationPage(String identifier, String stationId) {
        Intent in = new Intent(app, ConfirmOrderActivity.class).putExtra("identifier", identifier)
                .putExtra("stationId", stationId).putExtra("sname", "").putExtra("zkidentifier", "").putExtra("zkflag", 0);
        ConfirmOrderActivity page = Robolectric.buildActivity(ConfirmOrderActivity.class, in).setup().get();
        Backend.idle();
        return page;
    }

    /** MainActivity after its scan button was pressed and the scanner came back with this text, as Page_QR hands it back. */
    private MainActivity scanned(String text) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferencesUtil.writeBoolean("isScan", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idle();
        main.findViewById(R.id.visible_scan1).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity(); // the scanner itself
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", text);
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        Backend.idle();
        return main;
    }

    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** The texts of the TextViews under view, joined by "|". */
    static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

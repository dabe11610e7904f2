/*
 * Exercises the order history and evaluation screens under Robolectric, with a backend started and
 * logged into before each test. Orders are created and paid through OrderDao or the backend's
 * placeOrder. The list activity is then built, the tab fragment for an order type is found by its
 * order_type argument, and rows are tapped to capture the next intent. Each captured intent builds
 * the next screen by hand. Backend.idle() runs between steps so that pending work and network
 * answers land before view text is read through text() and texts().
 */
package com.galnevex.mjsj.activity.mine;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.site.AccountEvaActivity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.fragment.EvaFragment;
import com.galnevex.mjsj.fragment.EvaNoFragment;
import com.galnevex.mjsj.fragment.OrderFragment;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.ActivityTGOrderRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29-J30: my orders (gas, group-buy, cnooc), order detail, group-buy refund; evaluating an order, my evaluations. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {

    private Backend backend;
    /**
     * The Robolectric application, used as the context for every DAO call and intent.
     */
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

    /** J29: a paid refuelling order is listed under my orders, and its row opens the detail with its amounts. */
    @Test
    public void paidOrderIsListedAndItsDetailShowsTheAmounts() {
        // Station S0001 and gas type 0 at 30 units give the amounts the detail checks, 30 x 4.50 =
        // 135.00.
        OrderEntity order = backend.placeOrder(app, "S0001", "0", "30", "GALNEVEX");
        payFromBalance(order.orderNo);

        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        Backend.idle();
        // Tab 0 holds the refuelling orders, and the paid order is its only row.
        RecyclerView rows = tab(list, "0").getView().findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // 已完成 marks the paid order as completed.
        assertTrue(texts(row), texts(row).contains("已完成"));
        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A tap on a refuelling row starts OrderDetailActivity with type 1; the cnooc tab passes
        // 2.
        assertEquals(1, detail.getIntExtra("type", 0));

        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        Backend.idle();
        // The detail shows the volume in kg, the 135.00 paid, the pump number and the station
        // name.
        assertEquals("30.00kg", text(page, R.id.tv_gasvolume));
        assertEquals("135.00元", text(page, R.id.tv_payments));
        assertEquals("1号枪", text(page, R.id.tv_gasnum));
        assertTrue(text(page, R.id.tv_site_name).contains("北京朝阳LNG站"));
    }

    /** J29: a paid cnooc pump order is listed under its tab and its row shows the order as 海气通 without a new request. */
    @Test
    public void paidCnoocOrderIsListedUnderItsTab() {
        OrderRequest create = new OrderRequest();
        // The cnooc order is created from an external order number alone, so its volume and price
        // come from the backend.
        create.orderno = "HQT0001";
        create.paymethod = "GALNEVEX";
        AtomicReference<OrderEntity> order = new AtomicReference<>();
        new OrderDao().creatHqtOrder(app, false, create, "", new Backend.Callback<>(order));
        // idle() lets the creation callback fill the reference before orderNo is read from it.
        Backend.idle();
        payFromBalance(order.get().orderNo);

        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        Backend.idle();
        // Tab 1 holds the cnooc pump orders.
        RecyclerView rows = tab(list, "1").getView().findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("type", 0));
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        assertEquals("海气通", text(page, R.id.tv_platform));
        assertEquals("188.00元", text(page, R.id.tv_orderpay)); // 40 kg x 4.70
        assertEquals("180.00元", text(page, R.id.tv_payment)); // less its 8.00 discount
        assertEquals("LNG", text(page, R.id.tv_shopname));
    }

    /** J29: a paid group-buy order can be refunded from its row; the row and the order's detail then show it refunded. */
    @Test
    public void groupBuyOrderIsRefundedFromItsRow() {
        ActivityTGOrderRequest buy = new ActivityTGOrderRequest();
        // Buys one unit of coupon TG002 as a group-buy order.
        buy.couponSn = "TG002";
        buy.purchaseQuantity = "1";
        AtomicReference<OrderEntity> order = new AtomicReference<>();
        new OrderDao().activityTGCreateOrder(app, false, buy, "", new Backend.Callback<>(order));
        Backend.idle();
        // The server's billing is marked paid first, and TGPaySuccess then reports it; that call's
        // answer goes to a reference the test never reads.
        backend.server.billing().markPaid(order.get().orderNo);
        OrderRequest paid = new OrderRequest();
        paid.orderNo = order.get().orderNo;
        new OrderDao().TGPaySuccess(app, false, "", paid, new Backend.Callback<>(new AtomicReference<BalancePayReq>()));
        Backend.idle();

        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        Backend.idle();
        // Tab 2 holds the group-buy orders.
        RecyclerView rows = tab(list, "2").getView().findViewById(R.id.recyclerView);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // 待使用, the unused state, is expected right after payment.
        assertEquals("待使用", ((TextView) row.findViewById(R.id.tv_couponstatus)).getText().toString());
        row.findViewById(R.id.tv_apply).performClick();
        // The refund prompt uses a custom layout, so its text and confirm button are found by id
        // rather than through the standard message and buttons.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定申请退款嘛？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_queding).performClick();
        Backend.idle();
        assertEquals("已申请退款", ShadowToast.getTextOfLatestToast());
        // The row is fetched again because the list may have rebound after the refund, leaving the
        // old view with stale text.
        row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已全部退款", ((TextView) row.findViewById(R.id.tv_couponstatus)).getText().toString());

        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TgOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        TgOrderDetailActivity page = Robolectric.buildActivity(TgOrderDetailActivity.class, detail).setup().get();
        Backend.idle();
        // The detail repeats the refunded state, and its first coupon row shows that coupon
        // voided.
        assertEquals("已全部退款", text(page, R.id.tv_status));
        assertEquals("已作废", ((TextView) ((ViewGroup) page.findViewById(R.id.ll_coupons)).getChildAt(0).findViewById(R.id.tv_couponState)).getText().toString());
    }

    /**
     * J30: a paid order waits under 待评价; its button opens the evaluation, which, with stars, a
     * tag, a custom tag and the worker's stars and tag, is saved and then listed as evaluated.
     */
    @Test
    public void paidOrderIsEvaluatedAndThenListedAsEvaluated() {
        OrderEntity order = backend.placeOrder(app, "S0001", "0", "30", "GALNEVEX");
        payFromBalance(order.orderNo);

        MyEvaListActivity list = Robolectric.buildActivity(MyEvaListActivity.class).setup().get();
        Backend.idle();
        // EvaNoFragment lists the orders still awaiting evaluation, and the new paid order is its
        // only entry.
        RecyclerView waiting = fragment(list, EvaNoFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(1, waiting.getAdapter().getItemCount());
        waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_eva).performClick();
        Intent evaIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(AccountEvaActivity.class.getName(), evaIntent.getComponent().getClassName());
        // The evaluation page learns which order it is for from orderid, not orderNo.
        assertEquals(order.orderid, evaIntent.getStringExtra("orderId"));

        AccountEvaActivity eva = Robolectric.buildActivity(AccountEvaActivity.class, evaIntent).setup().get();
        Backend.idle();
        // A touch on the last star gives the station the top rating before a tag, a custom tag and
        // the comment text are added.
        touchLastStar(eva.findViewById(R.id.ratingbar));
        ((ViewGroup) eva.findViewById(R.id.afl_cotent)).getChildAt(0).performClick();
        ((EditText) eva.findViewById(R.id.et_tag)).setText("干净");
        ((EditText) eva.findViewById(R.id.et_eva_content)).setText("加气很快");
        RecyclerView workers = eva.findViewById(R.id.recyclerViewEva);
        // idle() lets the worker list load so that its first row exists.
        Backend.idle();
        View worker = workers.findViewHolderForAdapterPosition(0).itemView;
        // The worker's rating and first tag are set the same way as the station's.
        touchLastStar(worker.findViewById(R.id.ratingbar));
        ((ViewGroup) worker.findViewById(R.id.afl_cotent)).getChildAt(0).performClick();
        Backend.idle();
        eva.findViewById(R.id.btnCommit).performClick();
        Backend.idle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(eva).getNextStartedActivity();
        assertEquals(MyEvaListActivity.class.getName(), back.getComponent().getClassName());
        // Success leads back to MyEvaListActivity with from set to 1, and that intent rebuilds the
        // list below.
        assertEquals(1, back.getIntExtra("from", 0));

        MyEvaListActivity done = Robolectric.buildActivity(MyEvaListActivity.class, back).setup().get();
        Backend.idle();
        // The evaluated tab now holds the comment entered above.
        RecyclerView evaluated = fragment(done, EvaFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(texts(evaluated), texts(evaluated).contains("加气很快"));
    }

    /** J30: an evaluation without stars is refused on the page. */
    @Test
    public void evaluationWithoutStarsIsRefused() {
        OrderEntity order = backend.placeOrder(app, "S0002", "1", "30", "GALNEVEX");
        BalancePayReq paid = payFromBalance(order.orderNo);
        // The evaId from the payment answer is passed as id, along with the orderid.
        Intent in = new Intent(app, AccountEvaActivity.class).putExtra("orderId", order.orderid).putExtra("id", paid.evaId);
        AccountEvaActivity eva = Robolectric.buildActivity(AccountEvaActivity.class, in).setup().get();
        Backend.idle();
        assertTrue(eva.findViewById(R.id.et_eva_content).isShown()); // a station without workers takes words too
        ((ViewGroup) eva.findViewById(R.id.afl_cotent)).getChildAt(0).performClick();
        // Only a tag is chosen and no star, so submission is refused with a toast asking for the
        // station's star rating, and no page is started.
        eva.findViewById(R.id.btnCommit).performClick();
        Backend.idle();
        assertEquals("请填气站评价星级", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(eva).getNextStartedActivity() == null);
    }

    /**
     * Pays from the balance by orderNo and returns the answer, whose evaId one test uses; a null
     * answer fails the calling test.
     */
    private BalancePayReq payFromBalance(String orderNo) {
        OrderRequest request = new OrderRequest();
        request.orderNo = orderNo;
        AtomicReference<BalancePayReq> paid = new AtomicReference<>();
        new OrderDao().localpayaction(app, false, "", request, new Backend.Callback<>(paid));
        Backend.idle();
        assertNotNull("paid", paid.get());
        return paid.get();
    }

    /** The order list fragment of this order_type. */
    private static Fragment tab(MyOrderListActivity list, String orderType) {
        // Matches on both the OrderFragment type and the order_type argument, so other fragments
        // in the manager are skipped.
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment && orderType.equals(f.getArguments().getString("order_type"))) return f;
        // A missing tab fails with its order type in the message.
        throw new AssertionError("no tab " + orderType);
    }

    private static Fragment fragment(MyEvaListActivity list, Class<? extends Fragment> type) {
        // Returns the first fragment that is an instance of the given class.
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap on the last star of a rating bar. */
    private static void touchLastStar(View bar) {
        // x lies one pixel inside the right edge, so the tap lands on the last star, and y is the
        // vertical middle; both rely on the bar having been laid out.
        float x = bar.getWidth() - 1, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 10 ms apart, form a tap that the rating bar
        // handles like a real touch.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(android.app.Activity a, int id) {
        // The view behind id must be a TextView, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth-first and appends each TextView's text followed by '|'. For
     * example, a row with the TextViews 已完成 and 30.00 gives 已完成|30.00|, and views that are neither
     * kind add nothing.
     */
    static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }
}

package com.galnevex.mjsj.activity.site;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.OrderReq;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.response.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static com.galnevex.mjsj.activity.site.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27-J28: paying an order (balance, WeChat, Alipay, cancelling an unpaid one) and the payment result page. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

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

    /** J27: an order to be paid from the balance shows 确认支付; paying takes the amount off the balance and opens the result page. */
    @Test
    public void balancePaymentTakesTheAmountFromTheBalance() {
        OrderEntity order = backend.placeOrder(app, "S0001", "0", "30", "GALNEVEX");
        PayOrderActivity page = payPage(order);
        assertEquals("确认支付", text(page, R.id.tv_confirm));
        assertEquals("125.00元", text(page, R.id.tv_payfee)); // 4.50 x 30 less the 10 coupon
        page.findViewById(R.id.re_commit_pay).performClick();
        Backend.idle();

        Intent done = shadowOf(page).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(order.orderNo, done.getStringExtra("orderNo"));
        assertEquals("375.00", balance());
    }

    /**
     * J27: WeChat pay hands the request to WeChat (not installed here) and asks whether it was
     * paid; the order stays unpaid and no result page opens until the billing side says it is paid.
     */
    @Test
    public void wechatPaymentLeavesTheOrderUnpaidUntilBillingSaysPaid() {
        OrderEntity order = backend.placeOrder(app, "S0001", "0", "30", "MJQZC");
        PayOrderActivity page = payPage(order);
        assertEquals("微信支付", text(page, R.id.tv_confirm));
        page.findViewById(R.id.re_commit_pay).performClick();
        Backend.idle();
        confirmPaidInTipDialog();
        assertEquals("您的订单还未完成支付，请重新支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("500.00", balance());

        backend.server.billing().markPaid(order.orderNo);
        page.findViewById(R.id.re_commit_pay).performClick();
        Backend.idle();
        confirmPaidInTipDialog();
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** J27: Alipay that does not pay shows 支付失败 and leaves the order unpaid; a paid answer opens the result page. */
    @Test
    public void alipayNotPaidShowsFailureAndPaidOpensTheResultPage() throws Exception {
        OrderEntity order = backend.placeOrder(app, "S0001", "0", "30", "MJQZC");
        PayOrderActivity page = payPage(order);
        page.findViewById(R.id.re_alipay).performClick();
        Backend.idle();
        Backend.idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("0", status(order.orderNo));

        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        paid.put("memo", "");
        PayTask.setNextResultForTest(paid);
        Backend.idle();
        page.findViewById(R.id.re_alipay).performClick();
        Backend.idle();
        Backend.idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }


    /**
     * J27: a company order is paid from the company account: the page shows the company, its
     * balance and the amount it pays, and the next order shows the balance less that amount.
     */
    @Test
    public void companyOrderIsPaidFromTheCompanyAccount() {
        backend.logIn(app, "13800000002");
        PayOrderActivity page = payPage(companyOrder());
        assertEquals("顺达物流", text(page, R.id.tv_company));
        assertEquals("3000.00元", text(page, R.id.tv_balance));
        assertEquals("135.00元", text(page, R.id.tv_acfee));
        assertEquals("0元", text(page, R.id.tv_payfee));
        page.findViewById(R.id.re_commit_pay).performClick();
        Backend.idle();
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        assertEquals("2865.00元", text(payPage(companyOrder()), R.id.tv_balance));
    }

    /** 30 kg at S0001 paid by the member's company, with one of its plates. */
    private OrderEntity companyOrder() {
        OrderRequest request = new OrderRequest();
        request.identifier = "S0001";
        request.gasnum = "1";
        request.gastype = "0";
        request.gasvolume = "30";
        request.paymethod = "L001";
        request.license = "冀A66666";
        AtomicReference<OrderEntity> order = new AtomicReference<>();
        new OrderDao().creatOrder(app, false, request, "", new Backend.Callback<>(order));
        Backend.idle();
        return order.get();
    }

    /** J27: an unpaid order opened again counts down its pay window and can be cancelled; the backend then holds it closed. */
    @Test
    public void unpaidOrderCanBeCancelled() {
        OrderEntity order = backend.placeOrder(app, "S0001", "0", "30", "MJQZC");
        Intent in = new Intent(app, PayOrderActivity.class).putExtra("unpaidOrderNo", order.orderNo).putExtra("type", "order")
                .putExtra("poiId", "POI1001").putExtra("unit", "kg");
        PayOrderActivity page = Robolectric.buildActivity(PayOrderActivity.class, in).setup().get();
        Backend.idle();
        assertEquals("待支付订单", text(page, R.id.title_center));
        assertEquals("取消订单", text(page, R.id.tv_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(page, R.id.tv_remaintime), text(page, R.id.tv_remaintime).matches("\\d{2}分\\d{2}秒")); // the pay window counts down
        page.findViewById(R.id.re_back_update).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定取消该订单吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals("2", status(order.orderNo));
    }

    /**
     * J28: the result page of a paid order tells the other pages (PaySuccessEvent), shows the
     * order as paid, and its button opens the evaluation of that order.
     */
    @Test
    public void resultPageShowsThePaidOrderAndLeadsToItsEvaluation() {
        OrderEntity order = backend.placeOrder(app, "S0001", "0", "30", "GALNEVEX");
        PayOrderActivity pay = payPage(order);
        pay.findViewById(R.id.re_commit_pay).performClick();
        Backend.idle();
        Intent done = shadowOf(pay).getNextStartedActivity();

        PaySuccessListener events = new PaySuccessListener();
        EventBus.getDefault().register(events);
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, done).setup().get();
        Backend.idle();
        EventBus.getDefault().unregister(events);
        assertEquals(1, events.count);
        assertTrue(pay.isFinishing());
        assertTrue(text(page, R.id.tv_site_name).contains("北京朝阳LNG站"));
        assertEquals("30.00kg", text(page, R.id.tv_gasvolume));
        assertEquals("125.00元", text(page, R.id.tv_payments));
        assertEquals("10.0元", text(page, R.id.tv_couponfee));
        assertTrue(text(page, R.id.tv_trade_time).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        page.findViewById(R.id.re_commit_pay).performClick();
        Intent eva = shadowOf(page).getNextStartedActivity();
        assertEquals(AccountEvaActivity.class.getName(), eva.getComponent().getClassName());
        assertEquals(order.orderid, eva.getStringExtra("orderId"));
        assertNotNull(eva.getStringExtra("id"));
    }


    /**
     * J28: a 517 card order paid by WeChat (the billing side says so) leads to its own result
     * page, which shows the purchase as paid and leads to the 517 order list.
     */
    @Test
    public void paid517OrderShowsItsResultPage() {
        CardRequest buy = new CardRequest();
        buy.sid = "3";
        buy.cardTypeId = "7";
        buy.assignmentId = "71";
        buy.num = "1";
        AtomicReference<CardReq> made = new AtomicReference<>();
        new CardDao().wyqCreateOrder(app, buy, new Backend.Callback<>(made));
        Backend.idle();
        String orderNo = made.get().orderNo;
        backend.server.billing().markPaid(orderNo);

        Intent in = new Intent(app, PayOrderActivity.class).putExtra("orderNo", orderNo).putExtra("payType", 1)
                .putExtra("payChannel", 3).putExtra("paymoney", "190.00").putExtra("type", "517");
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, in).setup().get();
        Backend.idle();
        assertEquals("190.00元", text(pay, R.id.tv_payfee));
        pay.findViewById(R.id.re_commit_pay).performClick();
        Backend.idle();
        confirmPaidInTipDialog();
        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayWyqSuccessActivity.class.getName(), done.getComponent().getClassName());

        PayWyqSuccessActivity page = Robolectric.buildActivity(PayWyqSuccessActivity.class, done).setup().get();
        Backend.idle();
        assertEquals("已支付", text(page, R.id.tv_status));
        assertEquals("1张", text(page, R.id.tv_num));
        assertEquals("190.0元", text(page, R.id.tv_payAmount));
        page.findViewById(R.id.re_commit_pay).performClick();
        assertEquals(List517Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    public static class PaySuccessListener {
        int count;

        @Subscribe
        public void on(PaySuccessEvent e) {
            count++;
        }
    }

    /** The payment page as the order page opens it after placing this order. */
    private PayOrderActivity payPage(OrderEntity order) {
        Intent in = new Intent(app, PayOrderActivity.class).putExtra("orderNo", order.orderNo).putExtra("payType", order.payType)
                .putExtra("type", "order").putExtra("unit", "kg").putExtra("orderId", order.orderid).putExtra("poiId", "POI1001")
                .putExtra("fromdouyin", false).putExtra("douyinmoney", "0").putExtra("payChannel", order.payChannel);
        PayOrderActivity page = Robolectric.buildActivity(PayOrderActivity.class, in).setup().get();
        Backend.idle();
        return page;
    }

    /** Presses 已完成支付 in the tip shown after handing the payment to WeChat / Alipay. */
    private static void confirmPaidInTipDialog() {
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        TextView ok = tip.findViewById(R.id.tv_queding);
        assertEquals("已完成支付", ok.getText().toString());
        ok.performClick();
        Backend.idle();
    }

    private String balance() {
        AtomicReference<UserBean.BussDataBean> me = new AtomicReference<>();
        new LoginDao().getMyAccountInfo(app, new Backend.Callback<>(me));
        Backend.idle();
        return me.get().getAccountBalance();
    }

    /** The order's status as the payment page polls it: 0 unpaid, 1 paid, 2 closed. */
    private String status(String orderNo) {
        OrderRequest request = new OrderRequest();
        request.orderNo = orderNo;
        AtomicReference<OrderReq> answer = new AtomicReference<>();
        new OrderDao().getOrderStatus(app, request, new Backend.Callback<>(answer));
        Backend.idle();
        return answer.get().data;
    }
}

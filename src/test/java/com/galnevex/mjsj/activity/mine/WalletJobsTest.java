/*
 * Robolectric tests drive the wallet screens (balance and top-up, station recharge cards, the card
 * wallet, and 517 cards) against a local Backend. Before each test the Backend is started and
 * member 13800000001 is logged in. Screens are built directly instead of being reached through the
 * main screen. Each click is followed by an idle of the main looper, plus Backend.idle where a
 * server call follows. Screen content is checked through texts(), which flattens every TextView
 * under a view into one "|"-joined string. No test pays through the pay screen: tests check the
 * intent handed to PayOrderActivity, then mark the order paid on the server's billing and make the
 * app's pay-success calls through CardDao.
 */
package com.galnevex.mjsj.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.site.List517Activity;
import com.galnevex.mjsj.activity.site.PayOrderActivity;
import com.galnevex.mjsj.activity.site.RechargeCardBuyActivity;
import com.galnevex.mjsj.activity.site.RechargeCardListActivity;
import com.galnevex.mjsj.activity.site.Site517Activity;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31-J35: balance and top-up, recharge cards, the card wallet, 517 cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** J31: the balance screen shows the member's amounts and balance entries. */
    @Test
    public void balanceScreenShowsTheAccountAndItsEntries() {
        AccountBalanceActivity a = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        Backend.idle();
        assertEquals("500.00", text(a, R.id.tv_balance));
        assertEquals("700.00", text(a, R.id.tv_totalBalance));
        // The message passed to assertTrue is the flattened rows themselves, so a failure prints
        // what the list actually held.
        assertTrue(texts(a.findViewById(R.id.recyclerView)), texts(a.findViewById(R.id.recyclerView)).contains("+500.00元"));
    }

    /** J31: a top-up plan is ordered, handed to the pay screen; once paid the balance and its gift show. */
    @Test
    public void topUpOrdersThePlanAndThePaidTopUpShowsWithItsGift() {
        AccontRechargeActivity a = Robolectric.buildActivity(AccontRechargeActivity.class).setup().get();
        Backend.idle();
        assertEquals("充值有礼", text(a, R.id.tv_name));
        assertTrue(texts(a.findViewById(R.id.recyclerView)), texts(a.findViewById(R.id.recyclerView)).contains("送20.00元"));
        click(a.findViewById(R.id.btnRecharge));
        Backend.idle();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries type, paymoney and orderNo. paymoney is 500.00 because a plan is
        // already chosen when the button is pressed; compare unknownScannedOfferIsRefused, where
        // no plan loads.
        assertEquals("recharge", pay.getStringExtra("type"));
        assertEquals("500.00", pay.getStringExtra("paymoney"));
        String orderNo = pay.getStringExtra("orderNo");
        // not paid: the pay-result call leaves the balance as it was
        assertEquals(0, rechargePaid(orderNo).data);
        backend.server.billing().markPaid(orderNo);
        assertEquals(1, rechargePaid(orderNo).data);

        AccountBalanceActivity b = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        Backend.idle();
        // 1020.00 is the starting 500.00, plus the 500.00 top-up, plus its 20.00 gift.
        assertEquals("1020.00", text(b, R.id.tv_balance));
        String rows = texts(b.findViewById(R.id.recyclerView));
        // The bars on both sides make the amount and its gift match as neighbouring TextViews of
        // one entry, not as text from separate rows.
        assertTrue(rows, rows.contains("|+500.00元|赠送20.00元|"));
    }

    /** J31: a scanned offer the server does not know is refused with its message. */
    @Test
    public void unknownScannedOfferIsRefused() {
        // A scanned offer with qrcodesoure "3" and an offer code the server lacks loads no plan.
        // The recharge button therefore refuses, and no screen is started.
        Intent scanned = new Intent().putExtra("qrcodesoure", "3").putExtra("gcode", "G999");
        AccontRechargeActivity a = Robolectric.buildActivity(AccontRechargeActivity.class, scanned).setup().get();
        Backend.idle();
        assertEquals("充值活动不存在", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btnRecharge));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** J32: a station card is chosen from the list, two are bought and handed to the pay screen. */
    @Test
    public void buyingTwoRechargeCardsOrdersThemForPayment() {
        RechargeCardListActivity list = Robolectric.buildActivity(RechargeCardListActivity.class).setup().get();
        Backend.idle();
        // Clicks the buy button of the first card row, whose price is ¥480.00.
        click(list.findViewById(R.id.recyclerView).findViewById(R.id.tv_buy));
        Intent buy = shadowOf(list).getNextStartedActivity();
        RechargeCardBuyActivity a = Robolectric.buildActivity(RechargeCardBuyActivity.class, buy).setup().get();
        assertEquals("¥480.00", text(a, R.id.tv_price));
        click(a.findViewById(R.id.iv_add));
        click(a.findViewById(R.id.btnCommit));
        Backend.idle();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("card", pay.getStringExtra("type"));
        // 960.00 is 2 × 480.00, after iv_add raised the quantity from 1 to 2.
        assertEquals("960.00", pay.getStringExtra("paymoney"));
        // the two cards are held for the order
        RechargeCardListActivity again = Robolectric.buildActivity(RechargeCardListActivity.class).setup().get();
        Backend.idle();
        // 剩余98张 shows the stock already lowered by the two ordered cards, even though the order is
        // unpaid.
        assertTrue(texts(again.findViewById(R.id.recyclerView)).contains("剩余98张"));
    }

    /** J32: below one the quantity stays; more than the stock is refused with the server's message. */
    @Test
    public void cardQuantityRules() {
        RechargeCardListActivity list = Robolectric.buildActivity(RechargeCardListActivity.class).setup().get();
        Backend.idle();
        click(list.findViewById(R.id.recyclerView).findViewById(R.id.tv_buy));
        RechargeCardBuyActivity a = Robolectric.buildActivity(RechargeCardBuyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The quantity starts at 1, so decreasing it is refused with a toast and the count stays
        // at 1.
        click(a.findViewById(R.id.iv_subtact));
        assertEquals("已经是最低数目", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.tv_num)).setText("101");
        click(a.findViewById(R.id.btnCommit));
        Backend.idle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** J32: the search keeps the cards whose name holds the text. */
    @Test
    public void cardSearchFiltersByName() {
        RechargeCardListActivity list = Robolectric.buildActivity(RechargeCardListActivity.class).setup().get();
        Backend.idle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The unfiltered list has two cards, and searching for "1000" keeps only the one whose
        // name contains it.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.et_search)).setText("1000");
        click(list.findViewById(R.id.tv_search));
        Backend.idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("朝阳站1000元充值卡"));
    }

    /** J33 + J34: a bought card is activated into the station's card wallet. */
    @Test
    public void activatingACardFillsTheStationCardWallet() {
        buyPaidCard("1");
        MyChargeListActivity a = Robolectric.buildActivity(MyChargeListActivity.class).setup().get();
        Backend.idle();
        click(a.findViewById(R.id.btnActive));
        // Activating with no row selected raises an alert instead of a server call. Its positive
        // button only closes it.
        assertEquals("您还未选择充值卡，请选择充值卡", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0));
        click(a.findViewById(R.id.btnActive));
        Backend.idle();
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());

        CardHolderActivity wallet = Robolectric.buildActivity(CardHolderActivity.class).setup().get();
        Backend.idle();
        // The wallet shows ￥200.00 before any purchase (see cardWalletRowOpensItsRecords), so
        // ￥700.00 reflects the activated 500 card added to it.
        assertTrue(texts(wallet.findViewById(R.id.recyclerView)).contains("￥700.00"));
    }

    /** J33: one card is transferred to another member, confirmed by the code sent to the receiver's phone. */
    @Test
    public void transferringACardMovesItToTheReceiver() {
        buyPaidCard("1");
        MyChargeListActivity list = Robolectric.buildActivity(MyChargeListActivity.class).setup().get();
        Backend.idle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0));
        click(list.findViewById(R.id.btnzhuangrang));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TranseferActivity.class.getName(), next.getComponent().getClassName());

        TranseferActivity t = Robolectric.buildActivity(TranseferActivity.class, next).setup().get();
        Backend.idle();
        assertEquals("朝阳站500元充值卡", text(t, R.id.tv_name));
        ((EditText) t.findViewById(R.id.et_mobile)).setText("13800000002");
        // The captcha id is read from the screen's imageUUID field and the matching text is
        // fetched from the local server, so the test can pass the image captcha.
        String uuid = ReflectionHelpers.getField(t, "imageUUID");
        ((EditText) t.findViewById(R.id.etImageCode)).setText(backend.server.imageCaptchaText(uuid));
        click(t.findViewById(R.id.tv_check_code));
        Backend.idle();
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        String code = backend.server.lastSmsCode("13800000002");
        ((EditText) t.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(t.findViewById(R.id.btnUpload));
        Backend.idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        ((EditText) t.findViewById(R.id.et_code)).setText(code);
        click(t.findViewById(R.id.btnUpload));
        Backend.idle();
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        assertTrue(t.isFinishing());
        // The sender's list, opened before the transfer, holds no cards once its only card has
        // moved.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Logging in as the receiver and opening a fresh list shows the transferred card there.
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000002");
        MyChargeListActivity theirs = Robolectric.buildActivity(MyChargeListActivity.class).setup().get();
        Backend.idle();
        assertTrue(texts(theirs.findViewById(R.id.recyclerView)).contains("朝阳站500元充值卡"));
    }

    /** J33: a transfer takes exactly one card. */
    @Test
    public void transferTakesOneCardOnly() {
        // Buying two cards gives two rows, and both are selected before the transfer is asked for.
        buyPaidCard("2");
        MyChargeListActivity list = Robolectric.buildActivity(MyChargeListActivity.class).setup().get();
        Backend.idle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0));
        click(rows.getChildAt(1));
        click(list.findViewById(R.id.btnzhuangrang));
        assertEquals(" 您只能选择一张充值卡进行转让,不能批量操作", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** J34: a station's card opens its records. */
    @Test
    public void cardWalletRowOpensItsRecords() {
        CardHolderActivity wallet = Robolectric.buildActivity(CardHolderActivity.class).setup().get();
        Backend.idle();
        RecyclerView rows = wallet.findViewById(R.id.recyclerView);
        assertTrue(texts(rows).contains("￥200.00"));
        click(rows.getChildAt(0));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals("51", next.getStringExtra("acid"));
        MyChargeRecordActivity records = Robolectric.buildActivity(MyChargeRecordActivity.class, next).setup().get();
        Backend.idle();
        // The whole string is compared, so the records list must hold exactly one entry whose
        // three TextViews are the station name, the time and the amount, in that order.
        assertEquals(next.getStringExtra("sname") + "|2024-04-01 10:00:00|200.00|", texts(records.findViewById(R.id.recyclerView)));
    }

    /** J35: 517 cards are ordered for payment; an unpaid order is paid on or given up, and it shows in the orders. */
    @Test
    public void buyingA517CardAndGivingUpTheUnpaidOrder() {
        Intent in = new Intent().putExtra("identifier", "S0003");
        Site517Activity a = Robolectric.buildActivity(Site517Activity.class, in).setup().get();
        Backend.idle();
        // One card costs 190.00, and iv_add takes the quantity to 2, giving 380.00.
        assertEquals("190.00元", text(a, R.id.tv_price));
        click(a.findViewById(R.id.iv_add));
        assertEquals("380.00元", text(a, R.id.tv_price));
        click(a.findViewById(R.id.btnCommit));
        Backend.idle();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("517", pay.getStringExtra("type"));
        assertEquals("380.00", pay.getStringExtra("paymoney"));

        // A second screen opened with the same identifier finds the unpaid order. Committing then
        // shows a dialog that names the order instead of placing a new one.
        Site517Activity back = Robolectric.buildActivity(Site517Activity.class, in).setup().get();
        Backend.idle();
        click(back.findViewById(R.id.btnCommit));
        Dialog unpaid = ShadowDialog.getLatestDialog();
        assertEquals(pay.getStringExtra("orderNo"), ((TextView) unpaid.findViewById(R.id.tv_orderNo)).getText().toString());
        // tv_queding goes on to pay the existing order: the new pay intent carries the same order
        // number and amount.
        click(unpaid.findViewById(R.id.tv_queding));
        Backend.idle();
        Intent again = shadowOf(back).getNextStartedActivity();
        assertEquals(pay.getStringExtra("orderNo"), again.getStringExtra("orderNo"));
        assertEquals("380.00", again.getStringExtra("paymoney"));
        click(back.findViewById(R.id.btnCommit));
        unpaid = ShadowDialog.getLatestDialog();
        // tv_cancel gives up the unpaid order, and the server answers 取消成功.
        click(unpaid.findViewById(R.id.tv_cancel));
        Backend.idle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // Even after it is given up, the order still appears in the 517 order list under its
        // number.
        click(back.findViewById(R.id.tv_order_list));
        List517Activity orders = Robolectric.buildActivity(List517Activity.class, shadowOf(back).getNextStartedActivity()).setup().get();
        Backend.idle();
        assertTrue(texts(orders.findViewById(R.id.recyclerView)).contains("订单号：" + pay.getStringExtra("orderNo")));
    }

    /** J35: a typed quantity sets the total; more than the purchase limit is cut back to it. */
    @Test
    public void a517QuantityAboveTheLimitIsCutBack() {
        Site517Activity a = Robolectric.buildActivity(Site517Activity.class, new Intent().putExtra("identifier", "S0003")).setup().get();
        Backend.idle();
        ((EditText) a.findViewById(R.id.tv_num)).setText("5");
        assertEquals("950.00元", text(a, R.id.tv_price));
        ((EditText) a.findViewById(R.id.tv_num)).setText("6");
        assertEquals("不能超过限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(a, R.id.tv_num));
    }

    /** A station card bought and paid through the app's calls (the pay screen's own path is T3a's). */
    private void buyPaidCard(String number) {
        // Orders `number` cards of card 41 through CardDao, marks the order paid on the server's
        // billing, then makes the app's pay-success call. Asserting data 1 makes a failed purchase
        // stop the test here, not at a later screen.
        CardDao dao = new CardDao();
        CardRequest req = new CardRequest();
        req.cardId = "41";
        req.number = number;
        AtomicReference<CardReq> order = new AtomicReference<>();
        dao.rechargeTopay(RuntimeEnvironment.getApplication(), req, new Backend.Callback<>(order));
        Backend.idle();
        backend.server.billing().markPaid(order.get().cor_no);
        CardRequest paid = new CardRequest();
        paid.orderNo = order.get().cor_no;
        AtomicReference<BalancePayReq> answer = new AtomicReference<>();
        dao.rechargePaysuccess(RuntimeEnvironment.getApplication(), paid, new Backend.Callback<>(answer));
        Backend.idle();
        assertEquals(1, answer.get().data);
    }

    /** The app's "I have paid" call for a top-up order. */
    private BalancePayReq rechargePaid(String orderNo) {
        // Returns the server's answer as is: data is 0 while the order is unpaid and 1 once it has
        // been marked paid.
        CardRequest req = new CardRequest();
        req.orderNo = orderNo;
        AtomicReference<BalancePayReq> answer = new AtomicReference<>();
        new CardDao().accountRechargePaysuccess(RuntimeEnvironment.getApplication(), req, new Backend.Callback<>(answer));
        Backend.idle();
        return answer.get();
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per frame). */
    public static void click(View v) {
        v.performClick();
        // Idling the main looper after each click lets the next click in the same test be
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the TextViews under view, joined by "|". */
    public static String texts(View view) {
        // Because each text is followed by "|", a test can match several adjacent texts with one
        // contains check.
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    /**
     * Depth-first walk in which a view's own text comes before its children's, so the output
     * follows the view tree's order. Buttons and EditTexts are TextViews too, so their text is
     * included, and views that are neither TextView nor ViewGroup add nothing.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Drives the group-buy coupon screens through Robolectric against a Backend that is started before
 * each test and stopped after it, with a member logged in. Each test builds an activity and calls
 * Backend.idle() so pending responses reach the views, then reads their texts or follows the next
 * started intent into the following screen. The purchase test goes from the detail page through
 * the pay dialog, a payment found missing, a payment marked on the server's billing, the result
 * page and the member's own coupon list. detail() and confirmPaid() hold the steps that several
 * tests share.
 */
package com.galnevex.mjsj.activity.site;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.mine.MyCouponActivity;
import com.galnevex.mjsj.activity.mine.MyCouponDetailActivity;
import com.galnevex.mjsj.fragment.GroupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.galnevex.mjsj.activity.mine.WalletJobsTest.click;
import static com.galnevex.mjsj.activity.mine.WalletJobsTest.text;
import static com.galnevex.mjsj.activity.mine.WalletJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38 group-buy coupons: browse, buy, pay (WeChat stand-in: not installed, unpaid until marked), result. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyJobsTest {

    /**
     * Its server field reaches billing directly, so a test can mark an order paid.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The login comes before any activity is built, so every screen in these tests loads as
        // this member.
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
    }

    @After
    public void tearDown() {
        // Each test then starts from a new Backend, so stock and orders changed by one test do not
        // reach the next.
        backend.stop();
    }

    /** J38: one tab per use scope; a coupon on sale opens its detail. */
    @Test
    public void couponsOnSaleByScopeOpenTheirDetail() {
        GroupCouponActivity a = Robolectric.buildActivity(GroupCouponActivity.class).setup().get();
        // Idling lets the list requests finish so each tab's RecyclerView has bound its rows
        // before it is read.
        Backend.idle();
        RecyclerView rows = null;
        int tabs = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupFragment) {
                tabs++;
                // Only the tab whose "useScope" argument is "1" supplies rows; if no tab has it,
                // rows stays null.
                if ("1".equals(f.getArguments().getString("useScope"))) rows = f.getView().findViewById(R.id.recyclerView);
            }
        }
        assertEquals(2, tabs);
        // One row, joined as name, threshold, price, face value and remaining stock; the 190 here
        // is the stock that the unpaid-order test sees drop to 189.
        assertEquals("50元加气券|满300可用|¥45.00|面值50.00元|剩余190|", texts(rows));
        click(rows.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        // Clicking the first row starts the detail page and passes that coupon's couponSn, TG001.
        assertEquals(GroupCouponDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TG001", next.getStringExtra("couponSn"));

        // TG002 is opened directly by its couponSn, so its scope is read without going through the
        // list.
        GroupCouponDetailActivity one = Robolectric.buildActivity(GroupCouponDetailActivity.class, new Intent().putExtra("couponSn", "TG002")).setup().get();
        Backend.idle();
        assertEquals("样例北京朝阳LNG站", text(one, R.id.tv_useScope)); // for one named station
    }

    /** J38: a coupon is ordered and paid by WeChat; unpaid it stays, once paid the result and the coupon show. */
    @Test
    public void buyingACouponPaidByWechatShowsTheResultAndTheCoupon() {
        GroupCouponDetailActivity a = detail();
        assertEquals("45.00元", text(a, R.id.tv_price));
        assertEquals("满300.00元,", text(a, R.id.tv_useThresholdType));
        assertEquals("自营站专用", text(a, R.id.tv_useScope));
        // Committing creates the order; after idling, the latest dialog is the pay dialog, showing
        // the same 45.00 as the price.
        click(a.findViewById(R.id.btnCommit));
        Backend.idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("¥45.00", ((TextView) pay.findViewById(R.id.tv_payAmount)).getText().toString());

        // WeChat is not installed: the order stays unpaid
        confirmPaid(pay);
        // The check finds the order unpaid, so the page toasts a retry message and starts no
        // result page.
        assertEquals("您的订单还未完成支付，请重新支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Read by reflection from the activity's field of that name; it is the order the commit
        // created and the key that billing marks.
        String orderNo = ReflectionHelpers.getField(a, "orderNo");
        backend.server.billing().markPaid(orderNo);
        // The same dialog and the same two steps; this time the check finds the order paid and
        // starts TgSuccessActivity.
        confirmPaid(pay);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(TgSuccessActivity.class.getName(), result.getComponent().getClassName());

        // The intent the detail page started is reused, so the result page loads that same order.
        TgSuccessActivity done = Robolectric.buildActivity(TgSuccessActivity.class, result).setup().get();
        Backend.idle();
        assertEquals("已支付", text(done, R.id.tv_status));
        assertEquals("1张", text(done, R.id.tv_num));
        // Shown with one decimal here, while the detail page shows "45.00元".
        assertEquals("45.0元", text(done, R.id.tv_payAmount));
        click(done.findViewById(R.id.re_commit_pay));
        // re_commit_pay starts the member's coupon list; its intent is taken from the result page
        // as it was started.
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
        Backend.idle();
        RecyclerView coupons = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // The bought coupon is the second row of the first fragment's list, index 1.
        assertTrue(texts(coupons.getChildAt(1)).contains("50元加气券"));

        // J36: a group-buy coupon's detail shows its number to present at the station
        click(coupons.getChildAt(1));
        Intent next = shadowOf(mine).getNextStartedActivity();
        // The list passes type 4 for this coupon, and the coupon detail page receives it in that
        // intent.
        assertEquals(4, next.getIntExtra("type", 0));
        MyCouponDetailActivity d = Robolectric.buildActivity(MyCouponDetailActivity.class, next).setup().get();
        Backend.idle();
        assertTrue(text(d, R.id.tv_invitecode).startsWith("券编号：TG"));
        assertEquals("立即使用", text(d, R.id.btnuse));
    }

    /** J38: the quantity stays between 1 and the daily limit. */
    @Test
    public void quantityStaysWithinOneAndTheDailyLimit() {
        GroupCouponDetailActivity a = detail();
        // Quantity starts at 1, so subtracting is refused with a toast and the count does not
        // change.
        click(a.findViewById(R.id.iv_subtact));
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.iv_add));
        // The first add takes it to 2; the second would exceed the daily limit of 2, so it is
        // refused and the field stays "2".
        click(a.findViewById(R.id.iv_add));
        assertEquals("每日可购买数量不能大于2", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(a, R.id.et_num));
    }

    /** J38: an unpaid order is offered again on the detail page; given up, its stock comes back. */
    @Test
    public void anUnpaidOrderCanBeGivenUp() {
        GroupCouponDetailActivity a = detail();
        click(a.findViewById(R.id.btnCommit));
        Backend.idle();
        // The unpaid order's number is captured so the dialog on the reopened page can be matched
        // against it.
        String orderNo = ReflectionHelpers.getField(a, "orderNo");

        GroupCouponDetailActivity back = detail();
        // One less than the 190 listed, because the unpaid order still holds one coupon.
        assertEquals("仅剩189张", text(back, R.id.tv_remainingQuantity));
        Dialog unpaid = ShadowDialog.getLatestDialog();
        assertEquals(orderNo, ((TextView) unpaid.findViewById(R.id.tv_orderNo)).getText().toString());
        // Cancelling from the offered dialog releases that order, so after idling the count is
        // back at 190.
        click(unpaid.findViewById(R.id.tv_cancel));
        Backend.idle();
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("仅剩190张", text(back, R.id.tv_remainingQuantity));
    }

    private static GroupCouponDetailActivity detail() {
        Intent in = new Intent().putExtra("couponSn", "TG001");
        GroupCouponDetailActivity a = Robolectric.buildActivity(GroupCouponDetailActivity.class, in).setup().get();
        Backend.idle();
        return a;
    }

    /** Pays on the pay dialog (WeChat, the first choice), then answers "已完成支付". */
    private static void confirmPaid(Dialog pay) {
        click(pay.findViewById(R.id.tv_queding));
        Backend.idle();
        // After paying, a tip dialog asks the member to finish in WeChat; its confirm is the
        // "paid" answer, and the last idle runs the payment check whose outcome callers assert.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tv_content)).getText().toString().startsWith("请在微信内完成支付"));
        click(tip.findViewById(R.id.tv_queding));
        Backend.idle();
    }
}

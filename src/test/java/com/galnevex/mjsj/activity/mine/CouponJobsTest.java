/*
 * Runs the coupon and red-envelope screens under Robolectric against a Backend that is started and
 * logged in before each test and stopped after it. Each test builds an activity, lets backend work
 * finish with Backend.idle(), then reads views through the click, text and texts helpers taken
 * from WalletJobsTest. Screen changes are checked by the intent the shadow activity records, which
 * is then used to build the next activity. The hand-off to the home page is checked by a Home
 * subscriber on the default EventBus. unusedList finds the list of the unused-coupon tab among the
 * activity's fragments.
 */
package com.galnevex.mjsj.activity.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.event.CouponEvent;
import com.galnevex.mjsj.fragment.CouponFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.galnevex.mjsj.activity.mine.WalletJobsTest.click;
import static com.galnevex.mjsj.activity.mine.WalletJobsTest.text;
import static com.galnevex.mjsj.activity.mine.WalletJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 my coupons (list, redeem, detail) and J37 red envelopes. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /**
     * Started before each test and stopped after it, so a redeemed code never carries into the
     * next test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Every test here runs as this same logged-in member.
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** J36: an unused coupon opens its detail; "立即使用" goes back to the home page. */
    @Test
    public void unusedCouponOpensItsDetailAndIsTakenToUse() {
        // Setup creates the tab fragments that unusedList searches.
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        Backend.idle();
        RecyclerView rows = unusedList(a);
        assertTrue(texts(rows), texts(rows).contains("满100减10元"));
        // The first unused row is the 满100减10元 coupon, and its tap must start the detail screen
        // with ucid 21.
        click(rows.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("21", next.getStringExtra("ucid"));

        // The recorded intent is reused so the detail screen loads coupon 21.
        MyCouponDetailActivity d = Robolectric.buildActivity(MyCouponDetailActivity.class, next).setup().get();
        Backend.idle();
        assertEquals("满100减10元", text(d, R.id.tv_title));
        assertEquals("满减券", text(d, R.id.tv_type));
        assertEquals("100.00元", text(d, R.id.tv_couponmoney));
        assertEquals("", text(d, R.id.tv_fanwei)); // the ticket limits no station kind, vehicle or platform
        // Home is registered only around the click and unregistered in finally, so a failing click
        // leaves no subscriber on the shared default bus for later tests.
        Home home = new Home();
        EventBus.getDefault().register(home);
        try {
            click(d.findViewById(R.id.btnuse));
        } finally {
            EventBus.getDefault().unregister(home);
        }
        // EventBus's default posting mode delivers on the posting thread, so the event is already
        // counted when click returns; exactly one must arrive, and the detail screen must close.
        assertEquals(1, home.posted.size());
        assertTrue(d.isFinishing());
    }

    /** Stands where MainActivity takes the CouponEvent (to the home tab). */
    public static class Home {
        /**
         * Each CouponEvent received while registered, in arrival order.
         */
        final List<CouponEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(CouponEvent e) {
            posted.add(e);
        }
    }

    /** J36: a redeem code adds its coupon to the list once; empty and used codes are refused. */
    @Test
    public void redeemCodeAddsItsCouponOnce() {
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        Backend.idle();
        EditText code = a.findViewById(R.id.et_search);
        // Tapped while the field is empty; the refusal is checked without Backend.idle().
        click(a.findViewById(R.id.tv_search));
        assertEquals("请输入优惠券兑换码", ShadowToast.getTextOfLatestToast());

        code.setText("MJ2024GIFT");
        click(a.findViewById(R.id.tv_search));
        Backend.idle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(unusedList(a)), texts(unusedList(a)).contains("满300减30元"));

        // The same code a second time must be refused.
        code.setText("MJ2024GIFT");
        click(a.findViewById(R.id.tv_search));
        Backend.idle();
        assertEquals("兑换码无效或已使用", ShadowToast.getTextOfLatestToast());
        // Two rows are the coupon already held plus the one just redeemed; a second redemption
        // would make three.
        assertEquals(2, unusedList(a).getAdapter().getItemCount());
    }

    /** J37: the member's red envelopes with their state. */
    @Test
    public void redEnvelopesShowAmountAndState() {
        MyRedEnvelopeActivity a = Robolectric.buildActivity(MyRedEnvelopeActivity.class).setup().get();
        Backend.idle();
        String rows = texts(a.findViewById(R.id.recyclerView));
        // Rows must show the amount, the 发送成功 state and the envelope's name, and no row may be in
        // the 发送失败 state.
        assertTrue(rows, rows.contains("￥5.00|") && rows.contains("|发送成功|") && rows.contains("邀请好友红包"));
        assertFalse(rows.contains("发送失败"));
    }

    /** The list of the "unused" tab (coupon state 0). */
    private static RecyclerView unusedList(MyCouponActivity a) {
        // Tabs are told apart by the order_type argument of each CouponFragment, with 0 for
        // unused, and the list is taken from that fragment's view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment && f.getArguments().getInt("order_type") == 0) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails the test with a plain message when no fragment matches.
        throw new AssertionError("no unused-coupon tab");
    }
}

/*
 * Checks the report rows held in b.sent when PayOrderActivity sends a WeChat payment, and that
 * launching a mini program adds none. The first test starts a Backend, logs in, places an order,
 * opens PayOrderActivity with the order's extras and clicks the commit button. It then filters the
 * rows by their event field. It expects one pay_start row with the ids and pay type, and two
 * pay_launch rows, the second recording the failed installed check under pay_start's session id.
 * Rows are cleared before each test, and every access to b.sent holds its lock.
 */
package com.tencent.mm.opensdk.a;

import android.app.Application;
import android.content.Intent;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.site.PayOrderActivity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The SDK's pay report (g) as a WeChat pay request reaches it: the PayReq goes out through
 * PayOrderActivity's WeChat branch against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class WxPayReportTest {

    /**
     * The rows outlive a single test, so they are cleared first; otherwise the size checks would
     * count rows from earlier tests.
     */
    @Before
    public void forgetEarlierRows() {
        synchronized (b.sent) {
            b.sent.clear();
        }
    }

    /**
     * Copies matching rows into a new list under the lock, in list order, so callers can index
     * them without holding it. optString yields "" for a missing event, so rows without one never
     * match.
     */
    private static List<JSONObject> rows(String event) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (b.sent) {
            for (JSONObject row : b.sent) {
                if (event.equals(row.optString("event"))) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** PayOrderActivity's WeChat branch: the PayReq it fills from the backend's signing answer reaches the report. */
    @Test
    public void payRequestIsReportedWithItsIdsAndItsFailedLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        OrderEntity order;
        try {
            backend.logIn(app, "13800000001");
            order = backend.placeOrder(app, "S0001", "0", "30", "MJQZC");
            Intent in = new Intent(app, PayOrderActivity.class).putExtra("orderNo", order.orderNo).putExtra("payType", order.payType)
                    .putExtra("type", "order").putExtra("unit", "kg").putExtra("orderId", order.orderid).putExtra("payChannel", order.payChannel);
            PayOrderActivity page = Robolectric.buildActivity(PayOrderActivity.class, in).setup().get();
            // The first idle lets the page's start-up requests finish before the click. The second
            // lets the signing answer arrive so that the PayReq is sent.
            Backend.idle();
            page.findViewById(R.id.re_commit_pay).performClick();
            Backend.idle();
        } finally {
            // Stopped in finally even if a step throws; the assertions below only read the rows
            // already collected.
            backend.stop();
        }

        List<JSONObject> start = rows("pay_start");
        assertEquals(1, start.size());
        JSONObject s = start.get(0);
        assertEquals("wx" + order.orderNo, s.optString("prepay_id"));
        // Partner id is checked only as non-empty and app id only by its prefix, so their exact
        // values can change without breaking the test.
        assertTrue(s.optString("partner_id").length() > 0);
        assertTrue(s.optString("app_id").startsWith("wx"));
        assertEquals("pay", s.optString("pay_type"));

        // No WeChat here: the launch fails at the installed check, under the same session.
        List<JSONObject> launch = rows("pay_launch");
        // Two launch rows are expected; only the second one, the failure, is checked field by
        // field.
        assertEquals(2, launch.size());
        JSONObject fail = launch.get(1);
        assertEquals("fail", fail.optString("status"));
        assertEquals("check_installed", fail.optString("step"));
        assertEquals("wx_not_installed", fail.optString("err_code"));
        assertEquals("wx" + order.orderNo, fail.optString("prepay_id"));
        // Equal session ids tie the failed launch to the same request as pay_start. The non-empty
        // check below stops two empty ids from passing as equal.
        assertEquals(s.optString("session_id"), fail.optString("session_id"));
        assertTrue(s.optString("session_id").length() > 0);
    }

    @Test
    public void miniProgramLaunchIsNotReportedAsPayment() {
        IWXAPI api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), null);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_000000000000";
        req.path = "/pages/payment/payment?orderNo=1";
        req.miniprogramType = 2;

        // sendReq returns false here. The rows staying empty shows that a mini-program request is
        // not reported as a payment.
        assertFalse(api.sendReq(req));

        synchronized (b.sent) {
            assertTrue(b.sent.isEmpty());
        }
    }
}

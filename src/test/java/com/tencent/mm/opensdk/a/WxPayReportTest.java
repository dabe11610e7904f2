package com.tencent.mm.opensdk.a;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The SDK's pay report (g) as a WeChat pay request reaches it. The request goes out through
 * IWXAPI.sendReq filled as PayOrderActivity / GroupCouponDetailActivity fill it; this should move
 * to those activities' own path once they are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class WxPayReportTest {

    @Before
    public void forgetEarlierRows() {
        synchronized (b.sent) {
            b.sent.clear();
        }
    }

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

    @Test
    public void payRequestIsReportedWithItsIdsAndItsFailedLaunch() {
        IWXAPI api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), null);
        PayReq payReq = new PayReq();
        payReq.appId = "wx0123456789abcdef";
        payReq.partnerId = "1900000109";
        payReq.prepayId = "wx201410272009395522657a690389285100";
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS";
        payReq.timeStamp = "1412000000";
        payReq.sign = "C380BEC2BFD727A4B6845133519F3AD6";
        api.registerApp(payReq.appId);

        assertFalse(api.sendReq(payReq));

        List<JSONObject> start = rows("pay_start");
        assertEquals(1, start.size());
        JSONObject s = start.get(0);
        assertEquals("wx201410272009395522657a690389285100", s.optString("prepay_id"));
        assertEquals("1900000109", s.optString("partner_id"));
        assertEquals("wx0123456789abcdef", s.optString("app_id"));
        assertEquals("pay", s.optString("pay_type"));

        // No WeChat here: the launch fails at the installed check, under the same session.
        List<JSONObject> launch = rows("pay_launch");
        assertEquals(2, launch.size());
        JSONObject fail = launch.get(1);
        assertEquals("fail", fail.optString("status"));
        assertEquals("check_installed", fail.optString("step"));
        assertEquals("wx_not_installed", fail.optString("err_code"));
        assertEquals("wx201410272009395522657a690389285100", fail.optString("prepay_id"));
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

        assertFalse(api.sendReq(req));

        synchronized (b.sent) {
            assertTrue(b.sent.isEmpty());
        }
    }
}

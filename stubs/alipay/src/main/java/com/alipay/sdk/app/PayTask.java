// Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk.app): there is no Alipay app or
// service here, so payV2 never pays. It answers as a client does when the user did not pay:
// resultStatus "6001" (cancelled) for an order, "4000" (order payment failed) when no order string
// was given. Only a test's own call to setNextResultForTest can make a payment come back paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResultForTest;

    public PayTask(Activity activity) {
    }

    // The result map as a client gives it: resultStatus, result, memo. Callable from any thread.
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> forTest = takeNextResultForTest();
        if (forTest != null) {
            return forTest;
        }
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.trim().isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "no order to pay");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "Alipay is not available; the order was not paid");
        }
        result.put("result", "");
        return result;
    }

    /**
     * TEST ONLY: the next payV2 call (from any PayTask) returns these values instead of "not paid",
     * e.g. {"resultStatus": "9000", "result": "...", "memo": ""}. Used once, then cleared. Nothing
     * in the app calls this.
     */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResultForTest = result != null ? new HashMap<>(result) : null;
    }

    private static synchronized Map<String, String> takeNextResultForTest() {
        Map<String, String> result = nextResultForTest;
        nextResultForTest = null;
        return result;
    }
}

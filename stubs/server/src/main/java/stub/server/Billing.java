// Stand-in for the app backend's billing service (the WeChat Pay / Alipay side that tells whether an
// order was paid). It answers unpaid for every order; only a test's own call to markPaid sets one paid.
package stub.server;

import java.util.HashSet;
import java.util.Set;

public final class Billing {
    private final Set<String> paid = new HashSet<>();

    /** Marks the order with this number as paid by WeChat Pay / Alipay (tests only). */
    public synchronized void markPaid(String orderNo) {
        paid.add(orderNo);
    }

    synchronized boolean isPaid(String orderNo) {
        return orderNo != null && paid.contains(orderNo);
    }
}

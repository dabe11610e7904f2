// Stand-in for the WeChat open SDK's pay-report sink (com.tencent.mm.opensdk.a.a), the type g emits
// its report events through: batches go in, flush sends what is pending.
package com.tencent.mm.opensdk.a;

import java.util.List;

interface a {

    // critical: send this batch at once instead of waiting for the next flush
    void a(List<f> events, boolean critical);

    void flush();
}

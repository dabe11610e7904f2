// Stand-in for the WeChat open SDK's pay-response callback (com.tencent.mm.opensdk.a.h): holds a
// pay response until i has looked up the session stored for its prepayId, then has g report it.
package com.tencent.mm.opensdk.a;

import android.content.Context;

final class h {
    private final Context context;
    private final String appId;
    private final String payType;
    private final String prepayId;
    private final int errCode;
    private final String errStr;

    h(Context context, String appId, String payType, String prepayId, int errCode, String errStr) {
        this.context = context;
        this.appId = appId;
        this.payType = payType;
        this.prepayId = prepayId;
        this.errCode = errCode;
        this.errStr = errStr;
    }

    // record: the stored session, or null when none is known
    void a(i.b record) {
        g.access$21600(context, appId, payType, prepayId, errCode, errStr, record);
    }
}

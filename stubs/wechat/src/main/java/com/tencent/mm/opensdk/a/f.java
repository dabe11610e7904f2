// Stand-in for the WeChat open SDK's pay-report event (com.tencent.mm.opensdk.a.f): one row of the
// report g builds. Field meanings as g fills them.
package com.tencent.mm.opensdk.a;

import org.json.JSONException;
import org.json.JSONObject;

final class f {
    String H;          // platform, "android"
    String I;          // sdk, "opensdk"
    String J;          // session id
    String K;          // SDK version
    String L;          // WeChat version name
    String M;          // Android release
    int N;             // Android API level
    long P;            // wall-clock time, ms
    String Q;          // pay type: pay / jointpay
    String R;          // event: pay_start / pay_resp / pay_launch
    String S;          // step
    String T;          // status
    String U;          // error message
    String V;          // error code
    long W;            // duration, ms
    String X;          // duration kind: e2e / launch
    String Y;          // degraded
    int Z;             // WeChat errCode of a response
    JSONObject ab;     // extra info
    String appId;
    String prepayId;
    String partnerId;
    String result;

    // The row as sent: empty values are left out.
    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.putOpt("platform", H);
        o.putOpt("sdk", I);
        o.putOpt("session_id", J);
        o.putOpt("sdk_version", K);
        o.putOpt("wx_version", L);
        o.putOpt("os_version", M);
        o.put("api_level", N);
        o.put("time", P);
        o.putOpt("pay_type", Q);
        o.putOpt("event", R);
        o.putOpt("step", S);
        o.putOpt("status", T);
        o.putOpt("err_msg", U);
        o.putOpt("err_code", V);
        if (X != null) {
            o.put("duration", W);
            o.put("duration_type", X);
        }
        o.putOpt("degraded", Y);
        if ("pay_resp".equals(R) && "resp_received".equals(S)) {
            o.put("resp_err_code", Z);
        }
        o.putOpt("extra", ab);
        o.putOpt("app_id", appId);
        o.putOpt("prepay_id", prepayId);
        o.putOpt("partner_id", partnerId);
        o.putOpt("result", result);
        return o;
    }
}

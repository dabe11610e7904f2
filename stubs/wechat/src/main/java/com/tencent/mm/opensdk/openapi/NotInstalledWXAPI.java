// Stand-in for the WeChat open SDK's IWXAPI implementation (com.tencent.mm.opensdk.openapi): a
// client that is never installed. sendReq reports each request to the SDK's pay report
// (com.tencent.mm.opensdk.a.g) as the SDK does on the way out (a pay request opens a session), then
// reports the launch as failed (a pay request lacking a signed field at check_args, anything else at
// check_installed because WeChat is missing), and answers false. No response ever comes
// back, so handleIntent finds nothing to hand on.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.a.g;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

final class NotInstalledWXAPI implements IWXAPI {

    private final Context context;
    private String appId;

    NotInstalledWXAPI(Context context, String appId) {
        Context app = context != null ? context.getApplicationContext() : null;
        this.context = app != null ? app : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return false;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) {
            return false;
        }
        g.a(context, appId, req);
        // The launch stops at the first failed check; for a pay request this ends its session.
        if (req instanceof PayReq && !complete((PayReq) req)) {
            g.a(context, "check_args", null, "invalid_args", "PayReq lacks a signed field");
        } else {
            g.a(context, "check_installed", null, "wx_not_installed", "WeChat is not installed");
        }
        return false;
    }

    // A pay request names the merchant, the prepaid order and carries its signature.
    private static boolean complete(PayReq p) {
        return !TextUtils.isEmpty(p.appId) && !TextUtils.isEmpty(p.partnerId) && !TextUtils.isEmpty(p.prepayId)
                && !TextUtils.isEmpty(p.packageValue) && !TextUtils.isEmpty(p.nonceStr)
                && !TextUtils.isEmpty(p.timeStamp) && !TextUtils.isEmpty(p.sign);
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return false;
    }
}

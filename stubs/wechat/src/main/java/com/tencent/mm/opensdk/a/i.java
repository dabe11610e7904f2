// Stand-in for the WeChat open SDK's pay-session store (com.tencent.mm.opensdk.a.i): before WeChat
// is launched g stores the session of a prepayId (session id, start time, partner) in the app's
// preferences, so that a pay response arriving later, even in a new process, is reported under the
// same session. A record is used once; a failed launch drops it.
package com.tencent.mm.opensdk.a;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

final class i {

    private static final String PREFS = "wx_opensdk_pay_sessions";

    static final class b {
        String J;          // session id
        long aq;           // wall-clock start, ms
        String partnerId;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void a(Context context, String prepayId, String sessionId, long startMillis, String partnerId) {
        if (context == null || prepayId == null) {
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.putOpt("session", sessionId);
            o.put("start", startMillis);
            o.putOpt("partner", partnerId);
            prefs(context).edit().putString(prepayId, o.toString()).apply();
        } catch (Exception e) {
            com.tencent.mm.opensdk.utils.Log.w("MicroMsg.SDK.PayReport", "save session ex: " + e.getMessage());
        }
    }

    // Hands the record of prepayId (null when there is none or it can't be read) to the callback
    // and forgets it.
    static void a(Context context, String prepayId, h callback) {
        b record = null;
        if (context != null && prepayId != null) {
            SharedPreferences p = prefs(context);
            String stored = p.getString(prepayId, null);
            if (stored != null) {
                p.edit().remove(prepayId).apply();
                try {
                    JSONObject o = new JSONObject(stored);
                    record = new b();
                    record.J = o.optString("session", null);
                    record.aq = o.optLong("start", 0L);
                    record.partnerId = o.optString("partner", null);
                } catch (Exception e) {
                    record = null;
                }
            }
        }
        callback.a(record);
    }

    // The launch of this session failed, so no response will come for it.
    static void a(Context context, String prepayId, String sessionId) {
        if (context == null || prepayId == null) {
            return;
        }
        SharedPreferences p = prefs(context);
        String stored = p.getString(prepayId, null);
        if (stored == null) {
            return;
        }
        try {
            if (sessionId == null || sessionId.equals(new JSONObject(stored).optString("session", null))) {
                p.edit().remove(prepayId).apply();
            }
        } catch (Exception e) {
            p.edit().remove(prepayId).apply();
        }
    }
}

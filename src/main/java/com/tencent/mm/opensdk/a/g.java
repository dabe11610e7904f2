/*
 * Tracks a pay request from the moment it is sent until WeChat answers. Each stage is recorded as
 * a list of f values handed to a lazily created reporter and then flushed. a(Context, String,
 * BaseReq) starts a per-thread session in aj for pay and joint-pay requests and emits a start
 * record. The step, success and fail methods read that session and put a one-time launch start
 * record ahead of the first of them; success and fail then end the session. The response path
 * passes its values to i wrapped in h, and access$21600 builds the response records from those
 * values plus an optional i.b record. The entry points catch Throwable and only log a warning.
 */
package com.tencent.mm.opensdk.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * All state is static. Device fields are cached once per process, while the pay session lives in a
 * ThreadLocal, so a step reported on a thread other than the one that sent the request finds no
 * session and is dropped.
 */
public final class g {
    // whether pay reporting is active
    private static volatile boolean ac = true;
    // lazily created reporter
    private static volatile com.tencent.mm.opensdk.a.a ad;
    // cached SDK version string
    private static volatile String af;
    // cached Android release
    private static volatile String ag;
    // cached Android API level
    private static volatile int ah;
    // installed WeChat version name
    private static volatile String ai;
    /**
     * Lock used only by c() to create ad exactly once.
     */
    private static final Object ae = new Object();
    // pay session of the current thread
    private static final ThreadLocal<a> aj = new ThreadLocal();

    /**
     * Milliseconds since the session began, measured on the monotonic elapsedRealtime clock so
     * wall-clock changes cannot skew it; a negative difference is clamped to 0.
     */
    private static long a(a state) {
        long diff = SystemClock.elapsedRealtime() - state.ar;
        return diff >= 0L ? diff : 0L;
    }

    /**
     * Fills the same fields as b(a), but from parameters instead of a ThreadLocal session, for
     * access$21600; partnerId is left for the caller to set.
     */
    static f a(String appId, String payType, String prepayId, String sessionId) {
        f report = new f();
        report.H = "android";
        report.I = "opensdk";
        report.J = sessionId;
        report.appId = appId;
        report.prepayId = prepayId;
        report.Q = payType;
        report.P = System.currentTimeMillis();
        report.K = e();
        report.L = ai;
        report.M = f();
        report.N = g();
        return report;
    }

    /**
     * Does nothing without a session. Otherwise, if the session has a non-empty prepayId, it
     * passes that with the session id, wall-clock start and partnerId to i, then flushes.
     */
    public static void a(Context appContext) {
        try {
            a state = aj.get();
            if (state == null) {
                return;
            }

            if (state.prepayId != null && state.prepayId.length() > 0) {
                i.a(appContext, state.prepayId, state.J, state.aq, state.partnerId);
            }

            d();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onBeforePayLaunch ex: " + e.getMessage());
        }

    }

    /**
     * Starts a session only for type 5 (pay) and type 27 (joint pay). Any other request removes a
     * leftover session from this thread so later steps are not attributed to it.
     */
    public static void a(Context context, String appId, BaseReq req) {
        try {
            if (!ac || req == null) {
                return;
            }

            int type = req.getType();
            String payType;
            // 5: pay, 27: joint pay
            if (type == 5) {
                payType = "pay";
            } else if (type == 27) {
                payType = "jointpay";
            } else {
                payType = null;
            }

            if (payType == null) {
                aj.remove();
                return;
            }

            // Caches the installed WeChat version before any record is built, so every record
            // carries it.
            b(context);
            a state = new a();
            // A random UUID ties every record of this attempt together. aq is wall-clock time,
            // later passed to i; ar is monotonic time used by a(a) for launch durations.
            state.J = UUID.randomUUID().toString();
            state.appId = appId;
            state.Q = payType;
            state.aq = System.currentTimeMillis();
            state.ar = SystemClock.elapsedRealtime();
            // prepayId and partnerId come only from a PayReq. A request of another class leaves
            // them null, which skips every i call guarded by a non-empty prepayId.
            if (req instanceof PayReq) {
                PayReq p = (PayReq) req;
                state.prepayId = p.prepayId;
                state.partnerId = p.partnerId;
            }

            aj.set(state);
            f start = b(state);
            start.R = "pay_start";
            start.S = "start";
            start.T = "start";
            java.util.List<f> events = new ArrayList(1);
            events.add(start);
            // The start record is emitted with critical set to true, unlike every other emission
            // in this class, which passes false.
            b(events, true);
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onSendReqEnter ex: " + e.getMessage());
        }

    }

    /**
     * Only checks ac and forwards all values to i together with the prepayId; the records
     * themselves are built in access$21600.
     */
    public static void a(Context appContext, String appId, String payType, String prepayId, int errCode, String errStr) {
        try {
            if (!ac) {
                return;
            }

            i.a(appContext, prepayId, new h(appContext, appId, payType, prepayId, errCode, errStr));
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onPayResp ex: " + e.getMessage());
        }

    }

    static void access$21600(Context context, String appId, String payType, String prepayId, int errCode, String errStr, i.b record) {
        try {
            b(context);
            // With no stored record, the session id becomes a fresh UUID and the start time 0, and
            // a start time of 0 suppresses the end-to-end duration below.
            String sessionId = record != null ? record.J : null;
            long startTimeMillis = record != null ? record.aq : 0L;
            if (sessionId == null || sessionId.length() <= 0) {
                sessionId = UUID.randomUUID().toString();
            }

            // Two records go out together: a pay_resp start marker and the resp_received result
            // carrying errCode.
            f start = a(appId, payType, prepayId, sessionId);
            start.partnerId = record != null ? record.partnerId : null;
            start.R = "pay_resp";
            start.S = "start";
            start.T = "start";
            f received = a(appId, payType, prepayId, sessionId);
            received.partnerId = record != null ? record.partnerId : null;
            received.R = "pay_resp";
            received.S = "resp_received";
            received.Z = errCode;
            // errCode 0 maps to success, -2 (the SDK's user cancel) to cancel with user_cancel,
            // and any other value, such as -1, to fail with resp_fail and callback_rejected.
            if (errCode == 0) {
                received.T = "success";
                received.result = "success";
            } else if (errCode == -2) {
                received.T = "cancel";
                received.result = "cancel";
                received.V = "user_cancel";
            } else {
                received.T = "fail";
                received.result = "fail";
                received.V = "resp_fail";
                received.U = "callback_rejected";
            }

            // The duration is receipt time minus stored start time. For example, a start of 1000
            // and a receipt of 4500 give W = 3500 tagged e2e; a negative difference records no
            // duration.
            if (startTimeMillis > 0L) {
                long diff = received.P - startTimeMillis;
                if (diff >= 0L) {
                    received.W = diff;
                    received.X = "e2e";
                }
            }

            // errStr is capped at 128 characters, so a 200-character string keeps only its first
            // 128.
            if (errStr != null && errStr.length() > 0) {
                JSONObject extraInfo = new JSONObject();
                extraInfo.putOpt("err_str", errStr.length() > 128 ? errStr.substring(0, 128) : errStr);
                received.ab = extraInfo;
            }

            java.util.List<f> events = new ArrayList(2);
            events.add(start);
            events.add(received);
            b(events, false);
            d();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "buildAndEmitPayResp ex: " + e.getMessage());
        }

    }

    /**
     * Public fail entry that also notifies i about the prepayId; a(String, String, String) passes
     * a null context and false, so it skips that call.
     */
    public static void a(Context appContext, String step, String degraded, String errCode, String errMsg) {
        a(appContext, step, degraded, errCode, errMsg, true);
    }

    /**
     * Records a launch failure with step, degrade flag, error code, message and elapsed launch
     * time, then flushes. The finally block always clears the session, so a failure ends the
     * attempt and later steps on this thread are ignored.
     */
    private static void a(Context appContext, String step, String degraded, String errCode, String errMsg, boolean emitPersistent) {
        try {
            a state = aj.get();
            if (state != null) {
                f fail = b(state);
                fail.R = "pay_launch";
                fail.S = step;
                fail.T = "fail";
                fail.Y = degraded;
                fail.V = errCode;
                fail.U = errMsg;
                fail.W = a(state);
                fail.X = "launch";
                a(state, fail);
                d();
                if (emitPersistent && state.prepayId != null && state.prepayId.length() > 0) {
                    i.a(appContext, state.prepayId, state.J);
                }
            }
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onLaunchFail ex: " + e.getMessage());
        } finally {
            aj.remove();
        }

    }

    /**
     * state.as lets the pay_launch start marker go out only once per session: the first step,
     * success or fail record is preceded by it, and later ones are sent alone.
     */
    private static void a(a state, f result) {
        java.util.List<f> events = new ArrayList(2);
        if (!state.as) {
            state.as = true;
            f start = b(state);
            start.R = "pay_launch";
            start.S = "start";
            start.T = "start";
            events.add(start);
        }

        events.add(result);
        b(events, false);
    }

    /**
     * Mirrors the fail path without error fields or the i call, and likewise ends the session in
     * finally.
     */
    public static void a(String step, String degraded) {
        try {
            a state = aj.get();
            if (state != null) {
                f success = b(state);
                success.R = "pay_launch";
                success.S = step;
                success.T = "success";
                success.Y = degraded;
                success.W = a(state);
                success.X = "launch";
                a(state, success);
                d();
            }
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onLaunchSuccess ex: " + e.getMessage());
        } finally {
            aj.remove();
        }

    }

    public static void a(String step, String errCode, String errMsg) {
        a(null, step, null, errCode, errMsg, false);
    }

    /**
     * Unlike success and fail, an intermediate step keeps the session and does not flush, so
     * several steps can be reported before the outcome.
     */
    public static void a(String step, String stepStatus, JSONObject extraInfo) {
        try {
            a state = aj.get();
            if (state == null) {
                return;
            }

            f report = b(state);
            report.R = "pay_launch";
            report.S = step;
            report.T = e(stepStatus);
            if (extraInfo != null) {
                report.ab = extraInfo;
            }

            a(state, report);
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onStep ex: " + e.getMessage());
        }

    }

    private static f b(a state) {
        f report = new f();
        report.H = "android";
        report.I = "opensdk";
        report.J = state.J;
        report.appId = state.appId;
        report.prepayId = state.prepayId;
        report.partnerId = state.partnerId;
        report.Q = state.Q;
        report.P = System.currentTimeMillis();
        report.K = e();
        report.L = ai;
        report.M = f();
        report.N = g();
        return report;
    }

    /**
     * With a context, ai becomes non-null after the first call whether or not the lookup succeeds,
     * so the lookup is not repeated; a null context leaves it null for a later try.
     */
    private static void b(Context appContext) {
        if (ai == null && appContext != null) {
            String version = "";

            try {
                PackageManager pm = appContext.getPackageManager();
                if (pm != null) {
                    PackageInfo info = pm.getPackageInfo("com.tencent.mm", 0);
                    if (info != null && info.versionName != null) {
                        version = info.versionName;
                    }
                }
            } catch (Throwable ignored) {
            }

            ai = version;
        }
    }

    /**
     * Nothing is emitted when c() returns null or the list is empty; a reporter exception is
     * logged so the caller continues.
     */
    static void b(java.util.List<f> events, boolean critical) {
        com.tencent.mm.opensdk.a.a r = c();
        if (r != null && !events.isEmpty()) {
            try {
                r.a(events, critical);
            } catch (Throwable e) {
                Log.w("MicroMsg.SDK.PayReport", "emit ex: " + e.getMessage());
            }

        }
    }

    /**
     * Returns null while ac is false, which turns off every emission and flush. Otherwise
     * double-checked locking on the volatile ad: the unsynchronised read serves the common case,
     * and the second check under ae stops two threads from each creating a b.
     */
    private static com.tencent.mm.opensdk.a.a c() {
        if (!ac) {
            return null;
        }
        com.tencent.mm.opensdk.a.a r = ad;
        if (r == null) {
            Object lock = ae;
            synchronized (lock) {

                if (ad == null) {
                    ad = new b();
                }

                r = ad;
            }
        }

        return r;
    }

    public static void clear() {
        aj.remove();
    }

    /**
     * Flush failures are logged and dropped.
     */
    static void d() {
        com.tencent.mm.opensdk.a.a r = c();
        if (r == null) {
            return;
        }

        try {
            r.flush();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "flush ex: " + e.getMessage());
        }

    }

    /**
     * Reports a passed step; e(String) turns "pass" into info.
     */
    public static void d(String step) {
        a(step, "pass", (JSONObject) null);
    }

    /**
     * Yields the fixed SDK version string, caching it in af on first use.
     */
    private static String e() {
        String value = af;
        if (value == null) {
            value = "android 6.8.40";
            af = "android 6.8.40";
        }

        return value;
    }

    /**
     * Normalises step status: fail and degrade pass through, and anything else, including null or
     * pass, becomes info.
     */
    private static String e(String status) {
        return "fail".equals(status) ? "fail" : ("degrade".equals(status) ? "degrade" : "info");
    }

    /**
     * Caches Build.VERSION.RELEASE in ag, keeping an empty string if the read throws.
     */
    private static String f() {
        String value = ag;
        if (value == null) {
            value = "";

            try {
                value = Build.VERSION.RELEASE;
            } catch (Throwable ignored) {
            }

            ag = value;
        }

        return value;
    }

    /**
     * 0 means not yet read. If reading SDK_INT throws, -1 is cached, so the read is not retried.
     */
    private static int g() {
        int value = ah;
        if (value == 0) {
            value = -1;

            try {
                value = Build.VERSION.SDK_INT;
            } catch (Throwable ignored) {
            }

            ah = value;
        }

        return value;
    }

    /**
     * Per-thread pay session: J is the session id, Q the pay type, aq the wall-clock start, ar the
     * monotonic start, and as whether the launch start marker has been sent.
     */
    private static final class a {
        String J;
        String Q;
        String appId;
        long aq;
        long ar;
        boolean as;
        String partnerId;
        String prepayId;

        private a() {
        }
    }
}

/*
 * Shows short toasts with the application context, so a toast outlives the screen that asked for
 * it. Calls made before init, or with empty text, do nothing.
 */
package com.bg.baseutillib.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread. {@link #init(Context)} runs at app start.
 */
public class ToastUtil {

    private static Context appContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void showShort(final CharSequence msg) {
        if (appContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // A toast has to be made on a Looper thread, so from any other thread the call is posted
        // to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

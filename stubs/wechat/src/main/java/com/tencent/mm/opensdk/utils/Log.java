// Stand-in for the WeChat open SDK's Log (com.tencent.mm.opensdk.utils): the SDK's logging, written
// to logcat.
package com.tencent.mm.opensdk.utils;

public class Log {

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}

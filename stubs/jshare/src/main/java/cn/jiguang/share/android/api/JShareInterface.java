// Stand-in for the JShare client (cn.jiguang.share.android.api.JShareInterface): sharing goes through
// the target app (WeChat), which isn't on this device, so no share completes. share checks what it
// was given and reports to the listener on the main thread: onError with ERROR_INVALID_PARAMS when
// the parameters don't make a share of their type (or init was not called), else onError with
// ERROR_APP_NOT_INSTALLED.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class JShareInterface {

    public static final int ERROR_INVALID_PARAMS = 40001;
    public static final int ERROR_APP_NOT_INSTALLED = 40009;

    private static volatile boolean initialised;

    public static void init(Context context) {
        initialised = true;
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        final int code;
        final String message;
        if (!initialised || params == null || !complete(params)) {
            code = ERROR_INVALID_PARAMS;
            message = initialised ? "incomplete share parameters" : "JShareInterface.init was not called";
        } else {
            code = ERROR_APP_NOT_INSTALLED;
            message = platformName + " is not installed";
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, Platform.ACTION_SHARE, code, new IllegalStateException(message));
            }
        });
    }

    private static boolean complete(ShareParams p) {
        switch (p.shareType) {
            case ShareParams.TYPE_IMAGE:
                return p.imageData != null || !TextUtils.isEmpty(p.imageUrl);
            case ShareParams.TYPE_WEBPAGE:
                return !TextUtils.isEmpty(p.url);
            default:
                return false;
        }
    }
}

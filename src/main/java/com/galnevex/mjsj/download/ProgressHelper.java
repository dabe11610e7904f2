/*
 * Wraps each network response of a client built through addProgress in a ProgressResponseBody,
 * whose reads feed a listener. The listener copies the counts into one ProgressBean and sends it
 * to the static handler. The handler is read at every report, so it may be set before or after the
 * client is built; while it is null, reports are dropped.
 */
package com.galnevex.mjsj.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Download progress: a client built with {@link #addProgress} reports every response it reads to
 * the handler set with {@link #setProgressHandler}.
 */
public class ProgressHelper {

    private static ProgressHandler mProgressHandler;

    public static void setProgressHandler(ProgressHandler handler) {
        mProgressHandler = handler;
    }

    /** Adds the progress interceptor to the builder; null means a new builder. */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // One bean per builder is mutated and resent for every report, so a handler that keeps the
        // object sees it change on the next read.
        final ProgressBean progressBean = new ProgressBean();
        final ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                ProgressHandler handler = mProgressHandler;
                if (handler == null) {
                    return;
                }
                progressBean.setBytesRead(progress);
                progressBean.setContentLength(total);
                progressBean.setDone(done);
                handler.sendMessage(progressBean);
            }
        };
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response original = chain.proceed(chain.request());
                return original.newBuilder()
                        .body(new ProgressResponseBody(original.body(), listener))
                        .build();
            }
        });
        return builder;
    }
}

/*
 * Delivers download progress to onProgress on the main thread. sendMessage wraps each ProgressBean
 * in a message for a Handler bound to the main looper, and handleMessage unpacks it there.
 */
package com.galnevex.mjsj.download;

import android.os.Looper;
import android.os.Message;

public abstract class DownloadProgressHandler extends ProgressHandler {

    private static final int DOWNLOAD_PROGRESS = 1;
    /**
     * Binding to the main looper makes onProgress run on the UI thread whatever thread calls
     * sendMessage.
     */
    private ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean)
                .sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        switch (message.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                // Unpacks the bean into bytes read, total length and the done flag.
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
            default:
                break;
        }
    }
}

/*
 * Abstract base that splits progress reporting into posting, handling and reporting steps. Its
 * nested Handler forwards every message back to the owning instance.
 */
package com.galnevex.mjsj.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressHandler {

    /**
     * The package-private constructor limits subclasses to this package.
     */
    ProgressHandler() {
    }

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);


    protected abstract void onProgress(long progress, long total, boolean done);

    /**
     * Forwards each message it receives on its looper to the owner's handleMessage.
     */
    static class ResponseHandler extends Handler {

        private ProgressHandler mProgressHandler;

        ResponseHandler(ProgressHandler progressHandler, Looper looper) {
            super(looper);
            mProgressHandler = progressHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            mProgressHandler.handleMessage(msg);
        }
    }
}

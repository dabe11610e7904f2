/*
 * Turns the download service's three broadcasts into calls on one callback: progress, success with
 * the saved file, or failure with a message. Register an instance with the filter from
 * getIntentFilter so only those three actions arrive. onReceive then dispatches by action.
 */
package com.galnevex.mjsj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.galnevex.mjsj.service.DownloadService;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

    private final Callback callback;

    public DownloadReceiver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no callback there is nothing to notify, so the broadcast is dropped instead of
        // making a null call.
        if (intent == null || intent.getAction() == null || callback == null) return;
        String action = intent.getAction();
        if (DownloadService.ACTION_DOWNLOAD_PROGRESS.equals(action)) {
            // Missing extras read as 0. The sender also passes -1 through as total when the server
            // gave no length, so a total of 0 or less means the size is unknown.
            long progress = intent.getLongExtra(DownloadService.EXTRA_PROGRESS, 0);
            long total = intent.getLongExtra(DownloadService.EXTRA_TOTAL, 0);
            String fileName = intent.getStringExtra(DownloadService.EXTRA_FILE_NAME);
            callback.onProgress(progress, total, fileName, context);
        } else if (DownloadService.ACTION_DOWNLOAD_SUCCESS.equals(action)) {
            String path = intent.getStringExtra(DownloadService.EXTRA_FILE_PATH);
            // The service sends an empty path when it had no file, and that becomes a null File
            // here, so onSuccess must handle null.
            File file = TextUtils.isEmpty(path) ? null : new File(path);
            callback.onSuccess(file);
        } else if (DownloadService.ACTION_DOWNLOAD_FAILED.equals(action)) {
            String msg = intent.getStringExtra(DownloadService.EXTRA_ERROR_MSG);
            // The service replaces a null message with an empty string before sending, so msg may
            // be empty.
            callback.onFailed(msg);
        }
    }

    /**
     * 注册广播时使用的 IntentFilter
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadService.ACTION_DOWNLOAD_PROGRESS);
        filter.addAction(DownloadService.ACTION_DOWNLOAD_SUCCESS);
        filter.addAction(DownloadService.ACTION_DOWNLOAD_FAILED);
        return filter;
    }

    /**
     * 下载回调统一接口
     */
    public interface Callback {
        /**
         * 下载进度回调
         *
         * @param progress 已下载字节
         * @param total    总字节数
         * @param fileName 文件名
         * @param context  上下文
         */
        void onProgress(long progress, long total, String fileName, Context context);

        /**
         * 下载成功
         *
         * @param file 下载后的文件
         */
        void onSuccess(File file);

        /**
         * 下载失败
         *
         * @param msg 失败信息
         */
        void onFailed(String msg);
    }
}

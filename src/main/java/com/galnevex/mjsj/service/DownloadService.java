/*
 * Downloads one file in the background while holding a foreground notification, and reports the
 * result through that notification and through broadcasts limited to this package. startDownload
 * packs the URL and file name into an intent. onStartCommand resolves the save folder from
 * VersionDownload, shows the foreground notice and starts a DownloadTask thread. The thread
 * streams the body to disk, publishing progress at most every 500 ms, and ends in publishSuccess
 * or publishFailed, which replace the notice and leave foreground state. All notices share one
 * builder and one notification id, so each replaces the last.
 */
package com.galnevex.mjsj.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.utils.VersionDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 后台下载服务
 *
 * 使用方式：
 * DownloadService.startDownload(context, url, fileName);
 *
 * 进度通过通知栏 + 广播双通道返回：
 * - 通知栏：始终可见（即使 App 在后台 / 屏幕灭）
 * - 广播：{@link #ACTION_DOWNLOAD_PROGRESS}/{@link #ACTION_DOWNLOAD_SUCCESS}/{@link #ACTION_DOWNLOAD_FAILED}
 */
public class DownloadService extends Service {

    /**
     * DownloadReceiver reads these actions and the extras below through the same constants, so
     * both ends stay in step.
     */
    public static final String ACTION_DOWNLOAD_PROGRESS = "com.galnevex.mjsj.service.action.DOWNLOAD_PROGRESS";
    public static final String ACTION_DOWNLOAD_SUCCESS = "com.galnevex.mjsj.service.action.DOWNLOAD_SUCCESS";
    public static final String ACTION_DOWNLOAD_FAILED = "com.galnevex.mjsj.service.action.DOWNLOAD_FAILED";

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_FILE_NAME = "extra_file_name";
    public static final String EXTRA_PROGRESS = "extra_progress";
    public static final String EXTRA_TOTAL = "extra_total";
    public static final String EXTRA_FILE_PATH = "extra_file_path";
    public static final String EXTRA_ERROR_MSG = "extra_error_msg";

    private static final int NOTIFY_ID = 0x1001;
    private static final String CHANNEL_ID = "download_channel";
    /**
     * Progress throttle: at most one notice and broadcast per 500 ms of wall time, plus the final
     * one.
     */
    private static final long PROGRESS_NOTIFY_INTERVAL_MS = 500L;
    private static final int REQUEST_CODE = 0x2001;


    private long lastProgressNotifyTs = 0L;

    /**
     * Does nothing for a null context or an empty URL. A null file name is allowed and is replaced
     * in onStartCommand.
     */
    public static void startDownload(Context context, String url, String fileName) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        // From Android 8.0 a background start needs startForegroundService, which requires
        // startForeground to follow soon after; onStartCommand makes that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private String mDownloadUrl;
    private String mFileName;
    private String mSaveDir;
    private File mTargetFile;
    /**
     * onDestroy sets this flag and the download loop checks it between chunks, so stopping the
     * service ends the transfer before the next write.
     */
    private boolean isCanceled = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the service stops at once and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        mDownloadUrl = intent.getStringExtra(EXTRA_URL);
        mFileName = intent.getStringExtra(EXTRA_FILE_NAME);
        if (TextUtils.isEmpty(mFileName)) {
            // The fallback name keeps unnamed downloads distinct: "update_", then the current
            // millisecond time, then ".apk".
            mFileName = "update_" + System.currentTimeMillis() + ".apk";
        }
        if (TextUtils.isEmpty(mDownloadUrl)) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // 沿用 VersionDownload 工具的下载目录
        VersionDownload.getDownload(this);
        mSaveDir = VersionDownload.path;
        File dir = new File(mSaveDir);
        // If the folder cannot be created, opening the file in the task throws, and publishFailed
        // reports it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mTargetFile = new File(mSaveDir, mFileName);

        // 前台通知（Android 8.0+ 必须绑定前台通知才能长时间运行）
        startForeground(NOTIFY_ID, buildProgressNotification(0, 0, false));

        // Network I/O runs on a new plain thread rather than on the thread that calls
        // onStartCommand. Each start launches its own thread.
        new Thread(new DownloadTask(mDownloadUrl, mTargetFile)).start();
        // Asks the system to redeliver this intent if the process is killed before the service
        // stops. The redelivered start downloads again from byte 0.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        isCanceled = true;
        super.onDestroy();
    }

    /**
     * Runs one download from url into target on its own thread. It reports through the service's
     * publish methods and stops the service on every exit.
     */
    private class DownloadTask implements Runnable {
        private final String url;
        private final File target;

        DownloadTask(String url, File target) {
            this.url = url;
            this.target = target;
        }

        @Override
        public void run() {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            Request request = new Request.Builder().url(url).build();
            InputStream is = null;
            RandomAccessFile raf = null;
            try {
                Response response = client.newCall(request).execute();
                // A non-success status or a missing body is reported as, for example, "HTTP 404".
                // The response is closed here because its stream is never opened.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    publishFailed("HTTP " + response.code());
                    return;
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, and later code treats any
                // total of 0 or less as unknown.
                long total = body.contentLength();
                is = body.byteStream();
                raf = new RandomAccessFile(target, "rw");
                // 长度未知时（-1）先清空文件，边写边扩展
                raf.setLength(Math.max(total, 0));

                byte[] buf = new byte[8192];
                int len;
                long progress = 0;
                // Because this starts at 0, the first chunk always publishes. For example, chunks
                // at 0, 200 and 600 ms publish at 0 and 600.
                long lastNotifyTs = 0;
                while ((len = is.read(buf)) != -1) {
                    // The flag is checked before each write, so a cancel leaves the partial file
                    // on disk and reports failure. The finally block still closes the streams and
                    // stops the service.
                    if (isCanceled) {
                        publishFailed("用户取消下载");
                        return;
                    }
                    raf.write(buf, 0, len);
                    progress += len;
                    long now = System.currentTimeMillis();
                    if (now - lastNotifyTs >= PROGRESS_NOTIFY_INTERVAL_MS) {
                        publishProgress(progress, total, false);
                        lastNotifyTs = now;
                    }
                }
                // This final update ignores the throttle and passes total as progress, so the bar
                // reads 100% when the length was known.
                publishProgress(total, total, true);
                publishSuccess(target);
            } catch (Exception e) {
                LogUtils.e("DownloadService", "download error: " + e.getMessage());
                // Any exception lands here, including timeouts from the 30 and 60 second client
                // limits. An exception without a message gets a default text.
                publishFailed(e.getMessage() == null ? "下载异常" : e.getMessage());
            } finally {
                if (raf != null) {
                    try { raf.close(); } catch (IOException ignored) {}
                }
                if (is != null) {
                    try { is.close(); } catch (IOException ignored) {}
                }
                // Runs on every exit from run, including the early returns, so each finished task
                // stops the service.
                stopSelf();
            }
        }
    }

    /**
     * Updates the notification in place and broadcasts the same numbers. setPackage keeps the
     * broadcast inside this app.
     */
    private void publishProgress(long progress, long total, boolean done) {
        mNotificationManager.notify(NOTIFY_ID, buildProgressNotification(progress, total, done));
        Intent intent = new Intent(ACTION_DOWNLOAD_PROGRESS);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_PROGRESS, progress);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_FILE_NAME, mFileName);
        sendBroadcast(intent);
    }

    private void publishSuccess(File file) {
        Intent intent = new Intent(ACTION_DOWNLOAD_SUCCESS);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_FILE_PATH, file == null ? "" : file.getAbsolutePath());
        intent.putExtra(EXTRA_FILE_NAME, mFileName);
        sendBroadcast(intent);

        // 通知栏只保留一个"下载完成"通知（覆盖进度通知）
        mNotificationManager.notify(NOTIFY_ID, buildCompleteNotification(file));
        // Passing false keeps the complete notice on screen after leaving foreground state, so the
        // user can tap it.
        stopForeground(false);
    }

    private void publishFailed(String msg) {
        Intent intent = new Intent(ACTION_DOWNLOAD_FAILED);
        intent.setPackage(getPackageName());
        // A null message becomes an empty string in the broadcast, while the notification falls
        // back to its retry text.
        intent.putExtra(EXTRA_ERROR_MSG, msg == null ? "" : msg);
        intent.putExtra(EXTRA_FILE_NAME, mFileName);
        sendBroadcast(intent);

        mNotificationManager.notify(NOTIFY_ID, buildFailedNotification(msg));
        stopForeground(false);
    }

    private Notification buildProgressNotification(long progress, long total, boolean done) {
        // Percent uses long math before the cast: 3,000,000 of 12,000,000 bytes gives 300,000,000
        // / 12,000,000 = 25. An unknown total gives 0 and an indeterminate bar.
        int percent = total > 0 ? (int) (progress * 100 / total) : 0;
        NotificationCompat.Builder builder = ensureBuilder("正在下载新版本", done ? "下载完成" : (total > 0 ? percent + "%  (" + formatSize(progress) + " / " + formatSize(total) + ")" : "准备中..."));
        builder.setProgress(100, percent, total <= 0);
        builder.setOngoing(!done);
        return builder.build();
    }

    private Notification buildCompleteNotification(File file) {
        NotificationCompat.Builder builder = ensureBuilder("新版本已下载完成", "点击安装");
        // A max of zero removes the progress bar that earlier updates left on the shared builder.
        builder.setProgress(0, 0, false);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        // Only an existing file gets a tap action, which opens the install intent from
        // VersionDownload. FLAG_UPDATE_CURRENT refreshes the extras of an earlier pending intent
        // with the same request code.
        if (file != null && file.exists()) {
            Intent install = VersionDownload.installIntent(this, file);
            PendingIntent pi = PendingIntent.getActivity(this, REQUEST_CODE, install, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi);
        }
        return builder.build();
    }

    private Notification buildFailedNotification(String msg) {
        NotificationCompat.Builder builder = ensureBuilder("下载失败", TextUtils.isEmpty(msg) ? "请稍后重试" : msg);
        builder.setProgress(0, 0, false);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        return builder.build();
    }

    /**
     * Creates the shared builder on first use with icon, low priority and alert-once, then only
     * swaps title and text. Any other setting a caller applies stays on the builder for later
     * notices.
     */
    private NotificationCompat.Builder ensureBuilder(String title, String text) {
        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setOnlyAlertOnce(true);
        }
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        return mBuilder;
    }

    private void createNotificationChannel() {
        // Channels exist only on Android 8.0 and later. Low importance keeps the updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新下载", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Truncates by integer division: 1,572,864 bytes is 1536 KB, which shows as 1 MB. Sizes under
     * 1 KB show as 0 KB.
     */
    private static String formatSize(long bytes) {
        if (bytes <= 0) return "0 B";
        long kb = bytes / 1024;
        if (kb < 1024) return kb + " KB";
        long mb = kb / 1024;
        if (mb < 1024) return mb + " MB";
        return (mb / 1024) + " GB";
    }
}

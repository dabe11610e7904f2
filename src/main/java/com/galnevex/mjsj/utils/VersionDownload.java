/*
 * Downloads a file over Retrofit into a per-device download directory and reports the result to a
 * DownloadLisenter, optionally showing a horizontal ProgressDialog driven by ProgressHelper's
 * progress handler. installIntent and installApk then hand a downloaded APK to the package
 * installer. getDownload must be called first, because it sets the static path and the static
 * context that the dialog and installApk use. downloadApk goes through download, which builds a
 * service with retrofitDownload and enqueues the request; on a 200 response the instance writeApk
 * streams the body to disk before success or error is called. The flags cancelable and canceDiaLog
 * are read when a download starts, so they must be set before it.
 */
package com.galnevex.mjsj.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.download.DownloadProgressHandler;
import com.galnevex.mjsj.download.ProgressHelper;
import com.galnevex.mjsj.net.login.LoginNetService;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VersionDownload {

    /**
     * This default is computed from the external storage root when the class loads; each
     * getDownload call overwrites it.
     */
    public static String path = Environment.getExternalStorageDirectory() + "/tms/Download/";


    private static VersionDownload download;
    private ProgressDialog progressDialog;//下载框
    private static Context context;//上下文
    public static boolean cancelable=false;//是否可取消
    public static boolean canceDiaLog=false;//是否显示下载框

    /**
     * Singleton: the first call creates the instance, and later calls only replace the static
     * context, so the latest caller's context is used for dialogs and installApk. Above API 29,
     * files go under the app-specific external files directory; otherwise they go under the
     * external storage root.
     */
    public static VersionDownload getDownload(Context context) {
        if (Build.VERSION.SDK_INT>29){
            path = context.getExternalFilesDir(null).getAbsolutePath() + "/tms/Download/";
        }else {
            path = Environment.getExternalStorageDirectory().getPath() + "/tms/Download/";
        }

        if (download != null) {
            VersionDownload.context = context;
        } else {
            download = new VersionDownload(context);
        }

        return download;
    }

    private VersionDownload(Context context) {
        VersionDownload.context = context;
    }

    public void downloadApk(String url,String uri,String filename, DownloadLisenter lisenter) {
        download(url,uri,filename, lisenter);
    }
    public void downloadApk(String filename, DownloadLisenter lisenter) {
        // Passes Config.BASE_URL and an empty uri, which download turns into the default
        // "/download?filename=" query.
        downloadApk(Config.BASE_URL,"",filename, lisenter);
    }


    private void download(String url,String uri,final String filename, final DownloadLisenter lisenter) {

        LogUtils.e("jsh","url:"+url);
        LogUtils.e("jsh","uri:"+uri);
        LogUtils.e("jsh","filename:"+filename);
        // An empty uri selects "/download?filename=" + filename as the relative path. For example,
        // filename "app.apk" requests "/download?filename=app.apk" against the base url.
        retrofitDownload(url,LoginNetService.class).retrofitDownload(TextUtils.isEmpty(uri)?"/download?filename=" + filename: uri).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.e("jsh", "response:" + response);
                LogUtils.e("jsh", "response:" + response.code());
                // Only status 200 counts. isNotEmpty is true for any non-null File, so success
                // fires whenever writeApk finished without an IOException, and it passes path +
                // filename as the full location.
                if (Utils.isNotEmpty(response) && response.code() == 200) {
                    File file = writeApk(response, filename, path);
                    LogUtils.e("jsh", "apk" + (file != null && file.exists()));
                    if (Utils.isNotEmpty(file)) {
                        lisenter.success(file, path + filename);
                    } else {
                        // The progress dialog is dismissed on each failure path here so it does
                        // not stay open; on success, closing is left to the progress handler's
                        // done flag.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        lisenter.error(file, "安装包异常!" + "请联系客服进行处理");
                        ToastUtil.showShort("安装包异常!" + "请联系客服进行处理");
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    lisenter.error(null, "安装包异常!" + "请联系客服进行处理");
                    ToastUtil.showShort( "无法下载安装包,请检查网络连接");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Network failures pass the throwable's text to the listener without a toast.
                lisenter.error(null, t.toString());
            }

        });
    }

    /**
     * 下载进度
     */
    private <T> T retrofitDownload(String baseUrl, Class<T> clazz){
        // A new dialog is created for every download and stored in progressDialog, so that the
        // callbacks in download can dismiss it.
        final ProgressDialog dialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog = dialog;
        dialog.setProgressNumberFormat("%1d KB/%2d KB");   //设置进度条的提示格式
        dialog.setMessage("正在下载，请不要关闭系统! 请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(cancelable);

        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl);

        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {

                // Progress is shown in KB using integer division: 2,560,000 of 5,120,000 bytes
                // shows as 2500 of 5000 KB. The dialog closes once done is reported.
                int bytesReadInt = (int) (bytesRead / 1024);
                LogUtils.e("jsh","(int) (bytesRead / 1024):"+bytesReadInt);
                dialog.setMax((int)(contentLength/1024));
                dialog.setProgress(bytesReadInt);
                if (done){
                    dialog.dismiss();
                }
            }
        });
        // Only when canceDiaLog is true is the dialog shown and the client from
        // ProgressHelper.addProgress attached. Otherwise addProgress is still called, its result
        // is dropped, and Retrofit's default client is used.
        if (canceDiaLog)
        {
            dialog.show();
            OkHttpClient client = ProgressHelper.addProgress(null).build();
            return builder.client(client).build().create(clazz);
        }else {
            ProgressHelper.addProgress(null);
            return builder.build().create(clazz);
        }

    }

    /**
     * Deletes only the direct entries of path; a non-empty subdirectory stays, because File.delete
     * fails on it. Errors are printed and ignored.
     */
    public static void delCuurentVersionFile() {
        try {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream to path/filename in 1024-byte chunks, creating the folder first. An
     * IOException is printed, the File object is still returned, and both streams are closed in
     * finally.
     */
    public static File writeApk(InputStream resourcePath, String filename, String path) {
        File file = null;
        FileOutputStream os = null;
        try {
            // For a path ending in a separator, getFolderName drops only that separator:
            // ".../tms/Download/" becomes ".../tms/Download", so mkdirs creates the download
            // folder itself.
            String filePath = getFolderName(path);
            File baseFile = new File(filePath);
            if (!baseFile.exists()) {
                baseFile.mkdirs();
            }

            file = new File(path, filename);
            os = new FileOutputStream(file);

            BufferedInputStream is = new BufferedInputStream(resourcePath);

            int len = 0;
            byte[] buffer = new byte[1024];
            // 循环将输入流读入到缓冲区当中,-1表示读完了
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
            // 关闭输出流
            is.close();
            os.close();
            resourcePath.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(os);
            closeQuietly(resourcePath);
        }
        return file;
    }

    /**
     * Does the same copy as the static overload but reads the response body. On IOException the
     * written file is deleted and null is returned, which sends download to its error branch. The
     * body is closed in finally in every case.
     */
    private File writeApk(Response<ResponseBody> resourcePath, String filename, String path) {
        File file = null;
        FileOutputStream os = null;
        try {
            InputStream is = null;
            String filePath = getFolderName(path);
            File buffer = new File(filePath);
            LogUtils.e("jsh", "buffer" + buffer.getPath());
            if (!buffer.exists()) {
                buffer.mkdirs();
            }

            is = resourcePath.body().byteStream();
            file = new File(path, filename);
            os = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            int len = 0;
            byte[] buff = new byte[1024];
            // 循环将输入流读入到缓冲区当中,-1表示读完了
            while ((len = bis.read(buff)) != -1) {
                os.write(buff, 0, len);
                os.flush();
            }
            // 关闭输出流
            bis.close();
            os.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(os);
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            closeQuietly(os);
            closeQuietly(resourcePath.body());
        }
        return file;
    }

    /**
     * Close errors are ignored, and a null argument is skipped.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns everything before the last separator: "/a/b/c.apk" gives "/a/b", and a name with no
     * separator gives "". Input that StringUtils.isEmpty rejects comes back unchanged.
     */
    public static String getFolderName(String filePath) {

        if (StringUtils.isEmpty(filePath)) {
            return filePath;
        }

        int filePosi = filePath.lastIndexOf(File.separator);
        return (filePosi == -1) ? "" : filePath.substring(0, filePosi);
    }

    public static void installApk(File file) {
        // Relies on the static context stored by getDownload; the intent carries
        // FLAG_ACTIVITY_NEW_TASK, so a non-activity context can start it.
        context.startActivity(installIntent(context, file));
    }

    /**
     * 安装应用的意图
     *
     * @param file--安装包的路径
     */
    public static Intent installIntent(Context context, File file) {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上（包括7.0）需要特殊处理
            Uri uri = FileProvider.getUriForFile(context, "com.galnevex.mjsj.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            //7.0以下不需要处理
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        return intent;
    }

    /**
     * Receives the outcome of download. success gets the written file and its full path; error
     * gets null or the file, plus a message.
     */
    public interface DownloadLisenter {
        void success(File file, String path);

        void error(File file, String err);
    }


}

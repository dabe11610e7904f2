/*
 * Shows the installed version name and, when the check button is pressed, asks a server whether a
 * newer build exists. It checks storage permission first. update() fetches the latest version
 * through LoginDao. When that version is newer than verisonName, it stores the content and
 * download URL in fields and shows an UpdateDialog. The download callback later reads those
 * fields. It then either installs an APK already saved under VersionDownload.path or starts
 * DownloadService. That service's broadcasts reach a DownloadReceiver, which drives a progress
 * dialog and installs the file on success. The receiver is registered in initData and unregistered
 * in onDestroy.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.UpdateEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.dialog.UpdateDialog;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.receiver.DownloadReceiver;
import com.galnevex.mjsj.service.DownloadService;
import com.galnevex.mjsj.utils.VersionDownload;
import com.galnevex.mjsj.utils.VersionUtil;

import java.io.File;

import listener.Md5CheckResultListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * Implements both dialog callback interfaces, so onConfirmDialogButtonClick is overloaded: the int
 * form handles the download, and the boolean/int form re-checks permission and then calls
 * update().
 */
public class AboutActivity extends RvBaseActivity implements UpdateDialog.DialogButtonClickListener, ExitDialog.DialogButtonClickListener {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Filled by getVersion() and compared against the server version in update(); it stays null if
     * the package lookup fails.
     */
    private String verisonName;
    /**
     * Set from the server response in update(); the download branch only runs when it is non-empty
     * and longer than 11 characters.
     */
    private String dowanLoadUrl = "";
    private String fileName = "";
    private String apkUrl = "";
    private String updateTitle = "发现新版本";
    private String updateContent = "";
    /**
     * Stays null until update() finds a newer version; it is passed to UpdateDialog and to
     * UpdateConfig.
     */
    private String lastVersion;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The receiver is created once; a later call returns early because downloadReceiver is
        // already set.
        registerDownloadReceiver();
        getVersion();
    }

    /**
     * Reads this app's own PackageInfo with flags 0; on NameNotFoundException only the stack trace
     * is printed, and both the label and verisonName keep their previous values.
     */
    private void getVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = info.versionName;
            tvVersion.setText("版本号V" + versionName);
            verisonName = info.versionName;
            LogUtils.e("jsh", "dd:" + info.versionName);
            LogUtils.e("jsh", "dd:" + info.versionCode);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btnCheck)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCheck:
                // Only the write permission is checked; when it is missing, an ExitDialog explains
                // why, and its button result comes back through onConfirmDialogButtonClick instead
                // of calling update() directly.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ExitDialog dialog = new ExitDialog(this, "开启存储权限权限后，方便您升级", "暂不开启", "开启", 1);
                    dialog.showDialog(this::onConfirmDialogButtonClick);
                } else {
                    update();
                }
                break;
        }
    }

    //升级
    private void update() {
        ((LoginDao) createRequestData).getVersion(this, true, new RxNetCallback<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity res) {//比接口返回的资料  有最新 则更新 是最新则 提示是最新版本
                if (res != null) {
                    // A positive compareVersion result is treated as the server being newer.
                    // updateType 0 stores the fields but shows no dialog, 1 makes the dialog
                    // forced, and any other nonzero value makes it optional.
                    if (!TextUtils.isEmpty(res.lastVersion) && VersionUtil.compareVersion(res.lastVersion, verisonName) > 0) {
                        updateContent = res.content;
                        lastVersion = res.lastVersion;
                        dowanLoadUrl = res.downloadUrl;
                        apkUrl = res.downloadUrl;
                        if (res.updateType != 0) {
                            boolean isForce = res.updateType == 1;
                            UpdateDialog updateDialog = new UpdateDialog(AboutActivity.this, updateContent, lastVersion, isForce);
                            updateDialog.showDialog(AboutActivity.this::onConfirmDialogButtonClick);
                        }
                    } else if (!TextUtils.isEmpty(res.lastVersion) && VersionUtil.compareVersion(res.lastVersion, verisonName) <= 0) {
                        ToastUtil.showShort("已经是最新版本");
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {
                // The toast shows the failure code, not the message.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public void onConfirmDialogButtonClick(int type) {
        switch (type) {
            //0 点击更新
            case 0:
                LogUtils.e("jsh", "dowanLoadUrl:" + dowanLoadUrl);
                if (!TextUtils.isEmpty(dowanLoadUrl) && dowanLoadUrl.length() > 11) {
                    //截取出DowanLoadUrl的域名和域名地址
                    int index = dowanLoadUrl.indexOf("/", 10);
                    String url = dowanLoadUrl.substring(0, index + 1);
                    String uri = dowanLoadUrl.substring(index, dowanLoadUrl.length());
                    int index2 = dowanLoadUrl.lastIndexOf("/");
                    fileName = dowanLoadUrl.substring(index2 + 1, dowanLoadUrl.length());
                    LogUtils.e("jsh", "url::" + url);
                    LogUtils.e("jsh", "uri:" + uri);
                    LogUtils.e("jsh", "fileName:" + fileName);
                    VersionDownload.getDownload(this);
                    //判断文件是否存在  然后在点击安装
                    String path = VersionDownload.path + "/" + fileName;
                    File files = new File(path);
                    LogUtils.e("jsh", "getPath:" + files.getPath());
                    LogUtils.e("jsh", "exists:" + files.exists());
                    // A file already saved under that name is installed at once, and no download
                    // starts.
                    if (files.exists()) {
                        LogUtils.e("jsh", "exists:" + files.length() / 1024);
                        VersionDownload.installApk(files);
                    } else {
                        // Setting this flag lets the receiver's onProgress build and update the
                        // progress dialog for the download started next.
                        VersionDownload.canceDiaLog = true;
                        DownloadService.startDownload(this, dowanLoadUrl, fileName);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is READ_EXTERNAL_STORAGE as the first entry of
        // PERMISSIONS_STORAGE; a denial shows a toast whatever the request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//判断是否开启存储权限
            switch (requestCode) {
                case STORAGE_REQUEST_CODE:
                    update();
                    break;

            }
        } else {
            Toast.makeText(this, "没有权限请开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Configures UpdateAppUtils from the fields that update() fills, with MD5 checking on,
     * notification off and the force flag passed in; a failed MD5 check only shows a toast.
     */
    public void UpdateApp(boolean isForce) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setAlwaysShowDownLoadDialog(true);
        updateConfig.setShowNotification(false);
        updateConfig.setForce(isForce);
        updateConfig.setShowDownloadingToast(false);
        updateConfig.setServerVersionName(lastVersion);

        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setUpdateBtnBgRes(R.drawable.login_btn_bg);

        UpdateAppUtils
                .getInstance()
                .apkUrl(apkUrl)
                .updateTitle(updateTitle)
                .updateContent(updateContent)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result) {
                            Toast.makeText(AboutActivity.this, "Md5检验未通过，请晚些再更新！", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .update();
    }

    /**
     * The order matters, because onRequestPermissionsResult reads only the first grant result.
     */
    public static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public static final int STORAGE_REQUEST_CODE = 100;

    @Override
    public void onConfirmDialogButtonClick(boolean isForce, int constrol) {
        // Same check as onViewClicked, but here the system permission prompt is shown; a grant
        // resumes in onRequestPermissionsResult with STORAGE_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                    STORAGE_REQUEST_CODE);
        } else {
            update();
        }
    }


    /**
     * Installs the file only if it exists; any exception during install becomes a generic toast,
     * and error does nothing.
     */
    private VersionDownload.DownloadLisenter lisenter = new VersionDownload.DownloadLisenter() {
        @Override
        public void success(File file, String url) {

            try {
                LogUtils.e("jsh", "apk:" + file.getPath());
                LogUtils.e("jsh", "apk:" + file.exists());
                if (file.exists()) {
                    VersionDownload.installApk(file);
                } else {
                    ToastUtil.showShort("版本更新异常:安装包不存在");
                }
            } catch (Exception e) {
                ToastUtil.showShort("版本更新异常:请联系技术人员处理");
            }
        }

        @Override
        public void error(File file, String url) {

        }
    };

    /**
     * Shared by the receiver callbacks; null means no progress dialog is showing, so onProgress
     * builds one only once per download.
     */
    ProgressDialog dialog = null;
    private DownloadReceiver downloadReceiver;


    /**
     * The early return keeps a second call from registering another receiver.
     */
    private void registerDownloadReceiver() {
        if (downloadReceiver != null) {
            return;
        }
        downloadReceiver = new DownloadReceiver(new DownloadReceiver.Callback() {
            @Override
            public void onProgress(long progress, long total, String appUri, final Context context) {
                LogUtils.e("jsh", "download progress: " + progress + "/" + total + VersionDownload.canceDiaLog + "dialog=" + dialog);
                // A dialog is built only when none exists and canceDiaLog was set by the download
                // branch; the context passed in by the receiver becomes its owner.
                if (dialog == null && VersionDownload.canceDiaLog) {
                    LogUtils.e("jsh", "canceDiaLog" + total + VersionDownload.canceDiaLog);
                    dialog = new ProgressDialog(context, 3);
                    dialog.setProgressNumberFormat("%1d KB/%2d KB");
                    dialog.setMessage("正在下载，请不要关闭系统! 请稍后...");
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);     // 设置水平进度条样式
                    dialog.setCancelable(false);
                    dialog.show();
                }

                if (dialog != null && VersionDownload.canceDiaLog) {
                    // Values are in kilobytes to match the format: total 5,242,880 bytes gives a
                    // max of 5120, and progress 1,048,576 gives 1024.
                    dialog.setMax((int) (total / 1024));     // 设置最大进度
                    dialog.setProgress((int) (progress / 1024));   // 设置当前 进度进度
                }
            }

            @Override
            public void onSuccess(File file) {
                LogUtils.e("jsh", "download success: " + (file == null ? "null" : file.getAbsolutePath()));
                // A null or missing file returns before the dialog is touched.
                if (file == null || !file.exists()) {
                    ToastUtil.showShort("安装包不存在");
                    return;
                }
                if (dialog != null && VersionDownload.canceDiaLog) {
                    dialog.dismiss();
                    dialog = null;
                }
                VersionDownload.installApk(file);
            }

            @Override
            public void onFailed(String errMsg) {
                LogUtils.e("jsh", "download failed: " + errMsg);
                // Unlike onSuccess, this dismisses the dialog without checking canceDiaLog.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showShort("下载失败: " + errMsg);
                }
            }
        });

        registerReceiver(downloadReceiver, DownloadReceiver.getIntentFilter());
    }

    private void unregisterDownloadReceiver() {
        // Any exception from unregistering is swallowed; nulling the field lets a later register
        // call build a fresh receiver.
        if (downloadReceiver != null) {
            try {
                unregisterReceiver(downloadReceiver);
            } catch (Exception e) {
                // ignore
            }
            downloadReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterDownloadReceiver();
    }
}

/*
 * Runs a camera QR scanner screen that returns the decoded text to the activity that started it.
 * On API 23 and up, onCreate first checks camera and vibrate permissions; on older versions it
 * goes straight to bindEvent(). bindEvent() wires the ZBarView delegate, the back button and the
 * flashlight toggle, then starts the camera. qrCodeView stays null until bindEvent() runs, so each
 * lifecycle callback checks it, and onRequestPermissionsResult() starts recognition itself once
 * permission is granted. A denied permission shows a dialog that can open the app's system
 * settings page.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码页面
 */
public class Page_QR extends AppCompatActivity {
    /**
     * Built lazily by permissionDialog() and reused when a later denial shows it again.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_qr);

        // Runtime permissions exist only from API 23 (Android 6.0); below that they are granted at
        // install, so the scanner is set up at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            bindEvent();
        }
    }

    /**
     * Null until bindEvent() runs; the lifecycle methods use that to tell whether setup has
     * happened.
     */
    QRCodeView qrCodeView;

    /**
     * Sets up scanning once permissions are in place; it must run before any other use of
     * qrCodeView.
     */
    private void bindEvent() {
        qrCodeView = (ZBarView) findViewById(R.id.zbarview);
        qrCodeView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                // On a decode, the screen vibrates and hands back RESULT_OK with result_type 1 and
                // the decoded text under result_string, then finishes; a caller reads those two
                // extra keys.
                vibrate();
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result);
                i.putExtras(bundle);
                setResult(RESULT_OK, i);
                finish();
                qrCodeView.startSpot();

            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                // Adds a low-light hint to the scan box tip when dark and strips it when light
                // returns. For example, tip "Scan" becomes "Scan" plus the hint, and later
                // substring(0, indexOf(hint)) cuts it back to "Scan". The contains check keeps
                // repeated dark events from appending the hint twice.
                String tipText = qrCodeView.getScanBoxView().getTipText();
                String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
                if (isDark) {
                    if (!tipText.contains(ambientBrightnessTip)) {
                        qrCodeView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
                    }

                } else {
                    LogUtils.e("jsh", "tipText:" + tipText);
                    LogUtils.e("jsh", "ambientBrightnessTip:" + ambientBrightnessTip);

                    if (!TextUtils.isEmpty(tipText) && tipText.contains(ambientBrightnessTip)) {
                        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                        qrCodeView.getScanBoxView().setTipText(tipText);
                    }
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                // Only a short toast is shown; the screen stays open without a working camera.
                ToastUtil.showShort("错误");
            }
        });
        // 打开后置摄像头开始预览，但是并未开始识别
        qrCodeView.startCamera();

        //获取布局文件控件
        LinearLayout linear_light = (LinearLayout) findViewById(R.id.linear1);
        final TextView tv_light = (TextView) findViewById(R.id.tv_light);
        View iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //判断灯光是否开启
        isOpen = false;
        // isOpen was just set to false, so this always shows the turn-on label. Because isOpen is
        // static, the reset keeps a value left by an earlier instance from carrying over.
        if (isOpen) {
            tv_light.setText("关闭闪光灯");
        } else {
            tv_light.setText("打开闪光灯");
        }
        //设置灯光按钮点击事件
        linear_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the torch, isOpen and the label together, so the text always names the
                // action the next tap will perform.
                if (!isOpen) {
                    qrCodeView.openFlashlight();
                    isOpen = true;
                    tv_light.setText("关闭闪光灯");
                } else {
                    qrCodeView.closeFlashlight();
                    isOpen = false;
                    tv_light.setText("打开闪光灯");
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // 权限尚未授予时扫码控件还未初始化
        if (qrCodeView != null) {
            // Restarts preview and recognition each time the screen becomes visible again, pairing
            // with stopCamera() in onStop().
            qrCodeView.startCamera();
            qrCodeView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        if (qrCodeView != null) {
            // Releases the camera whenever the screen stops being visible.
            qrCodeView.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (qrCodeView != null) {
            // Lets the scanner view free its own resources before the activity goes away.
            qrCodeView.onDestroy();
        }
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration gives feedback that a code was read.
        vibrator.vibrate(200);
    }


    /*-----------------------------------权限检测-----------------------------------*/

    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE
    };

    /**
     * Collects the permissions not yet granted. If any is missing, it requests the whole
     * permissions array under permissionCode; otherwise it sets up the scanner at once.
     */
    private void checkPermission() {

        List<String> mPermissionList = new ArrayList<>(); //添加未允许的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            //请求权限方法
            ActivityCompat.requestPermissions(this, permissions, permissionCode);
        } else {
            //全部权限通过，可以进行下一步操作。。。
            bindEvent();
        }
    }

    /**
     * Matched in onRequestPermissionsResult() to tell this request apart from any other.
     */
    private final int permissionCode = 100; //权限请求码

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCode == requestCode) {
            boolean isHasPermission = false; //是否有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED; one denial is enough to stop the loop
                // and show the settings dialog.
                if (grantResults[i] == -1) {
                    isHasPermission = true;
                    //存在被拒绝的权限
                    break;
                }
            }
            if (isHasPermission) {
                //存在没有允许的权限 提示用户手动设置
                permissionDialog();
            } else {
                bindEvent();
                // The first onStart() ran while qrCodeView was still null, so recognition is
                // started here explicitly after setup.
                qrCodeView.startSpotAndShowRect();
            }
        }
    }

    //设置权限弹框提醒
    private void permissionDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog(); //关闭弹框
                            // The package: URI opens this app's own details page in system
                            // settings, where the user can grant the permission by hand.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    }).create();

        }
        alertDialog.show();
    }

    //关闭提醒
    private void cancelPermissionDialog() {
        // Only reached from the dialog's own buttons, so alertDialog already exists here.
        alertDialog.cancel();
    }


    /**
     * Static, so every instance of this screen shares it; bindEvent() resets it to false on each
     * setup.
     */
    public static boolean isOpen;
}

/*
 * Downloads an invoice PDF from a URL passed in the intent and shows it in two PDF views, and lets
 * the user save a snapshot of the on-screen invoice to the gallery or open the URL in another app.
 * initData splits the URL into a base part and a path, then either starts the download through
 * VersionDownload at once or first asks for storage permissions. onRequestPermissionsResult starts
 * the same download once permission is granted. The download listener passes the finished file
 * path to showPdf, and saveInvoice draws the linearLayout1 container into a bitmap and inserts it
 * into MediaStore.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.TitleBarView;
import com.github.barteksc.pdfviewer.PDFView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.utils.VersionDownload;

import java.io.File;

public class OpenPdfInvoiceActivity extends RvBaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pdfView1)
    PDFView pdfView1;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    private String pdfUrl;
    private String filePath;
    //    定义文件名
    private String fileName = "mj.pdf";
    //    定义文件地址
    private String uri;
    private String url;


    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void initData(Bundle savedInstanceState) {

        if (getIntent().getSerializableExtra("pdfUrl") != null) {
            pdfUrl = getIntent().getStringExtra("pdfUrl");
        }
        // The search starts at index 10 to skip the scheme's slashes and find the first slash
        // after the host. For example, if that slash is at index 18, url keeps characters 0 to 18
        // and ends with the slash, while uri starts at index 18 with the slash, so the slash is in
        // both parts. If no slash is found, spost is -1 and substring(-1) throws
        // StringIndexOutOfBoundsException.
        int spost = pdfUrl.indexOf("/", 10);
        url = pdfUrl.substring(0, spost + 1);
        uri = pdfUrl.substring(spost, pdfUrl.length());

        LogUtils.e("jsh", "url+1:" + url);
        LogUtils.e("jsh", "uri:" + uri);
        LogUtils.e("jsh", "fileName" + fileName);
        // Sets a static flag shared through VersionDownload before any download starts.
        VersionDownload.cancelable = true;


        // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested under
        // code 100, which onRequestPermissionsResult matches before it starts the download.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 100);
        } else {
            VersionDownload.getDownload(OpenPdfInvoiceActivity.this).downloadApk(url, uri, fileName, lisenter);
        }

    }

    private void showPdf(String path) {
        filePath = path;

        // Both views load the same downloaded file, each on its own.
        pdfView.fromFile(new File(path))
                .load();

        pdfView1.fromFile(new File(path))
                .load();
    }

    /**
     * Assigned as a field initializer, so the listener already exists when initData hands it to
     * downloadApk.
     */
    private VersionDownload.DownloadLisenter lisenter = new VersionDownload.DownloadLisenter() {
        @Override
        public void success(File file, String path) {
            try {

                // Only a file that still exists is displayed. Any exception thrown while loading
                // it into the views is caught and reported with a toast.
                if (file.exists()) {
                    LogUtils.e("jsh", "apk" + file.getName());
                    LogUtils.e("jsh", "apk" + path);
                    showPdf(path);
                } else {
                    ToastUtil.showShort("文件不存在");
                }
            } catch (Exception e) {
                LogUtils.e("jsh", "pdf load failed: " + e);
                ToastUtil.showShort("文件打开失败");
            }


        }

        @Override
        public void error(File file, String path) {

        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_open_pdf_invoice;
    }


    @Override
    public void initListener() {
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveInvoice();
            }
        });
        findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the unsplit pdfUrl to whichever app handles VIEW for it. startActivity
                // throws ActivityNotFoundException if no app can.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(pdfUrl));
                startActivity(intent);
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only grantResults[0] is checked, which is the result for PERMISSIONS_STORAGE[0],
        // READ_EXTERNAL_STORAGE. Reordering that array changes which permission gates the download.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (requestCode == 100) {
                VersionDownload.getDownload(this).downloadApk(url, uri, fileName, lisenter);
            }

        } else {
            Toast.makeText(this, "没有权限请开启", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveInvoice() {
        LinearLayout view = (LinearLayout) findViewById(R.id.linearLayout1);

        // Uses the container's current laid-out size; if it has not been measured yet, a zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));
        String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "发票", "invoice");
        // insertImage returns null when the insert fails, so the URI parse and the broadcast are
        // skipped.
        if (inserted == null) {
            ToastUtil.showShort("保存失败");
            return;
        }
        Uri url = Uri.parse(inserted);

        // Sends the inserted image's content URI to the media scanner so that gallery apps pick it
        // up.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(url);
        sendBroadcast(intent);
        ToastUtil.showShort("保存成功");

    }
}

/*
 * Shows the user's invitation code with a QR image, and lets the user copy it, save an image of it
 * to the gallery or share that image to WeChat. initData reads the cached user JSON and asks
 * MemberDao for the invitation data. setView then fills the screen from the response. Without a
 * station code it shows the member QR. With a station code, the type field set by the two tabs
 * decides between the station QR and the member QR. The member paths also load a server-rendered
 * image into the hidden iv_test, and saving and sharing use its bitmap. Saving needs write-storage
 * permission, requested through ExitDialog and finished in onRequestPermissionsResult under
 * request code 100.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.capton.bd.BottomDialog;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.InvitEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.utils.BitmapUtils;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.VersionDownload;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Implements ExitDialog.DialogButtonClickListener so the storage-permission prompt can report the
 * user's choice back to onConfirmDialogButtonClick.
 */
public class InvitationCodeActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_invitecode)
    TextView tv_invitecode;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_lwzj)
    TextView tv_lwzj;
    @BindView(R.id.tv_site_map)
    TextView tv_site_map;
    @BindView(R.id.line_lwzj)
    TextView line_lwzj;
    @BindView(R.id.line_site_map)
    TextView line_site_map;
    /**
     * Its drawable comes from GlideManager.loadUrl in setView. Save and share cast it to
     * BitmapDrawable only after an instanceof check, and they toast a failure until such a
     * drawable is present.
     */
    @BindView(R.id.iv_test) //隐藏的view，用于保存时候的截图
            ImageView iv_test;
    Gson gson = new Gson();
    /**
     * Parsed from the userData preference in initData. setView checks it for null before reading
     * the name from it.
     */
    UserBean.BussDataBean bussDataBean = null;
    /**
     * Read only in setView's station-code branch and in the btnSave refresh check. re_lwzj sets it
     * to 0 and re_site_map sets it to 1.
     */
    private int type = 0;//0 代表力我猪家邀请码  1  代表类型二

    /**
     * Requested together under code 100. onRequestPermissionsResult judges only grantResults[0],
     * which by this order is the read permission.
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initData(Bundle bundle) {
        String ud = SharedPreferencesUtil.readString("userData");
        bussDataBean = gson.fromJson(ud, UserBean.BussDataBean.class);
        // The flag is forwarded unchanged to MemberDao. The reply arrives through the callback, so
        // mode stays null and the screen unfilled until onSuccess runs.
        getMemberQrCode(true);
        JShareInterface.init(this);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.btnShare, R.id.ll_copy, R.id.btnSave,R.id.re_lwzj,R.id.re_site_map})
    public void onViewClicked(View view) {

        // One handler serves all five ids listed in @OnClick, so the switch tells them apart by
        // the clicked view's id.
        switch (view.getId()) {
            case R.id.btnShare:
                showBottomDialog();
                break;
            case R.id.ll_copy:
                // Copies the text setView last put into tv_invitecode. The success toast is shown
                // without checking what was copied.
                copy(tv_invitecode.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.btnSave:

                // With a station code on the type 0 tab, btnSave is labelled 刷新二维码 by setView. In
                // that state the click re-requests the data instead of saving, so no permission
                // check or save follows.
                if (mode != null && !TextUtils.isEmpty(mode.stationQrCode)&& type == 0) {//如果可以点击这里刷新
                    getMemberQrCode(true);
                    break;
                }

                // Only the write permission is checked. When it is missing, confirming the dialog
                // leads to requestPermissions, and the save then happens in
                // onRequestPermissionsResult rather than here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    new ExitDialog(this, "开启存储权限权限后，方便您保存邀请二维码", "暂不开启", "开启", 1)
                            .showDialog(this::onConfirmDialogButtonClick);
                    break;
                }
                // This reads the url field, not the local url declared a few lines below. That
                // local's scope starts only at its declaration.
                LogUtils.e("jsh", "url:" + url);

                if (!(iv_test.getDrawable() instanceof BitmapDrawable)) {
                    ToastUtil.showShort("保存失败");
                    break;
                }
                Bitmap bmp = ((BitmapDrawable) iv_test.getDrawable()).getBitmap();
                // insertImage writes the bitmap into the MediaStore and returns its URI as a
                // string. The scan broadcast then asks the media scanner to pick up that entry.
                String url = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Image Title", "Image Description");
                final Uri uri = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);
                ToastUtil.showShort("保存成功");
                break;
            case R.id.re_lwzj:
                // Tabs re-render from the cached mode without a new request. setLine first hides
                // both underlines, then the lwzj underline is shown.
                type = 0;
                if (mode != null) setView(mode);
                setLine();
                line_lwzj.setVisibility(View.VISIBLE);
              line_site_map.setVisibility(View.GONE);
                break;
            case R.id.re_site_map:
                type =1;
                // Does not call setLine. The visibility lines below set both underlines directly,
                // so the end state mirrors the other tab.
                if (mode != null) setView(mode);
                line_site_map.setVisibility(View.VISIBLE);
              line_lwzj.setVisibility(View.GONE);

              line_site_map.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setLine() {
        line_lwzj.setVisibility(View.GONE);
      line_site_map.setVisibility(View.GONE);
    }

    InvitEntity mode;

    /**
     * Fetches the invitation data. A null result is ignored, so the previously shown mode stays.
     * onError shows the error's message.
     */
    private void getMemberQrCode(boolean isRNeedLogin) {
        ((MemberDao) createRequestData).getMemberQrCode(this, isRNeedLogin, new RxNetCallback<InvitEntity>() {
            @Override
            public void onSuccess(InvitEntity _mode) {
                if (_mode != null) {
                    mode = _mode;
                    setView(mode);
                }
            }

            @Override
            public void onFail(String code, String message) {
                // The first argument (named code here) is the server's message. It is toasted
                // only when non-empty.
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

    /**
     * Set from mode.memberQrCode in both member paths of setView. It is used as the QR content and
     * as the qrCodeContent URL parameter. The station path leaves it unchanged.
     */
    private String memberQrCode;

    /**
     * Chooses one of three layouts. No stationQrCode gives the member layout. stationQrCode with
     * type 0 gives the station layout with a refresh button. stationQrCode with type 1 gives the
     * member layout and undoes the station layout's changes.
     */
    private void setView(InvitEntity mode) {
        //设置我的邀请码
        tv_invitecode.setText(mode.inviteCode);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing station code
        // selects the member layout.
        if (TextUtils.isEmpty(mode.stationQrCode)) {
            memberQrCode = mode.memberQrCode;

            findViewById(R.id.ll_top).setVisibility(View.GONE);
            findViewById(R.id.tv_tag1).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tag2).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tag3).setVisibility(View.VISIBLE);
            findViewById(R.id.btnShare).setVisibility(View.VISIBLE);

            tv_invitecode.setText(mode.inviteCode);
            String subMessage = mode.subMessage;
            if (!TextUtils.isEmpty(subMessage)) {

                // Highlights only the amount. For 邀请好友送10加币, indexs is 5 (just past 送) and indexjb
                // is 7 (at 加币), so the colored span covers 10.
                if (subMessage.contains("送") && subMessage.contains("加币")) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(subMessage);

                    int indexs = mode.subMessage.indexOf("送") + 1;
                    int indexjb = mode.subMessage.indexOf("加币");

                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_f39));
                    builder.setSpan(span, indexs, indexjb, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_money.setText(builder);
                } else {
                    tv_money.setText(subMessage);
                }
            }
            // When bussDataBean is null, tv_name keeps whatever text it already held.
            if (bussDataBean != null) {
                tv_name.setText(bussDataBean.getName());
            }

            // The QR is rebuilt locally on each setView call, 400 by 400 pixels, from
            // memberQrCode, with the app logo bitmap passed in.
            Bitmap bitmap = CodeUtils.createImage(memberQrCode, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            iv_code.setImageBitmap(bitmap);
            try {
                // name and qrCodeMessage are read back from the TextViews just set, so the colored
                // message goes out as plain text. Both are URL-encoded as UTF-8, while
                // memberQrCode is appended as is.
                url = Config.BASE_URL + "pub/getQrCode?name=" + URLEncoder.encode(tv_name.getText().toString(), "utf-8") + "&qrCodeMessage="
                        + URLEncoder.encode(tv_money.getText().toString(), "utf-8") + "&qrCodeContent=" + memberQrCode;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The loaded result becomes iv_test's drawable, which is the only source for the saved
            // and shared images.
            GlideManager.loadUrl(url, iv_test);
            btnSave.setText("保存图片");
        } else {

            // Type 0 shows the station QR, puts the station name in tv_name and moves the user's
            // name to tv_money. iv_test is not reloaded here, so it keeps any image an earlier
            // member render loaded.
            if (type == 0) {
                Bitmap bitmap = CodeUtils.createImage(mode.stationQrCode, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                iv_code.setImageBitmap(bitmap);

                findViewById(R.id.ll_top).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tag1).setVisibility(View.GONE);
                findViewById(R.id.tv_tag2).setVisibility(View.GONE);
                findViewById(R.id.tv_tag3).setVisibility(View.INVISIBLE);
                findViewById(R.id.btnShare).setVisibility(View.GONE);
              findViewById(R.id.view).setVisibility(View.GONE);
                tv_name.setText(mode.stationName);
              tv_name.setTextColor(getResources().getColor(R.color.color_33));
                if (bussDataBean != null) {
                    tv_money.setText(bussDataBean.getName());
                }else {
                    tv_money.setText("");
                }
                // This label pairs with the btnSave branch in onViewClicked that re-requests
                // instead of saving.
                btnSave.setText("刷新二维码");

            } else {
              // Restores the text color and the tag views that the station layout changed, because
              // switching tabs reuses the same views.
              tv_name.setTextColor(getResources().getColor(R.color.color_f39));
                memberQrCode = mode.memberQrCode;
                findViewById(R.id.tv_tag1).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tag2).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tag3).setVisibility(View.VISIBLE);
                findViewById(R.id.btnShare).setVisibility(View.VISIBLE);
              findViewById(R.id.view).setVisibility(View.VISIBLE);
                btnSave.setText("保存图片");
                String subMessage = mode.subMessage;
                if (!TextUtils.isEmpty(subMessage)) {

                    if (subMessage.contains("送") && subMessage.contains("加币")) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(subMessage);

                        int indexs = mode.subMessage.indexOf("送") + 1;
                        int indexjb = mode.subMessage.indexOf("加币");

                        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_f39));
                        builder.setSpan(span, indexs, indexjb, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_money.setText(builder);
                    } else {
                        tv_money.setText(subMessage);
                    }
                }
                // From here on this path repeats the member render of the no-station branch, so
                // the saved image reflects the user's own code.
                LogUtils.e("jsh", "bussDataBean:" + bussDataBean);
                if (bussDataBean != null) {
                    tv_name.setText(bussDataBean.getName());
                }

                Bitmap bitmap = CodeUtils.createImage(memberQrCode, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                iv_code.setImageBitmap(bitmap);
                try {
                    url = Config.BASE_URL + "pub/getQrCode?name=" + URLEncoder.encode(tv_name.getText().toString(), "utf-8") + "&qrCodeMessage="
                            + URLEncoder.encode(tv_money.getText().toString(), "utf-8") + "&qrCodeContent=" + memberQrCode;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                GlideManager.loadUrl(url, iv_test);
            }

        }


    }

    /**
     * 复制
     */
    private void copy(String text) {
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }

    BottomDialog.Builder builder;
    BottomDialog bottomDialog;

    /**
     * Inflates a new share sheet on every call and replaces the builder and bottomDialog fields.
     * The cancel handler dismisses through the field, which by then points at the dialog just
     * created.
     */
    private void showBottomDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wechat_share, null);
        contentView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share targets send iv_test's bitmap, so sharing toasts a failure until the
                // rendered image is present as a BitmapDrawable.
                ShareParams shareParams = new ShareParams();
                // 2: share as image
                shareParams.setShareType(2);
                if (!(iv_test.getDrawable() instanceof BitmapDrawable)) {
                    ToastUtil.showShort("分享失败");
                    return;
                }
                shareParams.setImageData(((BitmapDrawable) iv_test.getDrawable()).getBitmap());

                // The listener only toasts the outcome. Nothing dismisses the sheet after a share,
                // so it stays open until cancel is tapped.
                JShareInterface.share(cn.jiguang.share.wechat.Wechat.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.showShort("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        ToastUtil.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShort("分享取消");
                    }
                });

            }
        });
        contentView.findViewById(R.id.ll_wechatmoments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareParams shareParams = new ShareParams();
                // 2: share as image
                shareParams.setShareType(2);
                if (!(iv_test.getDrawable() instanceof BitmapDrawable)) {
                    ToastUtil.showShort("分享失败");
                    return;
                }
                shareParams.setImageData(((BitmapDrawable) iv_test.getDrawable()).getBitmap());
                // Same flow as the chat share, only the platform name differs: the image goes to
                // Moments.
                JShareInterface.share(cn.jiguang.share.wechat.WechatMoments.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.e("jsh", "onComplete");
                        ToastUtil.showShort("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Log.e("jsh", "onError");
                        ToastUtil.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.e("jsh", "onCancel");
                        ToastUtil.showShort("分享取消");
                    }
                });
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        builder = new BottomDialog.Builder(this);
        builder.setContentView(contentView);
        bottomDialog = builder.create();
        bottomDialog.show();
    }


    /**
     * Toasts success only when the resulting file exists, and any exception from those checks is
     * swallowed. error does nothing.
     */
    private VersionDownload.DownloadLisenter lisenter = new VersionDownload.DownloadLisenter() {

        @Override
        public void success(File result, String msg) {
            try {
                LogUtils.e("jsh", "apk:" + result.getPath());
                LogUtils.e("jsh", "apk:" + result.exists());
                if (result.exists()) {
                    ToastUtil.showShort("保存成功");
                }
            } catch (Exception ex) {
            }

        }

        @Override
        public void error(File result, String msg) {

        }
    };
    /**
     * Assigned by the member paths of setView and read by the log lines in the two save flows. It
     * stays null until a member render has run.
     */
    String url;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the read permission, decides success. A denial, or an empty
        // result array from an interrupted request, shows the please-enable toast instead.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 100:
                    LogUtils.e("jsh", "url:" + url);
                    if (!(iv_test.getDrawable() instanceof BitmapDrawable)) {
                        ToastUtil.showShort("保存失败");
                        break;
                    }
                    // This path writes through BitmapUtils.saveBitmap under the name share.png,
                    // unlike the btnSave path, which inserts into the MediaStore.
                    BitmapUtils.saveBitmap("share.png", ((BitmapDrawable) iv_test.getDrawable()).getBitmap(), this);
                    ToastUtil.showShort("保存成功");
                    break;
            }

        } else {
            Toast.makeText(this, "没有权限请开启", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int position) {
        // Cancelling the dialog does nothing. Confirming requests both storage permissions under
        // code 100, which onRequestPermissionsResult matches.
        if (confirm) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 100);
        }
    }
}

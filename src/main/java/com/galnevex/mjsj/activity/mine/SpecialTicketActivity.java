/*
 * Collects the remaining details of a special invoice application (registered address, phone, bank
 * name, bank account and an uploaded invoice-data image), pre-filled from a Vatsinfo passed in the
 * intent, and submits them. Tapping the image area checks the storage permission (request 99) and
 * opens a one-image picker (request 188). The picked image is previewed, fileGet fetches upload
 * credentials and sets invoicestampinfo to the remote address, and uploadImage sends the file,
 * clearing that address on failure. btnUpload validates the form and opens an
 * InvoiceConfirmDialog; confirming it calls invoiceConfirm, which posts an InvoiceRequest and, on
 * success, posts an UpLoadEvent and closes the screen. invoicestampinfo is the shared state: the
 * form is only accepted while it is non-empty.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.LoadingProgressDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.OssSgin;
import com.galnevex.mjsj.dialog.ExamplDialog;
import com.galnevex.mjsj.dialog.InvoiceConfirmDialog;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.Site.InvoiceDao;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.InvoiceRequest;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @aboutContent : 专票发票申请
 **/

public class SpecialTicketActivity extends RvBaseActivity implements ExamplDialog.DialogButtonClickListener, InvoiceConfirmDialog.DialogButtonClickListener {

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_delete)
    RelativeLayout iv_delete;
    @BindView(R.id.iv_upload_tag)
    ImageView iv_upload_tag;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_bankname)
    EditText et_bankname;
    @BindView(R.id.et_accountbank)
    EditText et_accountbank;
    /**
     * Must arrive in the intent: btnUpload and invoiceConfirm read and write it with no null
     * check.
     */
    private InvoiceReq.Vatsinfo vatsinfo;
    /**
     * Only index 0 is ever used; it holds the local path of the picked image and is cleared when
     * the image is deleted.
     */
    private String[] imgPath = new String[2];       //获取图片的地址
    /**
     * Set to 0 before the picker opens; fileGet only uploads when it is 0.
     */
    private int type;
    private LoadingProgressDialog mLoadingProgressDialog;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Remote address of the invoice-data image, or empty when there is none. It comes from
     * vatsinfo or from fileGet, and is cleared on delete or on upload failure.
     */
    private String invoicestampinfo;
    private String totalMoney;
    private String applyrecordlist;
    private InvoiceDao invoiceDao = new InvoiceDao();
    private String puemail;
    /**
     * Stays 0 when the extra is absent; invoiceConfirm sends puemail only when this is above 0.
     */
    private int pickupid;
    private String invoiceDemoUrl;
    private int invoicetype;
    private String remark;


    /**
     * Both are requested together, but onRequestPermissionsResult only looks at the first result.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Each extra is read only when present. getSerializableExtra serves as the presence test
     * because String and boxed int extras are Serializable.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("vatsinfo") != null) {
            vatsinfo = (InvoiceReq.Vatsinfo) getIntent().getSerializableExtra("vatsinfo");
        }
        if (getIntent().getSerializableExtra("totalMoney") != null) {
            totalMoney = getIntent().getStringExtra("totalMoney");
        }
        if (getIntent().getSerializableExtra("applyrecordlist") != null) {
            applyrecordlist = getIntent().getStringExtra("applyrecordlist");
        }
        if (getIntent().getSerializableExtra("puemail") != null) {
            puemail = getIntent().getStringExtra("puemail");
        }
        if (getIntent().getSerializableExtra("pickupid") != null) {
            pickupid = getIntent().getIntExtra("pickupid", 0);
        }
        if (getIntent().getSerializableExtra("invoiceDemoUrl") != null) {
            invoiceDemoUrl = getIntent().getStringExtra("invoiceDemoUrl");
        }
        if (getIntent().getSerializableExtra("invoicetype") != null) {
            invoicetype = getIntent().getIntExtra("invoicetype", 0);
        }
        // Read after "puemail", so when both extras are present "email" wins.
        if (getIntent().getSerializableExtra("email") != null) {
            puemail = getIntent().getStringExtra("email");
        }
        if (getIntent().getSerializableExtra("remark") != null) {
            remark = getIntent().getStringExtra("remark");
        }
        // Must run before any showDialog call, because showDialog does nothing while the dialog is
        // null.
        getInstance();
        if (vatsinfo != null) {
            et_address.setText(vatsinfo.regaddr);
            et_phone.setText(vatsinfo.regfixtel);
            et_bankname.setText(vatsinfo.bankname);
            et_accountbank.setText(vatsinfo.bankaccountno);
            invoicestampinfo = vatsinfo.invoicestampinfo;
            // An existing image swaps the upload placeholder for the preview and the delete
            // button. A hidden iv_upload_tag means "an image is present", and initListener and the
            // delete flow rely on that.
            if (!TextUtils.isEmpty(invoicestampinfo)) {
                iv_upload_tag.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                GlideManager.loadUrl(invoicestampinfo, iv_upload);
                iv_upload.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void initListener() {
        // Opens the full-size PictureActivity for the current remote address, but only while an
        // image is shown.
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_upload_tag.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", invoicestampinfo);
                    Intent intent = new Intent(SpecialTicketActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.re_image, R.id.iv_upload, R.id.btnUpload, R.id.iv_delete, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_image:
                // re_image opens the picker only when no preview is visible; iv_upload below opens
                // it unconditionally.
                if (iv_upload.getVisibility() == View.GONE) {
                    type = 0;
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                    } else {
                        startCameraAndPhoto();
                    }
                }
                break;
            case R.id.iv_upload:
                type = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                } else {
                    startCameraAndPhoto();
                }
                break;
            case R.id.btnUpload:
                // Fields are checked in form order and the first empty one shows a toast and
                // stops; the image check comes last, so an upload still in flight or a failed
                // upload blocks submission.
                if (et_address.getText().length() == 0) {
                    ToastUtil.showShort("请填写公司地址");
                    return;
                }
                if (et_phone.getText().length() == 0) {
                    ToastUtil.showShort("请填写电话号码");
                    return;
                }
                if (et_bankname.getText().length() == 0) {
                    ToastUtil.showShort("请填写开户行");
                    return;
                }
                if (et_accountbank.getText().length() == 0) {
                    ToastUtil.showShort("请填写开户银行账号");
                    return;
                }
                if (TextUtils.isEmpty(invoicestampinfo)) {
                    ToastUtil.showShort("请上传开票资料信息");
                    return;
                }
                // These values only feed the confirmation dialog. The 2 passed as its type is what
                // onConfirmDialogButtonClick requires before submitting.
                vatsinfo.typeName = "电子专用发票";
                vatsinfo.remark = remark;
                vatsinfo.totalMoney = totalMoney;
                vatsinfo.email = puemail;
                InvoiceConfirmDialog invoiceConfirmDialog = new InvoiceConfirmDialog(this, vatsinfo,2);
                invoiceConfirmDialog.showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.iv_delete:
                // On confirmation, clears both the remote address and the local path and restores
                // the placeholder, so btnUpload rejects the form until a new image is uploaded.
                Utils.showDialog(this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        iv_upload.setVisibility(View.GONE);
                        iv_upload_tag.setVisibility(View.VISIBLE);
                        invoicestampinfo = "";
                        imgPath[0] = null;
                        iv_delete.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                break;
            case R.id.tv_look:
                // Shows the sample invoice. Its clicks reach the same handler, which acts only on
                // a confirmed type 2.
                ExamplDialog examplDialog = new ExamplDialog(this, invoiceDemoUrl, 1);
                examplDialog.showDialog(this::onConfirmDialogButtonClick);
                break;
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // fileGet and uploadImage cast createRequestData to VehicleDao, so this must keep
        // returning one.
        return new VehicleDao();
    }

    /**
     * Shows the loading dialog, then asks for upload credentials. On success with type 0, the
     * remote address is fileurl followed by dir (fileurl "A/" and dir "b.jpg" give "A/b.jpg"), and
     * it is set before the file is sent. A null result just closes the dialog; errors clear the
     * address.
     */
    private void fileGet() {
        showDialog();
        ((VehicleDao) createRequestData).fileGet(mContext, false, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin resultBean) {
                if (resultBean == null) {
                    closeDialog();
                    return;
                }
                if (type == 0) {
                    invoicestampinfo = resultBean.fileurl + resultBean.dir;
                    uploadImage(resultBean, imgPath[0]);
                }
            }

            @Override
            public void onError(ApiException exception) {
                invoicestampinfo = "";
                closeDialog();
                ToastUtil.showShort("上传失败");
            }

            @Override
            public void onFail(String errorCode, String message) {
                invoicestampinfo = "";
                closeDialog();
                ToastUtil.showShort("上传失败");
            }
        });
    }

    /**
     * Sends the file at path using the credentials from fileGet. Each callback is moved onto the
     * UI thread because it touches the dialog, the toast and invoicestampinfo, whatever thread the
     * network layer calls back on.
     */
    private void uploadImage(OssSgin ossSgin, String path) {
        ((VehicleDao) createRequestData).uploadImage(mContext, ossSgin, path, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin result) {
                SpecialTicketActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        ToastUtil.showShort("上传成功");
                    }
                });
            }

            @Override
            public void onError(ApiException exception) {
                SpecialTicketActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invoicestampinfo = "";
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }

            @Override
            public void onFail(String errorCode, String message) {
                SpecialTicketActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invoicestampinfo = "";
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Creates the loading dialog once and reuses it.
     */
    public void getInstance() {
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(this, R.style.LoadingDialog, "上传中");
        }
    }

    /**
     * The isShowing guards make showDialog and closeDialog safe to call repeatedly.
     */
    public void showDialog() {
        if (mLoadingProgressDialog != null && !mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.show();
        }
    }

    public void closeDialog() {
        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.dismiss();
        }
    }

    /**
     * 调用拍照
     */
    private void startCamera() {
        // Opens the camera with free cropping and compression, delivering the result under the
        // same request code 188 as the gallery picker.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(188);
    }

    /**
     * 选择图片，(弹出拍照、图库的对话框)
     */
    private void startCameraAndPhoto() {
        // Opens a single-image gallery picker with a camera button, no cropping and compression
        // on. selectList is passed as the preselection, and it is empty here because
        // onActivityResult clears it.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(122, 122)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        if (resultCode == -1 && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The preview uses the compressed file, while the upload in fileGet uses the original
            // path stored in imgPath[0].
            GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload);
            iv_upload.setVisibility(View.VISIBLE);
            imgPath[0] = selectList.get(0).getPath();
            iv_upload_tag.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            fileGet();
            // Cleared so the next picker opens with nothing preselected.
            selectList.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] ints) {
        super.onRequestPermissionsResult(requestCode, permissions, ints);
        // 0 is PackageManager.PERMISSION_GRANTED; only request 99 and its first result are checked
        // before the picker opens.
        if (ints.length > 0 && ints[0] == 0 && requestCode == 99) {
            startCameraAndPhoto();
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_special_ticket;
    }

    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int type) {
        if (type == 2 && confirm) {
            invoiceConfirm(true);
        }
    }

    /**
     * Builds the request from the company name, taxpayer id and licence in vatsinfo and from the
     * current text of the four edit fields, not vatsinfo's copies. The invoice type is fixed at
     * "1" whatever invoicetype holds, and pickupid goes out as text, so 0 becomes "0".
     */
    private void invoiceConfirm(boolean isShow) {
        InvoiceRequest invoiceRequest = new InvoiceRequest();
        invoiceRequest.invoicename = vatsinfo.cname;
        invoiceRequest.taxpayerid = vatsinfo.taxpayerid;
        invoiceRequest.applyrecordlist = applyrecordlist;
        invoiceRequest.recordremark = remark;
        invoiceRequest.invoicetype = "1";
        invoiceRequest.regaddr = et_address.getText().toString();
        invoiceRequest.bankname = et_bankname.getText().toString();
        invoiceRequest.regfixtel = et_phone.getText().toString();
        invoiceRequest.bankaccountno = et_accountbank.getText().toString();
        invoiceRequest.invoiceinfo = invoicestampinfo;
        invoiceRequest.busilicense = vatsinfo.busilicense;
        if (pickupid > 0) {
            invoiceRequest.puemail = puemail;
        }
        invoiceRequest.pickupid = pickupid + "";
        invoiceDao.invoiceConfirm(this, isShow, invoiceRequest, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq result) {
                ToastUtil.showShort("提交成功");
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
            }

            @Override
            public void onError(ApiException exception) {
                // Failures stay on this screen so the user can retry, and a toast appears only
                // when there is text to show.
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtil.showShort(exception.getMessage());
                }
            }

            @Override
            public void onFail(String errorCode, String message) {
                if (!TextUtils.isEmpty(errorCode)) {
                    ToastUtil.showShort(errorCode);
                }
            }
        });
    }
}

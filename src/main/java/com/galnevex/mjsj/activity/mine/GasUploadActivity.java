/*
 * Collects a number, a date and one image for the vehicle given by veNum, and submits them through
 * VehicleDao. initData loads any existing record and prefills the form. Choosing an image runs
 * onActivityResult, then fileGet, which fetches an upload signature, then uploadImage, which
 * stores the resulting url. btnUpload checks all three inputs, and vcerupload then posts an
 * UpLoadEvent and finishes. The visibility of iv_upload, iv_upload_tag and iv_delete is shared
 * state: onViewClicked reads it to decide between previewing and picking, and the loader, picker
 * and delete handlers set it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.DateUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.LoadingProgressDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.OssSgin;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.dialog.DateDialog;
import com.galnevex.mjsj.dialog.ExamplDialog;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GasUploadActivity extends RvBaseActivity implements DateDialog.DialogButtonClickListener, ExamplDialog.DialogButtonClickListener {


    /**
     * Created once in getInstance. showDialog and closeDialog do nothing while it is null.
     */
    private LoadingProgressDialog mLoadingProgressDialog;
    @BindView(R.id.iv_delete)
    RelativeLayout iv_delete;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_upload_tag)
    ImageView iv_upload_tag;

    /**
     * Passed to the picker as the current selection, replaced by the picker result, and cleared
     * after each pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选中的图片


    /**
     * Sample image shown in ExamplDialog, taken from the server record.
     */
    private String vlSample;//样例图
    private String vlPage;

    /**
     * This is the image URL that gets submitted. It is set from the existing record, or from the
     * signature once uploadImage reports success; it is emptied on delete.
     */
    private String url;
    /**
     * One slot holding the local path of the picked image. fileGet uploads imgPath[0], and delete
     * sets it back to null.
     */
    private String[] imgPath = new String[1];

    //需要动态申请的权限
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Sent as the key in both the initial query and the submit request.
     */
    private String veNum;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_gas_upload;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getIntent().getSerializableExtra("veNum") != null) {
            veNum = getIntent().getStringExtra("veNum");
        }
        // Must run before any showDialog call, or the upload progress dialog is never shown.
        getInstance();
        // false means the request runs without the library's loading dialog.
        showupgascer(false);
    }


    @OnClick({R.id.re_image, R.id.tv_look, R.id.re_date, R.id.iv_upload, R.id.btnUpload, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_image:
                // The picker opens only while iv_upload is hidden, that is, while no image is
                // displayed.
                if (iv_upload.getVisibility() == View.GONE) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // If write permission is missing, the picker is opened later from
                        // onRequestPermissionsResult, and only if the grant succeeds.
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                    } else startCameraAndPhoto();

                }
                break;
            case R.id.iv_upload:
                // A hidden placeholder means an image is attached, so a tap opens it full size in
                // PictureActivity using url. Otherwise the tap starts a new pick.
                if (iv_upload_tag.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", url);
                    Intent intent = new Intent(this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                    } else startCameraAndPhoto();
                }
                break;
            case R.id.tv_look:
                new ExamplDialog(this, vlSample, 1).showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.re_date:
                // Type 2 tags this dialog. The chosen text comes back through
                // onConfirmDialogButtonClick(String, int), which writes it into tv_date.
                new DateDialog(this, tv_date.getText().toString(), 2).showDialog(this);
                break;
            case R.id.btnUpload:
                // The checks run in order and stop at the first empty field. url stays empty until
                // an upload succeeds or a record is loaded, so submitting is blocked while an
                // upload is pending.
                if (et_number.getText().length() == 0) {
                    ToastUtil.showShort("请输入气瓶编号");
                    return;
                }
                if (tv_date.getText().length() == 0) {
                    ToastUtil.showShort("请选择下次检验日期");
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showShort("请上传气瓶证");
                    return;
                }
                vcerupload(true);
                break;
            case R.id.iv_delete:
                Utils.showDialog(this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        // Resets the form to the no-image state: the placeholder is visible again,
                        // and both url and imgPath are emptied, so submitting needs a new upload.
                        iv_upload.setVisibility(View.GONE);
                        iv_upload_tag.setVisibility(View.VISIBLE);
                        url = "";
                        imgPath[0] = null;
                        iv_delete.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }


    /**
     * 查询气瓶证照
     */
    private void showupgascer(boolean isShowLoadingDialog) {
        VehicleRequest request = new VehicleRequest();
        request.veNum = veNum;
        ((VehicleDao) createRequestData).showupgascer(this, isShowLoadingDialog, request, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity data) {
                // A null record leaves the form empty.
                if (data == null) {
                    return;
                }
                vlSample = data.cersample;
                vlPage = data.cerpath;
                // The form is prefilled only when the server already has an image path. url is set
                // to that path, so the user can submit again without uploading.
                if (data != null && !TextUtils.isEmpty(vlPage)) {
                    url = vlPage;

                    iv_upload_tag.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);
                    et_number.setText(data.cylindernum);
                    // Shown as yyyy-MM-dd, the form vcerupload expects when it appends a midnight
                    // time.
                    tv_date.setText(DateUtil.formatterDate(data.checkdate, "yyyy-MM-dd"));
                    GlideManager.loadUrl(vlPage, iv_upload);
                }
            }


            @Override
            public void onFail(String code, String msg) {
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
     * 提交
     */
    private void vcerupload(boolean isShowLoadingDialog) {
        VehicleRequest request = new VehicleRequest();
        request.veNum = veNum;
        request.cylindernum = et_number.getText().toString();
        // The date text gets " 00:00:00" appended, so a yyyy-MM-dd value becomes a full date-time
        // string.
        request.checkdate = tv_date.getText().toString() + " 00:00:00";
        request.url = url;
        ((VehicleDao) createRequestData).vcerupload(this, isShowLoadingDialog, request, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity data) {
                ToastUtil.showShort("上传成功");
                // The event is posted before finish so other screens can refresh after the upload.
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
            }


            @Override
            public void onFail(String code, String msg) {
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
     * 文件地址
     */
    private void fileGet() {
        // The progress dialog opens here. The failure callbacks below close it, and on the success
        // path uploadImage's callbacks close it.
        showDialog();
        ((VehicleDao) createRequestData).fileGet(mContext, false, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin data) {
                if (data != null) {
                    uploadImage(data, imgPath[0]);
                }
            }

            @Override
            public void onError(ApiException e) {
                closeDialog();
            }

            @Override
            public void onFail(String code, String msg) {
                closeDialog();
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadImage(OssSgin ossSgin, String path) {
        ((VehicleDao) createRequestData).uploadImage(mContext, ossSgin, path, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin data) {
                // Each callback does its work through runOnUiThread because it dismisses the
                // dialog, shows a toast and sets url.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // url is built from the signature, not from the response data. For
                        // example, fileurl "F/" and dir "d/a.jpg" give "F/d/a.jpg".
                        url = ossSgin.fileurl + ossSgin.dir;
                        closeDialog();
                        ToastUtil.showShort("上传成功");
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });

            }

            @Override
            public void onFail(String code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });

            }
        });
    }


    public void getInstance() {
        // Repeated calls reuse the first dialog.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(this, R.style.LoadingDialog, "上传中");
        }
    }

    public void showDialog() {
        if (mLoadingProgressDialog != null) {
            // Checking isShowing keeps repeated calls from showing the dialog twice, and the check
            // in closeDialog keeps it from dismissing a dialog that is not showing.
            if (!mLoadingProgressDialog.isShowing()) {
                mLoadingProgressDialog.show();
            }
        }
    }

    public void closeDialog() {
        if (mLoadingProgressDialog != null) {
            if (mLoadingProgressDialog.isShowing()) {
                mLoadingProgressDialog.dismiss();
            }
        }
    }

    /**
     * 直接打开相机
     */
    private void startCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//图片
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)//圆形
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)
                .selectionMedia(selectList)// 传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(188);
    }

    /**
     * Opens the gallery for exactly one image, with a camera entry, compression on and cropping
     * off. The result returns with code 188.
     */
    private void startCameraAndPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片
                .maxSelectNum(1)
                .minSelectNum(1)//最小选择数量
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)// 是否压缩 true or false
                .glideOverride(122, 122)// glide加载宽高
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)//圆形
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)
                .selectionMedia(selectList)// 传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(188);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled. The first item is shown from its
        // compressed path, but its original path is the one stored for upload. The upload then
        // starts at once.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload);
                    iv_upload.setVisibility(View.VISIBLE);
                    imgPath[0] = selectList.get(0).getPath();
                    iv_upload_tag.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);
                    fileGet();
                    selectList.clear();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the result for the first requested permission, READ_EXTERNAL_STORAGE.
        // The picker reopens only when that one is granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 99:
                    startCameraAndPhoto();
                    break;
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onConfirmDialogButtonClick(boolean isConfirmed, int type) {


    }

    @Override
    public void onConfirmDialogButtonClick(String isConfirmed, int type) {
        // Only type 2, the DateDialog, is handled here, and its string is the chosen date text.
        if (type == 2) {
            tv_date.setText(isConfirmed);
        }
    }
}

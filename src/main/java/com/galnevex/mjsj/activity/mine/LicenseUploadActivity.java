/*
 * Lets the user pick one image of the vehicle licence, uploads it to storage, and then submits its
 * address for the vehicle number passed in the intent. initData reads veNum, builds the loading
 * dialog and calls showuplicense, which loads the sample address and any stored page image. A tap
 * on the image area goes through the permission check to the gallery picker. onActivityResult then
 * records the path and calls fileGet, which gets a signature, sets url and hands off to
 * uploadImage. btnUpload sends url through vlupload, which posts an UpLoadEvent and closes the
 * screen on success.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.OssSgin;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.dialog.ExamplDialog;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the sample dialog's listener only so it can be passed to ExamplDialog; the callback
 * does nothing.
 */
public class LicenseUploadActivity extends RvBaseActivity implements ExamplDialog.DialogButtonClickListener {


    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_upload_tag)
    ImageView iv_upload_tag;
    @BindView(R.id.iv_delete)
    RelativeLayout iv_delete;
    /**
     * Single slot for the local path of the picked image: set in onActivityResult, read by
     * fileGet, and set back to null by delete.
     */
    private String[] imgPath=new String[1];
    /**
     * Passed to the picker as the preselected media, and cleared after each result so the next
     * picker opens with nothing selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String veNum;
    /**
     * Address of the sample image shown by the sample dialog; it comes from showuplicense and
     * stays null until that call succeeds.
     */
    private String vlSample;
    /**
     * Stored page image from the server; it is opened full screen when the shown image is tapped.
     */
    private String vlPage;
    /**
     * Remote address of the picked image, built in fileGet. It is null before any pick and ""
     * after delete or a failed upload, and btnUpload refuses to submit while it is empty.
     */
    private String url;
    /**
     * Both permissions are requested together under request code 99, but the code only checks
     * WRITE_EXTERNAL_STORAGE before opening the picker.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Presence is tested with getSerializableExtra, which also matches a String, and the value
        // is then read as a String; without the extra, veNum stays null and is sent as null.
        if(getIntent().getSerializableExtra("veNum")!=null){
            veNum =  getIntent().getStringExtra("veNum");
        }
        // Must run before any showDialog call, because showDialog and closeDialog silently do
        // nothing while the dialog is null.
        getInstance();
        showuplicense(false);
    }

    @OnClick({R.id.btnUpload,R.id.re_image,R.id.tv_look,R.id.iv_upload,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpload:
                if(TextUtils.isEmpty(url)){
                    ToastUtil.showShort("请上传行驶证");
                    return;
                }
                // Submits only the address built in fileGet; an image that was merely loaded from
                // vlPage never sets url, so it alone does not pass the check above.
                vlupload(true);
                break;
            case R.id.tv_look://样例
                // Type 1 and vlSample go to the sample dialog; its callback is this activity's
                // empty onConfirmDialogButtonClick, so closing it changes nothing.
                new ExamplDialog(this,vlSample,1).showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.re_image:
                // The container opens the picker only while iv_upload is GONE; once an image is
                // shown, a tap here does nothing.
                if(iv_upload.getVisibility()==View.GONE){
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // If the permission is missing, the request is made and the method
                        // returns; onRequestPermissionsResult then opens the gallery once the
                        // first result is granted.
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,99);
                        return;
                    }
                    startCameraAndPhoto();
                }

                break;
            case R.id.iv_upload:
                // A hidden placeholder means an image is on screen, so the tap opens
                // PictureActivity with vlPage; otherwise the tap starts a new pick.
                if(iv_upload_tag.getVisibility()==View.GONE){
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl",vlPage);
                    Intent intent = new Intent(this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }else{
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,99);
                        return;
                    }
                    startCameraAndPhoto();
                }
                break;
            case R.id.iv_delete:
                // After confirmation the screen returns to the empty state; clearing url makes
                // btnUpload refuse to submit until a new image has been picked.
                Utils.showDialog(this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        iv_upload.setVisibility(View.GONE);
                        iv_upload_tag.setVisibility(View.VISIBLE);
                        url="";
                        imgPath[0]=null;
                        iv_delete.setVisibility(View.GONE);
                    }
                    @Override
                    public void onCancelClick() {

                    }
                });

                break;

        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_license_upload;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }


    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int type) {

    }

    /**
     * Loads this vehicle's current licence data. A non-null result always updates vlSample and
     * vlPage. Only a non-empty vlPage hides the placeholder, shows delete and loads the image into
     * iv_upload. Failures only show a toast.
     */
    private void showuplicense(boolean isLoad){
        VehicleRequest request = new VehicleRequest();
        request.veNum=veNum;
        ((VehicleDao) createRequestData).showuplicense(this, isLoad, request, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity result) {
                if(result!=null){
                    vlSample=result.vlSample;
                    vlPage=result.vlPage;
                }
                if(result!=null&&!TextUtils.isEmpty(result.vlPage)){
                    iv_upload_tag.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);
                    GlideManager.loadUrl(result.vlPage,iv_upload);
                }

            }
            @Override
            public void onFail(String errorMsg, String errorCode) {
                if(!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showShort(errorMsg);
                }
            }
            @Override
            public void onError(ApiException apiException) {
                if(!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });
    }


    /**
     * Sends veNum with url. On success it shows a toast, posts UpLoadEvent on the default EventBus
     * for any subscribers, and finishes. On failure the screen stays open so the user can retry.
     */
    private void vlupload(boolean isLoad){
        VehicleRequest request = new VehicleRequest();
        request.veNum=veNum;
        request.url=url;
        ((VehicleDao) createRequestData).vlupload(this, isLoad, request, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity result) {
                ToastUtil.showShort("上传成功");
                EventBus.getDefault().post(new UpLoadEvent());
                finish();

            }
            @Override
            public void onFail(String errorMsg, String errorCode) {
                if(!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showShort(errorMsg);
                }
            }
            @Override
            public void onError(ApiException apiException) {
                if(!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });
    }



    /**
     * Shows the loading dialog and requests an upload signature. url is set to fileurl followed
     * directly by dir, with no separator added, so "F" and "D" give "FD". This happens before the
     * file upload itself, and then imgPath[0] is uploaded. A null result, onFail or onError closes
     * the dialog and leaves url unchanged.
     */
    private void fileGet() {
        showDialog();
        ((VehicleDao) createRequestData).fileGet(mContext, false, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin result) {
                if(result!=null){
                    url=result.fileurl+result.dir;
                    uploadImage(result,imgPath[0]);
                }else{
                    closeDialog();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                closeDialog();
            }

            @Override
            public void onFail(String errorMsg, String errorCode) {
                closeDialog();

            }
        });

    }

    /**
     * Each callback goes through runOnUiThread so that the dialog and toast calls run on the main
     * thread, whichever thread delivers the result. On either failure url is reset to "" so
     * btnUpload blocks submission, while the local preview stays visible.
     */
    private void uploadImage(OssSgin result,String patch) {

        ((VehicleDao) createRequestData).uploadImage(mContext, result, patch, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin uploadEntity) {
                LicenseUploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        ToastUtil.showShort("上传成功");
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                LicenseUploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        url = "";
                        closeDialog();
                    ToastUtil.showShort("上传失败");
                    }
                });


            }

            @Override
            public void onFail(String errorMsg, String errorCode) {
                LicenseUploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        url = "";
                        closeDialog();
                    ToastUtil.showShort("上传失败");
                    }
                });
            }
        });
    }

    private LoadingProgressDialog mLoadingProgressDialog;
    /**
     * Creates the dialog only once; later calls keep the same instance, which showDialog and
     * closeDialog both rely on.
     */
    public void getInstance(){
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(this,
                    R.style.LoadingDialog, "上传中");
        }
    }
    /**
     * 显示dialog
     */
    public void showDialog() {
        // Showing an already visible dialog is skipped, so a repeated call has no effect.
        if (mLoadingProgressDialog != null) {
            if (!mLoadingProgressDialog.isShowing()) {
                mLoadingProgressDialog.show();
            }
        }
    }

    /**
     * 结束dialog
     */
    public void closeDialog() {
        if (mLoadingProgressDialog != null) {
            if (mLoadingProgressDialog.isShowing()) {
                mLoadingProgressDialog.dismiss();
            }
        }

    }

    /**
     * 拍照
     */
    private void startCamera() {
        // Camera capture with cropping; it uses the same CHOOSE_REQUEST code, so its result goes
        // through the same onActivityResult branch.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(PictureConfig.CHOOSE_REQUEST);// 设置作为标记的请求码
    }

    /**
     * 打开相册
     */
    private void startCameraAndPhoto() {
        // Single-image gallery pick with a camera shortcut. Compression is on, which supplies the
        // compressed path used for the preview in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(122, 122)// 列表图片加载宽高
                .withAspectRatio(1,1)
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(PictureConfig.CHOOSE_REQUEST);// 设置作为标记的请求码
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and other request codes are ignored, so the previous state
        // stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // Minimum and maximum selection of 1 make get(0) the single item. The preview
                    // uses the compressed file, while the upload path below is the original file.
                    GlideManager.loadFileUrl(selectList.get(0).getCompressPath(),iv_upload);
                    iv_upload.setVisibility(View.VISIBLE);
                    imgPath[0]=selectList.get(0).getPath();
                    iv_upload_tag.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);
                    // The upload starts as soon as the image is picked. selectList, which now
                    // holds the returned list, is cleared afterwards so the next pick starts
                    // empty.
                    fileGet();
                    selectList.clear();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from a cancelled request, is ignored. Only the first entry is
        // checked, and that entry is READ_EXTERNAL_STORAGE because it comes first in
        // PERMISSIONS_STORAGE.
        if (grantResults.length > 0) {
            int permission = grantResults[0];
            if (permission == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 99) {
                    startCameraAndPhoto();
                }
            }
        }
    }
}

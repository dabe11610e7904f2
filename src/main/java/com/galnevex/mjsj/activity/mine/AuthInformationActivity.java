/*
 * Collects a user's real-name details on one screen: a name, an ID number and three photos held in
 * slots 0, 1 and 2. The prompts in onViewClicked call these slots the ID card front, ID card back
 * and driving licence. On start, selectInfo loads any saved record and fills the fields and
 * thumbnails. Choosing a photo sets the shared type index, passes a storage-permission check and
 * opens the picker; onActivityResult then calls fileGet, which fetches an upload signature,
 * records the slot's remote URL and calls uploadImage. The submit button checks that all five
 * values are present and sends them through vehicleSave, which closes the screen on success.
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
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.LoadingProgressDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.OssSgin;
import com.galnevex.mjsj.bean.entity.RealNameEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.RealNameRequest;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ExitDialog's button listener so the permission explanation dialog can report back
 * through onConfirmDialogButtonClick.
 */
public class AuthInformationActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {

    @BindView(R.id.iv_delete)
    RelativeLayout iv_delete;
    @BindView(R.id.iv_delete1)
    RelativeLayout iv_delete1;
    @BindView(R.id.iv_delete2)
    RelativeLayout iv_delete2;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_upload1)
    ImageView iv_upload1;
    @BindView(R.id.iv_upload2)
    ImageView iv_upload2;
    @BindView(R.id.iv_upload_tag)
    ImageView iv_upload_tag;
    @BindView(R.id.iv_upload_tag1)
    ImageView iv_upload_tag1;
    @BindView(R.id.iv_upload_tag2)
    ImageView iv_upload_tag2;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcode)
    EditText et_idcode;
    /**
     * Remote URLs for slots 0, 1 and 2; an empty or null value means the slot has no uploaded
     * image, and the submit checks then stop at that slot.
     */
    private String frontUrl;//图片1链接
    private String backUrl;//图片2链接
    private String driverUrl;//图片3链接

    private LoadingProgressDialog mLoadingProgressDialog;
    /**
     * Slot index (0, 1 or 2) of the photo being picked. It must keep its value from the click
     * until onActivityResult and fileGet's callback, because both branch on it. Any value other
     * than 0 or 1 falls into slot 2's branch.
     */
    private int type;
    /**
     * 取本地的图片的地址
     */
    private String[] imgPath = new String[3];
    private String veNum;
    /**
     * Handles the real-name query and save; image signing and upload go through the VehicleDao
     * returned by onCreateRequestData instead.
     */
    private MemberDao memberDao = new MemberDao();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_auth_information;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra is tested for presence before it is read as a String, so veNum stays null when
        // the caller passes none.
        if (getIntent().getSerializableExtra("veNum") != null) {
            veNum =  getIntent().getStringExtra("veNum");
        }
        // Creates the loading dialog before anything can call showDialog, which does nothing while
        // the dialog is still null.
        getInstance();

        // Prefills the form from the server; see selectInfo.
        selectInfo(true);
    }

    @Override
    public void initListener() {
        // A filled slot hides its placeholder tag, so a GONE tag means an image exists. A tap then
        // opens it full-screen in PictureActivity using the slot's remote URL; while the tag is
        // visible, this listener does nothing.
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iv_upload_tag.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", frontUrl);
                    Intent intent = new Intent(AuthInformationActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        iv_upload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iv_upload_tag1.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", backUrl);
                    Intent intent = new Intent(AuthInformationActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        iv_upload2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iv_upload_tag2.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", driverUrl);
                    Intent intent = new Intent(AuthInformationActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * One handler covers submit and, for each slot, its image, the area around it and its delete
     * button.
     */
    @OnClick({R.id.btnUpload,R.id.iv_upload, R.id.re_image, R.id.iv_delete, R.id.iv_upload1, R.id.re_image1, R.id.iv_delete1, R.id.iv_upload2, R.id.re_image2, R.id.iv_delete2,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpload:
            // Checks run in form order and stop at the first gap, so each tap shows one prompt:
            // name, ID number, then the three photo URLs.
            if (et_name.getText().length() == 0) {
                ToastUtil.showShort("请输入姓名");
                return;
            }
            if (et_idcode.getText().length() == 0) {
                ToastUtil.showShort("请输入身份证号码");
                return;
            }
            if (TextUtils.isEmpty(frontUrl)) {
                ToastUtil.showShort("请上传身份证正面照");
                return;
            }
            if (TextUtils.isEmpty(backUrl)) {
                ToastUtil.showShort("请上传身份证反面照");
                return;
            }
            if (TextUtils.isEmpty(driverUrl)) {
                ToastUtil.showShort("请上传驾驶证");
                return;
            }
            vehicleSave(true);
                break;
            case R.id.iv_upload://图片1
                type = 0;
                // Only slot 0 has a first-time explanation. If storage access is missing and the
                // isCamera flag is not yet set, it sets the flag and shows ExitDialog instead of
                // asking. From the next attempt on, it requests the permissions directly with code
                // 99. When access is already granted, the picker opens right away.
                if (ContextCompat.checkSelfPermission(AuthInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (SharedPreferencesUtil.readBoolean("isCamera")) {
                        ActivityCompat.requestPermissions(AuthInformationActivity.this, PERMISSIONS_STORAGE, 99);
                    } else {
                        SharedPreferencesUtil.writeBoolean("isCamera", true);
                        new ExitDialog(AuthInformationActivity.this, "开启相机、存储权限权限后，方便您上传实名信息", "暂不开启", "开启", 1).
                                showDialog(AuthInformationActivity.this::onConfirmDialogButtonClick);
                    }
                } else {
                    startCameraAndPhoto();
                }
                break;
            case R.id.re_image://图片1
                // The surrounding area only reacts while the image view is GONE, that is, before a
                // photo is shown; a filled slot is opened through the image instead.
                if (iv_upload.getVisibility() == View.GONE) {

                    type = 0;
                    if (ContextCompat.checkSelfPermission(AuthInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (SharedPreferencesUtil.readBoolean("isCamera")) {
                            ActivityCompat.requestPermissions(AuthInformationActivity.this, PERMISSIONS_STORAGE, 99);
                        } else {
                            SharedPreferencesUtil.writeBoolean("isCamera", true);
                            new ExitDialog(AuthInformationActivity.this, "开启相机、存储权限权限后，方便您上传实名信息", "暂不开启", "开启", 1).
                                    showDialog(AuthInformationActivity.this::onConfirmDialogButtonClick);

                        }
                    } else {
                        startCameraAndPhoto();
                    }
                }
                break;
            case R.id.iv_delete://图片1
                // Local state is reset only after confirmation. The URL becomes empty, so
                // submission is blocked again, the local path is dropped, and the placeholder
                // replaces the image and delete button.
                Utils.showDialog(AuthInformationActivity.this, "操作提示", "确定要删除图片吗?",
                        "确定", "取消", new OnCusDialogInterface() {
                            @Override
                            public void onConfirmClick() {
                                iv_upload.setVisibility(View.GONE);
                                iv_upload_tag.setVisibility(View.VISIBLE);
                                frontUrl = "";
                                imgPath[0] = null;
                                iv_delete.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                break;
            case R.id.iv_upload1://图片2
                type = 1;
                // Slots 1 and 2 skip the explanation dialog and the isCamera flag and request the
                // permissions at once.
                if (ContextCompat.checkSelfPermission(AuthInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AuthInformationActivity.this, PERMISSIONS_STORAGE, 99);
                } else {
                    startCameraAndPhoto();
                }
                break;
            case R.id.re_image1://图片2
                if (iv_upload1.getVisibility() == View.GONE) {
                    type = 1;
                    if (ContextCompat.checkSelfPermission(AuthInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AuthInformationActivity.this, PERMISSIONS_STORAGE, 99);
                    } else {
                        startCameraAndPhoto();
                    }
                }
                break;
            case R.id.iv_delete1://图片2
                Utils.showDialog(AuthInformationActivity.this, "操作提示", "确定要删除图片吗?",
                        "确定", "取消", new OnCusDialogInterface() {
                            @Override
                            public void onConfirmClick() {
                                iv_upload1.setVisibility(View.GONE);
                                iv_upload_tag1.setVisibility(View.VISIBLE);
                                backUrl = "";
                                imgPath[1] = null;
                                iv_delete1.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                break;
            case R.id.iv_upload2://图片3
                type = 2;
                if (ContextCompat.checkSelfPermission(AuthInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AuthInformationActivity.this, PERMISSIONS_STORAGE, 99);
                } else {
                    startCameraAndPhoto();
                }
                break;
            case R.id.re_image2://图片3
                if (iv_upload2.getVisibility() == View.GONE) {
                    type = 2;
                    if (ContextCompat.checkSelfPermission(AuthInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AuthInformationActivity.this, PERMISSIONS_STORAGE, 99);
                    } else {
                        startCameraAndPhoto();
                    }
                }
                break;
            case R.id.iv_delete2://图片3
                Utils.showDialog(AuthInformationActivity.this, "操作提示", "确定要删除图片吗?",
                        "确定", "取消", new OnCusDialogInterface() {
                            @Override
                            public void onConfirmClick() {
                                iv_upload2.setVisibility(View.GONE);
                                iv_upload_tag2.setVisibility(View.VISIBLE);
                                driverUrl = "";
                                imgPath[2] = null;
                                iv_delete2.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                break;
        }
    }





    /**
     * Supplies the VehicleDao that fileGet and uploadImage reach through createRequestData.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }


    /**
     * 获取上传签名后上传当前选中的图片
     */
    private void fileGet() {
        // The loading dialog stays up across both the signature and upload requests. It is closed
        // by a failure here or by uploadImage's callbacks.
        showDialog();
        ((VehicleDao) createRequestData).fileGet(mContext, false, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin ossSgin) {
                if (ossSgin != null) {
                    // The slot's URL is built from fileurl + dir as soon as the signature arrives,
                    // before uploadImage reports back. A failed upload clears it again.
                    if (type == 0) {
                        frontUrl = ossSgin.fileurl + ossSgin.dir;
                        uploadImage(ossSgin, imgPath[0]);
                    } else if (type == 1) {
                        backUrl = ossSgin.fileurl + ossSgin.dir;
                        uploadImage(ossSgin, imgPath[1]);
                    } else {
                        driverUrl = ossSgin.fileurl + ossSgin.dir;
                        uploadImage(ossSgin, imgPath[2]);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
               // Closes the dialog opened at the top of this method and leaves the slot's URL as
               // it was.
               closeDialog();
            }

            @Override
            public void onFail(String code, String message) {
                closeDialog();
            }
        });
    }

    /**
     * Uploads the local file at path using the signature. Each callback moves to the UI thread
     * with runOnUiThread because it dismisses the dialog, shows a toast and, on failure, changes
     * the URL fields.
     */
    private void uploadImage(OssSgin ossSgin, String path) {
        ((VehicleDao) createRequestData).uploadImage(mContext, ossSgin, path, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin promotedDetailEntity) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
                        // Reverts the URL that fileGet set before the upload, so a failed upload
                        // cannot be submitted as if it were present.
                        clearUploadedUrl(ossSgin);
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });

            }

            @Override
            public void onFail(String code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearUploadedUrl(ossSgin);
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the URL the same way fileGet did, fileurl followed by dir, and empties every slot
     * holding exactly that string. For example, with fileurl F and dir D, a slot whose URL is FD
     * is reset while the other slots keep theirs.
     */
    private void clearUploadedUrl(OssSgin ossSgin) {
        String url = ossSgin.fileurl + ossSgin.dir;
        if (url.equals(frontUrl)) frontUrl = "";
        if (url.equals(backUrl)) backUrl = "";
        if (url.equals(driverUrl)) driverUrl = "";
    }

    /**
     * Creates the loading dialog, labelled 上传中, only once; later calls keep the existing instance.
     */
    public void getInstance() {
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(this, R.style.LoadingDialog, "上传中");
        }
    }

    /**
     * The isShowing checks make repeated show or close calls do nothing, so callbacks can close
     * the dialog without tracking whether it is open.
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
     * Picker selection passed to PictureSelector as preselected media; onActivityResult clears it
     * after each pick, so the next picker opens with nothing selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Opens the camera directly with free-form cropping and compression. It uses the same request
     * code 188, so its result reaches the same branch of onActivityResult.
     */
    private void startCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Opens the gallery for a single image, with a camera button, compression on and cropping off;
     * the result returns to onActivityResult under request code 188.
     */
    private void startCameraAndPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(122, 122)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (resultCode not RESULT_OK) leaves the slot untouched.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
            if (type == 0) {
                // Reads item 0 only, since the picker allows one image. The thumbnail uses the
                // compressed file, while imgPath keeps the original path, which is the file
                // fileGet uploads.
                GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload);
                iv_upload.setVisibility(View.VISIBLE);
                imgPath[0] = selectList.get(0).getPath();
                iv_upload_tag.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload1);
                iv_upload1.setVisibility(View.VISIBLE);
                imgPath[1] = selectList.get(0).getPath();
                iv_upload_tag1.setVisibility(View.GONE);
                iv_delete1.setVisibility(View.VISIBLE);
            } else {
                GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload2);
                iv_upload2.setVisibility(View.VISIBLE);
                imgPath[2] = selectList.get(0).getPath();
                iv_upload_tag2.setVisibility(View.GONE);
                iv_delete2.setVisibility(View.VISIBLE);
            }
            // Uploading starts right after each pick, so the slot's URL is set before submission
            // without a separate step.
            this.fileGet();
            selectList.clear();
        }
    }


    /**
     * 实名信息保存
     */
    private void vehicleSave(boolean isShow) {
        // Sends the text exactly as typed and the three URLs as they stand; the checks in
        // onViewClicked have already stopped submission if any of the five is empty.
        RealNameRequest request = new RealNameRequest();
        request.realName = et_name.getText().toString();
        request.idCardNo = et_idcode.getText().toString();
        request.frontUrl = frontUrl;
        request.backUrl =backUrl;
        request.driverUrl = driverUrl;
        memberDao.vehicleSave(this, isShow, request, new RxNetCallback<RealNameEntity>() {
            @Override
            public void onSuccess(RealNameEntity response) {
                // The screen closes only after the save request reports success.
                ToastUtil.showShort("提交成功");
                finish();

            }

            @Override
            public void onFail(String code, String message) {
                // Shows the code argument rather than message, and shows nothing when the code is
                // empty.
                if (!TextUtils.isEmpty(code))
                    ToastUtil.showShort(code);
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage()))
                    ToastUtil.showShort(e.getMessage());
            }
        });
    }

    /**
     * 查询信息
     */
    private void selectInfo(boolean isShow) {
        // No field of the request is set before it is sent.
        RealNameRequest request = new RealNameRequest();
        memberDao.selectInfo(this, isShow, request, new RxNetCallback<RealNameEntity>() {
            @Override
            public void onSuccess(RealNameEntity response) {
                // Each non-empty URL switches its slot to the filled state: image and delete
                // button shown, placeholder hidden. imgPath is not set here, so only newly picked
                // photos have a local path.
                if (response != null) {
                    et_name.setText(response.realName);
                    et_idcode.setText(response.idCardNo);
                    frontUrl = response.frontUrl;
                    backUrl=response.backUrl;
                    driverUrl=response.driverUrl;
                    if (!TextUtils.isEmpty(frontUrl)) {
                        iv_upload_tag.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.VISIBLE);
                        GlideManager.loadUrl(frontUrl, iv_upload);
                        iv_upload.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(backUrl)) {
                        iv_upload_tag1.setVisibility(View.GONE);
                        iv_delete1.setVisibility(View.VISIBLE);
                        GlideManager.loadUrl(backUrl, iv_upload1);
                        iv_upload1.setVisibility(View.VISIBLE);
                    }if (!TextUtils.isEmpty(driverUrl)) {
                        iv_upload_tag2.setVisibility(View.GONE);
                        iv_delete2.setVisibility(View.VISIBLE);
                        GlideManager.loadUrl(driverUrl, iv_upload2);
                        iv_upload2.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFail(String code, String message) {
                if (!TextUtils.isEmpty(code))
                    ToastUtil.showShort(code);
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage()))
                    ToastUtil.showShort(e.getMessage());
            }
        });
    }

    /**
     * Both permissions are requested together under code 99; onRequestPermissionsResult checks
     * only the first entry, READ_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strings, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strings, grantResults);
        // Opens the picker for the slot left in type by the original click. A denied or empty
        // result does nothing, so the user must tap again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 99) {
            startCameraAndPhoto();
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean isCancel, int type) {
        // When isCancel is true and storage access is still missing, requests both permissions;
        // otherwise nothing is requested. The type parameter here shadows the field of the same
        // name.
        if (isCancel) {
            if (ContextCompat.checkSelfPermission(AuthInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AuthInformationActivity.this, PERMISSIONS_STORAGE, 99);
            }
        }
    }
}

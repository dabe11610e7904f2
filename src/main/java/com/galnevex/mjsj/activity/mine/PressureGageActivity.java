/*
 * Lets the user record a pressure gauge for one vehicle: a model text, a next inspection date and
 * two images, a test report in slot 0 and a hang tag in slot 1. On start it fetches the saved
 * record and fills the form, showing any stored images. Picking an image sets the shared field
 * type, checks storage permission and opens the picker. onActivityResult then previews the file,
 * fileGet fetches an upload signature, and uploadImage sends the file and stores its remote path
 * in presReportPath or presTagPath. Submit needs all four values and sends them together; on
 * success it posts an UpLoadEvent and closes the screen.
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

/**
 * 压力表
 */
public class PressureGageActivity extends RvBaseActivity implements DateDialog.DialogButtonClickListener, ExamplDialog.DialogButtonClickListener {
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_upload_tag)
    ImageView iv_upload_tag;
    @BindView(R.id.iv_delete)
    RelativeLayout iv_delete;
    @BindView(R.id.iv_upload1)
    ImageView iv_upload1;
    @BindView(R.id.iv_upload_tag1)
    ImageView iv_upload_tag1;
    @BindView(R.id.iv_delete1)
    RelativeLayout iv_delete1;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_number)
    EditText et_number;
    /**
     * Which image slot the current pick and upload belong to: 0 for the report, 1 for the tag. It
     * is set before the picker opens and read again when the picker result and the upload
     * signature arrive.
     */
    private int type;
    /**
     * Local file paths of the picked images, indexed by type; a delete sets that slot back to
     * null.
     */
    private String[] imgPath = new String[2];
    private String veNum;
    /**
     * Selection handed back to the picker as preselected media; it is cleared after each result so
     * the next pick starts empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LoadingProgressDialog mLoadingProgressDialog;
    /**
     * Sample image addresses from the server, shown by ExamplDialog when the user taps the look
     * links.
     */
    private String presReportSample;
    private String presTagSample;
    /**
     * Remote paths of the uploaded report and tag. An empty or null value means no image and
     * blocks submit. They are filled by the initial load or by a finished upload, and set to empty
     * on delete or on a failed upload.
     */
    private String presReportPath;
    private String presTagPath;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_pressure_gage;
    }

    @Override
    public void initData(Bundle bundle) {
        // veNum keys both the load and the submit request; without the extra it stays null.
        if (getIntent().getSerializableExtra("veNum") != null) {
            veNum = getIntent().getStringExtra("veNum");
        }
        // The loading dialog must exist before fileGet calls showDialog, because showDialog does
        // nothing while it is null.
        getInstance();
        // Loads the stored record with isShow false, so the form opens prefilled.
        showupgascer(false);
    }

    @Override
    public void initListener() {
        // Tapping a shown image opens it in PictureActivity by its remote path; a hidden
        // placeholder tag marks that the slot has an image.
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_upload_tag.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", presReportPath);
                    Intent intent = new Intent(PressureGageActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        iv_upload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_upload_tag1.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", presTagPath);
                    Intent intent = new Intent(PressureGageActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.btnUpload, R.id.re_image, R.id.re_image1, R.id.iv_upload, R.id.iv_delete, R.id.iv_upload1, R.id.iv_delete1,R.id.re_date,R.id.tv_look,R.id.tv_look1})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.re_date:
                // Tag 2 comes back through onConfirmDialogButtonClick(String, int), which writes
                // the date only for that tag.
                new DateDialog(PressureGageActivity.this, tv_date.getText().toString(), 2).showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.tv_look:
                // These dialogs only show a sample image; their confirm callback does nothing
                // here.
                new ExamplDialog(this, presReportSample,1).showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.tv_look1:
                new ExamplDialog(this, presTagSample,2).showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.btnUpload:
                // The submit checks run in form order and stop at the first gap with a toast, so
                // presCerUpload runs only when the model, the date and both remote paths are
                // present.
                if (et_number.getText().length()==0){
                    ToastUtil.showShort("请输入压力表型号");
                    return;
                }

                if (tv_date.getText().length()==0){
                    ToastUtil.showShort("请选择下次检验日期");
                    return;
                }
                if (TextUtils.isEmpty(presReportPath)){
                    ToastUtil.showShort("请上传检测证书");
                    return;
                }
                if (TextUtils.isEmpty(presTagPath)){
                    ToastUtil.showShort("请上传吊牌");
                    return;
                }
                presCerUpload(true);
                break;
            case R.id.re_image:
                // The placeholder area starts a pick only while no image is shown for that slot.
                if (iv_upload.getVisibility() == View.GONE) {
                    type = 0;
                    // Without storage permission the request goes out with code 99, and
                    // onRequestPermissionsResult opens the picker on grant, relying on the type
                    // already set here.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                    } else {
                        startCameraAndPhoto();
                    }
                }
                break;
            case R.id.re_image1:
                if (iv_upload1.getVisibility() == View.GONE) {
                    type = 1;
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                    } else {
                        startCameraAndPhoto();
                    }
                }
                break;
            // Tapping the image itself picks a replacement for the same slot, without the
            // visibility check.
            case R.id.iv_upload:
                type = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                } else {
                    startCameraAndPhoto();
                }
                break;
            case R.id.iv_upload1:
                type = 1;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                } else {
                    startCameraAndPhoto();
                }
                break;
            case R.id.iv_delete:
                // Deleting clears local state only: the empty remote path makes submit ask for the
                // image again, and nothing is sent to the server here.
                Utils.showDialog(PressureGageActivity.this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        iv_upload.setVisibility(View.GONE);
                        iv_upload_tag.setVisibility(View.VISIBLE);
                        presReportPath="";
                        imgPath[0]=null;
                        iv_delete.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                break;
            case R.id.iv_delete1:
                Utils.showDialog(PressureGageActivity.this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        iv_upload1.setVisibility(View.GONE);
                        iv_upload_tag1.setVisibility(View.VISIBLE);
                        presTagPath="";
                        imgPath[1]=null;
                        iv_delete1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });

                break;
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }

    /**
     * Loads the saved gauge record for veNum. isShow is passed on to the request helper, and
     * initData passes false.
     */
    private void showupgascer(boolean isShow) {
        VehicleRequest vehicleRequest = new VehicleRequest();
        vehicleRequest.veNum = veNum;
        ((VehicleDao)createRequestData).showupgascer(this, isShow, vehicleRequest, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity vehicleEntity) {
                // A null entity leaves the form blank.
                if (vehicleEntity != null) {
                    presReportSample=vehicleEntity.presReportSample;
                    presTagSample=vehicleEntity.presTagSample;
                    presReportPath=vehicleEntity.presReportPath;
                    presTagPath=vehicleEntity.presTagPath;
                    // Each stored image swaps the placeholder for a preview and a delete button;
                    // an empty path keeps the placeholder.
                    if (!TextUtils.isEmpty(presReportPath)){
                        iv_upload_tag.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.VISIBLE);
                        iv_upload.setVisibility(View.VISIBLE);
                        GlideManager.loadUrl(presReportPath, iv_upload);
                    }
                    if (!TextUtils.isEmpty(presTagPath)){
                        iv_upload_tag1.setVisibility(View.GONE);
                        iv_delete1.setVisibility(View.VISIBLE);
                        GlideManager.loadUrl(presTagPath, iv_upload1);
                        iv_upload1.setVisibility(View.VISIBLE);

                    }
                    et_number.setText(vehicleEntity.presModel);
                    // The stored date is reformatted to yyyy-MM-dd, the form that submit extends
                    // with a time.
                    tv_date.setText(DateUtil.formatterDate(vehicleEntity.presNextDate,"yyyy-MM-dd"));
                }
            }

            @Override
            public void onFail(String code, String message) {
                // The toast shows the code argument, and only when it is non-empty.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });
    }

    /**
     * Sends the form to the server. The date text gets a midnight time appended, so a yyyy-MM-dd
     * value becomes yyyy-MM-dd 00:00:00.
     */
    private void presCerUpload(boolean isShow) {
        VehicleRequest vehicleRequest = new VehicleRequest();
        vehicleRequest.veNum = veNum;
        vehicleRequest.presModel=et_number.getText().toString();
        vehicleRequest.presNextDate=tv_date.getText().toString()+" 00:00:00";
        vehicleRequest.presReportPath = presReportPath;
        vehicleRequest.presTagPath = presTagPath;
        ((VehicleDao)createRequestData).presCerUpload(this, isShow, vehicleRequest, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity vehicleEntity) {
                ToastUtil.showShort("上传成功");
                // UpLoadEvent tells other EventBus subscribers about the submit before this screen
                // closes.
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
            }

            @Override
            public void onFail(String code, String message) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (!TextUtils.isEmpty(apiException.getMessage())) {
                    ToastUtil.showShort(apiException.getMessage());
                }
            }
        });
    }


    /**
     * First step of an image upload: it shows the loading dialog and asks the server for an
     * OssSgin signature, then hands the local file of the current slot to uploadImage. The dialog
     * is closed here when the signature fails or is null, and otherwise in uploadImage's
     * callbacks.
     */
    private void fileGet() {
        showDialog();
        ((VehicleDao)createRequestData).fileGet(mContext, false, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin ossSgin) {
                if (ossSgin != null) {
                    // type is read when the signature arrives, not when the pick was made.
                    if (type == 0) {
                        // The remote path is fileurl + dir. It is stored once the upload succeeds,
                        // so the submit checks pass only for an uploaded image.
                        uploadImage(ossSgin, imgPath[0]);
                    } else {
                        uploadImage(ossSgin, imgPath[1]);
                    }
                } else {
                    closeDialog();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed signature clears the slot's remote path, so submit will ask for that
                // image again.
                if (type == 0) {
                    presReportPath = "";
                } else {
                    presTagPath = "";
                }
                closeDialog();
                ToastUtil.showShort("上传失败");
            }

            @Override
            public void onFail(String msg, String message) {
                if (type == 0) {
                    presReportPath = "";
                } else {
                    presTagPath = "";
                }
                closeDialog();
                ToastUtil.showShort("上传失败");
            }
        });
    }

    /**
     * Uploads filePath using the signature. The slot's remote path is set only in the success
     * callback and is cleared on error or failure.
     */
    private void uploadImage(OssSgin ossSgin, String filePath) {
        // Computed before the call, because each callback's own OssSgin parameter shadows this
        // method's.
        final String remotePath = ossSgin.fileurl + ossSgin.dir;
        // type is copied so each callback writes the slot this upload was started for, even if
        // type changes while the upload runs.
        final int slot = type;
        ((VehicleDao)createRequestData).uploadImage(mContext, ossSgin, filePath, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin ossSgin) {
                // Each callback posts its work to the main thread, so the field writes, the dialog
                // and the toast run there whichever thread delivers the result.
                PressureGageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (slot == 0) {
                            presReportPath = remotePath;
                        } else {
                            presTagPath = remotePath;
                        }
                        closeDialog();
                        ToastUtil.showShort("上传成功");
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                PressureGageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (slot == 0) {
                            presReportPath = "";
                        } else {
                            presTagPath = "";
                        }
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }

            @Override
            public void onFail(String msg, String message) {
                PressureGageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (slot == 0) {
                            presReportPath = "";
                        } else {
                            presTagPath = "";
                        }
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Creates the loading dialog once; later calls keep the existing one.
     */
    public void getInstance() {
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(this, R.style.LoadingDialog, "上传中");
        }
    }

    /**
     * show and close both check isShowing first, so a repeated show or close call does nothing.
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
     * Both permissions are requested together, but onRequestPermissionsResult checks only the
     * first result, the read permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Opens the camera directly with cropping on; its result arrives under the same CHOOSE_REQUEST
     * code as the gallery's.
     */
    private void startCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .freeStyleCropEnabled(true)//自由框
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cropCompressQuality(90)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery for exactly one image, with a camera entry, compression on and cropping
     * off; the result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void startCameraAndPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(122, 122)// 长宽
                .withAspectRatio(1, 1)// 比例
                .isGif(false)
                .freeStyleCropEnabled(true)//自由框
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cropCompressQuality(90)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (type == 0) {
                        // The preview shows the compressed file, while imgPath keeps the original
                        // path, which is the file fileGet uploads.
                        GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload);
                        iv_upload.setVisibility(View.VISIBLE);
                        imgPath[0] = selectList.get(0).getPath();
                        iv_upload_tag.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload1);
                        iv_upload1.setVisibility(View.VISIBLE);
                        imgPath[1] = selectList.get(0).getPath();
                        iv_upload_tag1.setVisibility(View.GONE);
                        iv_delete1.setVisibility(View.VISIBLE);

                    }
                    // The upload starts right after the pick. The preview is already visible while
                    // it runs, and the remote path changes only once uploadImage succeeds.
                    fileGet();
                    selectList.clear();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 99 used in onViewClicked; the picker opens for whichever slot
        // type was last set.
        if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0] && requestCode == 99) {
            startCameraAndPhoto();
        }
    }

    @Override
    public void onConfirmDialogButtonClick(String time, int type) {
        // Only tag 2, the one passed by the re_date dialog, writes the date.
        if (type==2){
            this.tv_date.setText(time);
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int type) {
    }
}

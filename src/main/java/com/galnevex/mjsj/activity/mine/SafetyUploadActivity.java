/*
 * Edits the safety-valve record of one vehicle: a valve model, a next-inspection date and two
 * images, an inspection certificate (slot 0) and a hang tag (slot 1). initData reads the vehicle
 * number and loads the saved record, which fills the form and shows any stored images. Choosing an
 * image first asks for storage permission if needed, then opens the picker; the result shows a
 * local preview and starts a two-step upload, a signature request followed by the file upload. The
 * shared field type tells every later callback which slot it is working on. Submit checks all four
 * values, sends them, posts UpLoadEvent and closes the screen.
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
 * Both dialog listener interfaces are implemented so that DateDialog and ExamplDialog can report
 * back through the onConfirmDialogButtonClick overloads.
 */
public class SafetyUploadActivity extends RvBaseActivity implements DateDialog.DialogButtonClickListener, ExamplDialog.DialogButtonClickListener{

    /**
     * Requested together with request code 99; onRequestPermissionsResult matches that code to
     * resume opening the picker.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Preview of the certificate; it is visible only while the slot holds an image, and its
     * visibility is what decides whether a tap opens the viewer or the picker.
     */
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    /**
     * Placeholder for an empty certificate slot; GONE means an image is present.
     */
    @BindView(R.id.iv_upload_tag)
    ImageView iv_upload_tag;
    /**
     * Delete button for the certificate slot, shown only while an image is present.
     */
    @BindView(R.id.iv_delete)
    RelativeLayout iv_delete;


    /**
     * Preview, placeholder and delete views for the hang-tag slot, used the same way as the
     * certificate views above.
     */
    @BindView(R.id.iv_upload1)
    ImageView iv_upload1;
    @BindView(R.id.iv_upload_tag1)
    ImageView iv_upload_tag1;
    @BindView(R.id.iv_delete1)
    RelativeLayout iv_delete1;

    @BindView(R.id.tv_date)
    TextView tv_date;//下次检验日期

    @BindView(R.id.et_number)
    EditText et_number;//安全阀型号


    private LoadingProgressDialog mLoadingProgressDialog;
    /**
     * Remote URLs of the two images; submit refuses to send while either is null or empty.
     */
    private String safeReportPath; //安全阀检查检测证书
    private String safeTagPath; //安全阀吊牌

    /**
     * Sample image addresses from the server, shown in ExamplDialog by the two example links.
     */
    private String safeReportSample; //安全阀检查检测证书(样例)
    private String safeTagSample; //安全阀吊牌(样例)

    /**
     * Vehicle number sent with both the load and the submit request; it stays null if the intent
     * has no "veNum" extra.
     */
    private String veNum;



    @Override
    public int setLayoutResID() {
        return R.layout.activity_safety_upload;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The extra is tested with getSerializableExtra but read with getStringExtra, so it is
        // taken only when it is a String.
        if(getIntent().getSerializableExtra("veNum")!=null){
            veNum = getIntent().getStringExtra("veNum");
        }

        // The loading dialog has to exist before showDialog is called, since showDialog does
        // nothing while it is null.
        getInstance();

        // Passes false, which is the isShow argument given to the DAO call for this first load.
        showupgascer(false);

    }

    @Override
    public void initListener() {

        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden placeholder means the slot already holds an image, so the tap opens the
                // full-screen viewer on the remote URL instead of picking a new one.
                if(iv_upload_tag.getVisibility()==View.GONE){
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl",safeReportPath);
                    Intent intent = new Intent(SafetyUploadActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            }
        });

        iv_upload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iv_upload_tag1.getVisibility()==View.GONE){
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl",safeTagPath);
                    Intent intent = new Intent(SafetyUploadActivity.this, PictureActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * One handler serves every bound click; the upload and image cases set type before opening the
     * picker, and the result callbacks rely on that value.
     */
    @OnClick({R.id.btnUpload,R.id.re_image,R.id.re_image1,R.id.iv_upload,R.id.iv_delete,R.id.re_date,R.id.tv_look1,
            R.id.iv_upload1,R.id.iv_delete1,R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpload:
                // Checks run in a fixed order: model, date, certificate, then tag. Only the first
                // missing value is reported.
                if(et_number.getText().length()==0){
                    ToastUtil.showShort("请输入安全阀型号");
                    return;
                }
                if(tv_date.getText().length()==0){
                    ToastUtil.showShort("请选择下次检验日期");
                    return;
                }
                if(TextUtils.isEmpty(safeReportPath)){
                    ToastUtil.showShort("请上传检测证书");
                    return;
                }
                if(TextUtils.isEmpty(safeTagPath)){
                    ToastUtil.showShort("请上传吊牌");
                    return;
                }

                // Reached only when all four values are present; passes true as the DAO's isShow
                // argument.
                safecerupload(true);
                break;
            case R.id.iv_delete: //删除

                Utils.showDialog(this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        // Resets the slot to its empty look and clears both the remote URL and the
                        // local path, so submit will ask for this image again.
                        iv_upload.setVisibility(View.GONE);
                        iv_upload_tag.setVisibility(View.VISIBLE);
                        safeReportPath="";
                        imgPath[0]=null;
                        iv_delete.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });


                break;
            case R.id.iv_upload: //上传
                // Slot 0 is the certificate; the permission callback opens the picker later for
                // whatever slot type names at that moment.
                type = 0;

                //验证是否许可权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,99);
                }else{
                    startCameraAndPhoto();
                }

                break;
            case R.id.iv_delete1: //删除

                Utils.showDialog(this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        iv_upload1.setVisibility(View.GONE);
                        iv_upload_tag1.setVisibility(View.VISIBLE);
                        safeTagPath="";
                        imgPath[1]=null;
                        iv_delete1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });


                break;
            case R.id.iv_upload1: //上传
                type = 1;

                //验证是否许可权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,99);
                }else{
                    startCameraAndPhoto();
                }

                break;
            case R.id.re_date: //日期
                // Mode 2 is the value onConfirmDialogButtonClick(String, int) checks before
                // writing the chosen date into tv_date; the current text is passed to the dialog
                // along with it.
                new DateDialog(this, tv_date.getText().toString(), 2).showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.re_image: //图片
                // The container opens the picker only while the slot is empty; once it holds an
                // image, the preview itself handles taps.
                if(iv_upload.getVisibility()==View.GONE){
                    type = 0;
                    //验证是否许可权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //申请WRITE_EXTERNAL_STORAGE权限
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,99);
                    }else{
                        startCameraAndPhoto();
                    }
                }


                break;
            case R.id.re_image1: //图片
                if(iv_upload1.getVisibility()==View.GONE){
                    type = 1;
                    //验证是否许可权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //申请WRITE_EXTERNAL_STORAGE权限
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,99);
                    }else{
                        startCameraAndPhoto();
                    }
                }


                break;
            case R.id.tv_look: //样例
                // Shows the stored sample for the slot; the 1 and 2 modes come back to the boolean
                // callback, which ignores them.
                new ExamplDialog(this, safeReportSample, 1).showDialog(this::onConfirmDialogButtonClick);
                break;

            case R.id.tv_look1: //样例
                new ExamplDialog(this, safeTagSample, 2).showDialog(this::onConfirmDialogButtonClick);
                break;
        }
    }




    private void showupgascer(boolean isShow) {

        // Loads the saved record for veNum and copies its sample URLs, image URLs, model and date
        // into the fields and views.
        VehicleRequest request = new VehicleRequest();
        request.veNum = veNum;
        ((VehicleDao) createRequestData).showupgascer(this, isShow,request, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity o) {

                if(o!=null){

                    safeReportSample = o.safeReportSample;
                    safeTagSample = o.safeTagSample ;

                    safeReportPath = o.safeReportPath ;
                    safeTagPath = o.safeTagPath ;

                    et_number.setText(o.safeModel);//安全阀型号
                    // The date is shown as yyyy-MM-dd; submit then appends a time to this text.
                    tv_date.setText(DateUtil.formatterDate(o.safeNextDate,"yyyy-MM-dd"));


                    // A slot is switched to its filled look only when the server returned a URL;
                    // otherwise it keeps the placeholder from the layout.
                    if(!TextUtils.isEmpty(safeReportPath)){
                        //显示检测证书
                        iv_upload_tag.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.VISIBLE);

                        GlideManager.loadUrl(safeReportPath,iv_upload);
                        iv_upload.setVisibility(View.VISIBLE);

                    }

                    if(!TextUtils.isEmpty(safeTagPath)){

                        //显示吊牌图片
                        iv_upload_tag1.setVisibility(View.GONE);
                        iv_delete1.setVisibility(View.VISIBLE);

                        GlideManager.loadUrl(safeTagPath,iv_upload1);
                        iv_upload1.setVisibility(View.VISIBLE);
                    }


                }

            }

            @Override
            public void onFail(String s, String s1) {

                if(!TextUtils.isEmpty(s)){
                    ToastUtil.showShort(s);
                }

            }

            @Override
            public void onError(ApiException e) {

                if(!TextUtils.isEmpty(e.getMessage())){
                    ToastUtil.showShort(e.getMessage());
                }

            }
        });

    }


    private void safecerupload(boolean isShow) {

        VehicleRequest request = new VehicleRequest();
        request.veNum = veNum;
        request.safeModel = et_number.getText().toString();
        // Turns the picked day into a full timestamp at midnight, for example yyyy-MM-dd becomes
        // "yyyy-MM-dd 00:00:00".
        request.safeNextDate = tv_date.getText().toString()+" 00:00:00";
        request.safeReportPath = safeReportPath;
        request.safeTagPath = safeTagPath;
        ((VehicleDao) createRequestData).safecerupload(this, isShow,request, new RxNetCallback<VehicleEntity>() {
            @Override
            public void onSuccess(VehicleEntity o) {

               ToastUtil.showShort("上传成功");
               // Announces the change before finish() so that screens listening for UpLoadEvent
               // can refresh.
               EventBus.getDefault().post(new UpLoadEvent());
               finish();

            }

            @Override
            public void onFail(String s, String s1) {

                if(!TextUtils.isEmpty(s)){
                    ToastUtil.showShort(s);
                }

            }

            @Override
            public void onError(ApiException e) {

                if(!TextUtils.isEmpty(e.getMessage())){
                    ToastUtil.showShort(e.getMessage());
                }

            }
        });

    }


    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }

    //图片上传
    private int type = 0; //0 检测证书 1吊牌
    /**
     * Local file paths of the picked images, indexed by type; index 0 is the certificate and index
     * 1 is the tag.
     */
    private String[] imgPath = new String[2];
    /**
     * Gets an upload signature, records the remote path for the current slot, then uploads the
     * local file. On failure the dialog closes, the slot's remote path is emptied and a message
     * is shown.
     */
    private void fileGet(){
        // The dialog stays open across both network steps; each end of the chain closes it.
        showDialog();
        ((VehicleDao) createRequestData).fileGet(mContext, false, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin o) {

                if(o!=null){

                    if(type==0){
                        // The remote URL is stored before the file is sent. If the upload fails,
                        // clearRemotePath empties it again, so a failed upload cannot be
                        // submitted.
                        safeReportPath = o.fileurl + o.dir;

                        uploadImage( o,imgPath[0]);
                    }else{

                        safeTagPath =  o.fileurl + o.dir;
                        uploadImage( o,imgPath[1]);
                    }
                }else{
                    // A null signature closes the dialog but leaves the slot's remote path as it
                    // was.
                    closeDialog();
                }

            }

            @Override
            public void onError(ApiException e) {
                closeDialog();
                clearRemotePath();
                ToastUtil.showShort("上传失败");
            }

            @Override
            public void onFail(String s, String s1) {
                closeDialog();
                clearRemotePath();
                ToastUtil.showShort("上传失败");

            }
        });
    }

    //上传图片
    private void uploadImage(OssSgin ossSgin,String fileName){

        ((VehicleDao) createRequestData).uploadImage(mContext, ossSgin,fileName, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin o) {

                // The callbacks switch to the UI thread before touching the dialog and showing
                // toasts.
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
                        closeDialog();
                        clearRemotePath();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }

            @Override
            public void onFail(String s, String s1) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        clearRemotePath();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }
        });
    }


    /**
     * Empties the remote path of the current slot, so submit asks for the image again.
     */
    private void clearRemotePath() {
        if (type == 0) {
            safeReportPath = "";
        } else {
            safeTagPath = "";
        }
    }

    public void getInstance() {
        // Creates the dialog once; later calls keep the existing instance.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new LoadingProgressDialog(this, R.style.LoadingDialog, "上传中");
        }
    }

    public void showDialog() {
        // The isShowing checks make repeated show or close calls harmless.
        if (null != mLoadingProgressDialog && !mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.show();
        }
    }

    public void closeDialog() {
        if (null != mLoadingProgressDialog && mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.dismiss();
        }
    }

    /**
     * The selection is passed back to the picker as preselected media; it is cleared after each
     * result so the next pick starts empty.
     */
    private List<LocalMedia> selectList =new ArrayList<>();
    //拍摄
    private void startCamera(){

        // Opens the camera directly, with free-style cropping, and reports through the same
        // request code 188 as the gallery picker.
        PictureSelector.create(SafetyUploadActivity.this)
                .openCamera(PictureMimeType.ofImage())  //单独拍照，也可录像或也可音频 PictureMimeType.ofVideo()、ofAudio()
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .forResult(188);//结果回调onActivityResult code
    }

    //多模式 拍摄和相册
    private void startCameraAndPhoto(){
        // Opens the gallery with a camera button and allows exactly one image, without cropping;
        // compressed copies feed the preview.
        PictureSelector.create(SafetyUploadActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部PictureMimeType.ofAll()、图片 .ofImage()、视频 .ofVideo()、音频 .ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(122, 122)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .forResult(188);//结果回调onActivityResult code
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled pickers and other request codes leave everything
        // unchanged.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 188: //获取结果
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        // selectList now refers to the returned list itself, so the clear()
                        // further down empties that same list.
                        selectList = list;

                        //准备上传的图片
                        if(type==0){
                            GlideManager.loadFileUrl(list.get(0).getCompressPath(),iv_upload);
                            iv_upload.setVisibility(View.VISIBLE);
                            // The preview is drawn from the compressed copy, but the original path
                            // is the one kept for upload.
                            imgPath[0] = selectList.get(0).getPath();
                            iv_upload_tag.setVisibility(View.GONE);
                            iv_delete.setVisibility(View.VISIBLE);
                        }else{

                            GlideManager.loadFileUrl(list.get(0).getCompressPath(),iv_upload1);
                            iv_upload1.setVisibility(View.VISIBLE);
                            imgPath[1] = selectList.get(0).getPath();
                            iv_upload_tag1.setVisibility(View.GONE);
                            iv_delete1.setVisibility(View.VISIBLE);
                        }

                        // Starts the upload for the slot named by type.
                        fileGet();

                        // Runs after fileGet has already read the path into imgPath.
                        selectList.clear();

                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //外部读写存储卡权限
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode==99) {

            startCameraAndPhoto();


        }
    }

    @Override
    public void onConfirmDialogButtonClick(String date, int type) {

        // Only mode 2, the next-inspection date, updates the form.
        if(type==2){
            tv_date.setText(date);
        }

    }

    /**
     * The example dialogs report here, and nothing needs to happen.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean name, int type) {

    }
}

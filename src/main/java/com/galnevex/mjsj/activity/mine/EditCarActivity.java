/*
 * Lets the user change a vehicle plate. The current plate arrives as the "license" extra, tapping
 * the plate text opens PlateInputActionSheetDialog, and the dialog's result is written back into
 * tv_plate. Pressing btnAdd checks the text length and sends it to VehicleDao.modvechile. Success
 * closes the screen and failures show a toast. tv_plate is the only holder of the edited value, so
 * what gets submitted is whatever the dialog last wrote there.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.dialog.PlateInputActionSheetDialog;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;

import java.util.List;

public class EditCarActivity extends RvBaseActivity {


    @BindView(R.id.tv_plate)
    TextView tv_plate;
    /**
     * Created in initListener. onViewClicked and otherPlateClick assume it already exists.
     */
    PlateInputActionSheetDialog plateInputActionSheetDialog;
    private String license;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_edit_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("license") != null) {
            license = getIntent().getStringExtra("license");
        }
        // An absent or empty extra leaves tv_plate with the text the layout gives it.
        if (!TextUtils.isEmpty(license)) {
            tv_plate.setText(license);
        }
    }

    @Override
    public void initListener() {
        plateInputActionSheetDialog = new PlateInputActionSheetDialog(this, new PlateInputActionSheetDialog.PlateResultLisenter() {
            @Override
            public void result(String data) {
                tv_plate.setText(data);
            }

            // Changes reported through editResult are ignored; only result updates the plate.
            @Override
            public void editResult(String old, String change) {

            }
        }).builder();
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }


    @OnClick({R.id.tv_plate, R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plate:
                plateInputActionSheetDialog.show();
                break;
            case R.id.btnAdd:

                // Text of six characters or fewer is rejected, so a six-character string is
                // refused and a seven-character one passes. No other format check is made here.
                if (tv_plate.getText().toString().length() <= 6) {
                    ToastUtil.showShort("请输入正确的车牌号");
                    return;
                }
                modvechile(tv_plate.getText().toString(), true);
                break;
        }
    }

    private void modvechile(String license, boolean isShowLoading){
        // The cast relies on createRequestData being the VehicleDao returned by
        // onCreateRequestData.
        final VehicleDao dao = (VehicleDao) createRequestData;
        VehicleRequest req = new VehicleRequest();
        req.license = license;
        dao.modvechile(this, isShowLoading, req, new RxNetCallback<List<VehicleEntity>>(){
            @Override
            public void onSuccess(List<VehicleEntity> vehicleEntityList) {
                ToastUtil.showShort("修改成功");
                finish();
            }
            @Override
            public void onFail(String code, String msg) {
                // The toast shows the code string when it is non-empty. msg is not displayed.
                if(!TextUtils.isEmpty(code))
                    ToastUtil.showShort(code);
            }
            @Override
            public void onError(ApiException e) {
                if(!TextUtils.isEmpty(e.getMessage()))
                    ToastUtil.showShort(e.getMessage());
            }
        });
    }

    /**
     * Has the public void (View) signature that an android:onClick layout attribute calls. It
     * hides the plate dialog.
     */
    public void otherPlateClick(View view) {
        plateInputActionSheetDialog.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

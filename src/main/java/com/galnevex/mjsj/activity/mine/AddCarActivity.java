/*
 * Screen that either registers a new vehicle or shows an existing one, depending on whether a
 * non-empty license arrives in the launching Intent. A three-column grid offers the fuel choices
 * LNG, CNG and 柴油, which map to the fuelType codes 0, 1 and 2. In add mode the plate is typed
 * through an action-sheet dialog, the user picks a fuel and the default flag, and btnAdd posts the
 * vehicle through VehicleDao, closing the screen on success. In view mode the plate is locked and
 * a fuel tap asks for confirmation before sending a type change. Four document status labels are
 * fetched from the server and fetched again whenever an UpLoadEvent is posted on the EventBus.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.SiteFuelAdapter;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.dialog.PlateInputActionSheetDialog;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;
import com.galnevex.mjsj.net.Site.response.VehicleReq;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCarActivity extends RvBaseActivity {
    /**
     * Backing list for the fuel grid. initRecyclerView fills it with three entries in LNG, CNG, 柴油
     * order, and the same entries are changed in place whenever the choice moves.
     */
    private List<SiteInfoEntity.StationPrice> mDataList = new ArrayList<>();
    private SiteFuelAdapter siteFuelAdapter;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.iv_no_check)
    ImageView iv_no_check;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.tv_license)
    TextView tv_license;
    @BindView(R.id.tv_gas)
    TextView tv_gas;
    @BindView(R.id.tv_air)
    TextView tv_air;
    @BindView(R.id.tv_plate)
    TextView tv_plate;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * veNum is only ever read from the Intent, so it stays null unless the launcher supplies it;
     * every server call and upload page receives it as is.
     */
    private String veNum;
    private String license;
    /**
     * Holds 0 for LNG, 1 for CNG and 2 for 柴油. It defaults to 0, so LNG is preselected when the
     * Intent carries no value.
     */
    private int fuelType;
    /**
     * The four status codes start from Intent values, and showvechileinfo overwrites them before
     * it sets the labels.
     */
    private int vlState;
    private int gascerstate;
    private int safeState;
    private int presState;
    PlateInputActionSheetDialog plateInputActionSheetDialog;
    /**
     * Reads the launch extras, builds the fuel grid and, for an existing vehicle, switches the
     * screen into view mode.
     */
    @Override
    public void initData(Bundle bundle) {
        // The registration is guarded because EventBus rejects registering the same subscriber
        // twice. It pairs with the unregister in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Each extra is read only when present, so a field missing from the Intent keeps its
        // default of null or 0.
        if (getIntent().getSerializableExtra("veNum")!=null){
            veNum=getIntent().getStringExtra("veNum");
        }
        if (getIntent().getSerializableExtra("license")!=null){
            license=getIntent().getStringExtra("license");
        }
        if (getIntent().getSerializableExtra("fuelType")!=null){
            fuelType=getIntent().getIntExtra("fuelType",0);
        }
        if (getIntent().getSerializableExtra("vlState")!=null){
            vlState=getIntent().getIntExtra("vlState",0);
        }
        if (getIntent().getSerializableExtra("gascerstate")!=null){
            gascerstate=getIntent().getIntExtra("gascerstate",0);
        }
        if (getIntent().getSerializableExtra("safeState")!=null){
            safeState=getIntent().getIntExtra("safeState",0);
        }
        if (getIntent().getSerializableExtra("presState")!=null){
            presState=getIntent().getIntExtra("presState",0);
        }
        // fuelType must already be read at this point because it decides which grid entry starts
        // chosen.
        initRecyclerView();
        // A non-empty license switches to view mode: the plate can no longer be tapped, the
        // default toggle and add button are hidden, the upload rows are shown and the status
        // labels are loaded. The disabled plate is also the flag the fuel-grid listener checks to
        // choose between local selection and a server change.
        if (!TextUtils.isEmpty(license)){
            tv_plate.setEnabled(false);
            tv_plate.setText(license);
            ll_default.setVisibility(View.GONE);
            findViewById(R.id.btnAdd).setVisibility(View.GONE);
            findViewById(R.id.ll_upload).setVisibility(View.VISIBLE);
            showvechileinfo();
        }
    }
    /**
     * Builds the three fuel entries and marks the one matching fuelType as chosen. A fuelType
     * outside 0 to 2 leaves no entry chosen.
     */
    private void initRecyclerView() {

        SiteInfoEntity.StationPrice stationPrice=new SiteInfoEntity.StationPrice();
        stationPrice.itemName="LNG";
        if (fuelType==0){
            stationPrice.isChoose=true;
        }
        SiteInfoEntity.StationPrice stationPrice1=new SiteInfoEntity.StationPrice();
        stationPrice1.itemName="CNG";
        if (fuelType==1){
            stationPrice1.isChoose=true;
        }

        SiteInfoEntity.StationPrice stationPrice2=new SiteInfoEntity.StationPrice();
        stationPrice2.itemName="柴油";
        if(fuelType==2){
            stationPrice2.isChoose=true;
        }
        mDataList.add(stationPrice);
        mDataList.add(stationPrice1);
        mDataList.add(stationPrice2);
        // Three columns, so the three entries sit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        siteFuelAdapter = new SiteFuelAdapter(mContext, mDataList);
        siteFuelAdapter.type = 1;
        recyclerView.setAdapter(siteFuelAdapter);

    }
    /**
     * Wires the plate dialog and the fuel-grid taps. It uses siteFuelAdapter, so initRecyclerView
     * must have run first.
     */
    @Override
    public void initListener() {
        // The dialog is built once and reused by each tv_plate click. Only result writes the plate
        // text; editResult does nothing.
        plateInputActionSheetDialog = new PlateInputActionSheetDialog(this, new PlateInputActionSheetDialog.PlateResultLisenter() {
            @Override
            public void result(String plate) {
                tv_plate.setText(plate);
            }

            @Override
            public void editResult(String oldPlate, String newPlate) {

            }
        }).builder();
        siteFuelAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped entry is matched against mDataList by itemName, so it need not be the
                // same object as the list entry.
                SiteInfoEntity.StationPrice sp = siteFuelAdapter.getModle(position);
                // An enabled plate means add mode, where a tap changes only the local selection.
                // In view mode the change goes to the server, and only after a confirm dialog.
                if (tv_plate.isEnabled()){
                    LogUtils.e("jsh"," sp.isChoose:"+sp.isChoose);
                    // The tapped entry is chosen and every other entry is cleared, so exactly one
                    // stays chosen. fuelType takes the tapped entry's code.
                    for (SiteInfoEntity.StationPrice stationPrice:mDataList){
                        if (stationPrice.itemName.equals(sp.itemName)){
                            LogUtils.e("jsh"," sp.isChoose:"+sp.isChoose);
                            stationPrice.isChoose=true;
                            // Names map to codes by the same table as initRecyclerView. A name
                            // outside that table still becomes chosen but leaves fuelType as it
                            // was.
                            if ("LNG".equals(stationPrice.itemName)){
                                fuelType=0;
                            }else if ("CNG".equals(stationPrice.itemName)){
                                fuelType=1;
                            }else if ("柴油".equals(stationPrice.itemName)){
                                fuelType=2;
                            }
                        }else{
                            stationPrice.isChoose=false;
                        }
                    }
                    // A full refresh is used because up to three rows change their chosen state at
                    // once.
                    siteFuelAdapter.notifyDataSetChanged();
                }else{
                    // fuelType is set on confirm, before the request, because modvehicletype sends
                    // this.fuelType. The grid selection moves only once the server accepts.
                    // Example: tapping CNG and confirming sets fuelType to 1 and sends 1 with
                    // veNum.
                    Utils.showDialog(AddCarActivity.this, "操作提示", "确定将车辆类型修改为(" + sp.itemName + ")?", "确定", "取消", new OnCusDialogInterface() {
                        @Override
                        public void onConfirmClick() {
                            if ("LNG".equals(sp.itemName)){
                                fuelType=0;
                            }else if ("CNG".equals(sp.itemName)){
                                fuelType=1;
                            }else if ("柴油".equals(sp.itemName)){
                                fuelType=2;
                            }
                            modvehicletype(sp.itemName,true);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
            }
        });
    }
    @Override
    public int setLayoutResID() {
        return R.layout.activity_add_car;
    }
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }
    /**
     * Default flag for the new vehicle. It is true until ll_no_check is tapped, and addvechile
     * sends it as def 1 or 0.
     */
    private boolean isCheck=true;
    /**
     * One handler serves every bound click and dispatches on the view id.
     */
    @OnClick({R.id.ll_check, R.id.ll_no_check,R.id.btnAdd, R.id.re_license, R.id.re_gas, R.id.re_save, R.id.tv_plate, R.id.re_air})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // The two icons are swapped together so exactly one option looks selected and matches
            // isCheck.
            case R.id.ll_check:
                isCheck=true;
                iv_check.setImageResource(R.mipmap.car_y_s);
                iv_no_check.setImageResource(R.mipmap.car_y_n);
                break;
            case R.id.ll_no_check:
                isCheck=false;
                iv_check.setImageResource(R.mipmap.car_y_n);
                iv_no_check.setImageResource(R.mipmap.car_y_s);
                break;
            case R.id.re_air:
                // Each upload page gets only veNum in its Bundle.
                bundle=new Bundle();
                bundle.putString("veNum",veNum);
                startActivity(PressureGageActivity.class,bundle);
                break;
            case R.id.btnAdd:
                // The plate must be longer than six characters. A seven-character plate is sent;
                // six or fewer only shows a toast and sends nothing.
                if (tv_plate.getText().toString().length() > 6) {
                    addvechile(true);
                } else {
                    ToastUtil.showShort("请输入正确的车牌号");
                }
                break;
            case R.id.re_license:
                bundle=new Bundle();
                bundle.putString("veNum",veNum);
                startActivity(LicenseUploadActivity.class,bundle);
                break;
            case R.id.re_gas:
                bundle=new Bundle();
                bundle.putString("veNum",veNum);
                startActivity(GasUploadActivity.class,bundle);
                break;
            case R.id.re_save:
                bundle=new Bundle();
                bundle.putString("veNum",veNum);
                startActivity(SafetyUploadActivity.class,bundle);
                break;
            case R.id.tv_plate:
                // tv_plate reaches this case only in add mode, because view mode disables it and a
                // disabled view gets no clicks.
                plateInputActionSheetDialog.show();
                break;
        }
    }
    /**
     * Sends the plate text, fuelType and the default flag, and passes isProgress on to the DAO. On
     * success the screen closes; on failure or error a toast shows the message only when it is
     * non-empty.
     */
    private void addvechile(boolean isProgress) {
        VehicleRequest vehicleRequest = new VehicleRequest();
        vehicleRequest.license=tv_plate.getText().toString();
        vehicleRequest.veFuelType=fuelType;
        if (isCheck){
            vehicleRequest.def=1;
        }else{
            vehicleRequest.def=0;
        }
        ((VehicleDao) createRequestData).addvechile(this, isProgress, vehicleRequest, new RxNetCallback<List<VehicleEntity>>() {
            @Override
            public void onSuccess(List<VehicleEntity> org) {
                finish();
            }
            @Override
            public void onFail(String msg, String code) {
                // Empty messages are skipped so no blank toast appears. Every callback in this
                // class follows the same pattern.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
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
     * The parameter fuelType is the item name and hides the int field, so the request reads
     * this.fuelType while onSuccess matches rows by name. Example: with the name CNG, only the CNG
     * row stays chosen after success.
     */
    private void modvehicletype(String fuelType,boolean isProgress) {
        VehicleRequest vehicleRequest = new VehicleRequest();
        vehicleRequest.veNum=veNum;
        vehicleRequest.veFuelType=this.fuelType;
        ((VehicleDao) createRequestData).modvehicletype(this, isProgress, vehicleRequest, new RxNetCallback<List<VehicleEntity>>() {
            @Override
            public void onSuccess(List<VehicleEntity> org) {
                for (SiteInfoEntity.StationPrice stationPrice:mDataList){
                    if (stationPrice.itemName.equals(fuelType)){
                        stationPrice.isChoose=true;
                    }else{
                        stationPrice.isChoose=false;
                    }
                }
                siteFuelAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(String msg, String code) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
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
     * All four states are refreshed from the response. For each, 0 shows 审核未通过, 1 shows 待上传,
     * 2 shows 待审核 and 3 shows 已审核; any
     * other code leaves that label unchanged.
     */
    private void showvechileinfo() {
        // Only veNum identifies the vehicle, and the progress flag is always passed as true.
        VehicleRequest vehicleRequest = new VehicleRequest();
        vehicleRequest.veNum=veNum;
        ((VehicleDao) createRequestData).showvechileinfo(this, true, vehicleRequest, new RxNetCallback<VehicleReq>() {
            @Override
            public void onSuccess(VehicleReq org) {
                // A null response or a missing vechile leaves both the state fields and the labels
                // as they were.
                if (org!=null&&org.vechile!=null){
                    vlState=org.vechile.vlState;
                    gascerstate=org.vechile.gascerstate;
                    safeState=org.vechile.safeState;
                    presState=org.vechile.presState;
                    if (vlState==0){
                        tv_license.setText("审核未通过");
                        tv_license.setTextColor(getResources().getColor(R.color.color_f10));
                    }else if (vlState==1){
                        tv_license.setText("待上传");
                        tv_license.setTextColor(getResources().getColor(R.color.color_99));
                    }else if (vlState==2){
                        tv_license.setText("待审核");
                        tv_license.setTextColor(getResources().getColor(R.color.color_005));
                    }else if (vlState==3){
                        tv_license.setTextColor(getResources().getColor(R.color.scan_corner_color));
                        tv_license.setText("已审核");
                    }
                    if (gascerstate==0){
                        tv_gas.setText("审核未通过");
                        tv_gas.setTextColor(getResources().getColor(R.color.color_f10));
                    }else if (gascerstate==1){
                        tv_gas.setText("待上传");
                        tv_gas.setTextColor(getResources().getColor(R.color.color_99));
                    }else if (gascerstate==2){
                        tv_gas.setText("待审核");
                        tv_gas.setTextColor(getResources().getColor(R.color.color_005));
                    }else if (gascerstate==3){
                        tv_gas.setTextColor(getResources().getColor(R.color.scan_corner_color));
                        tv_gas.setText("已审核");
                    }
                    if (safeState==0){
                        tv_save.setText("审核未通过");
                        tv_save.setTextColor(getResources().getColor(R.color.color_f10));
                    }else if (safeState==1){
                        tv_save.setText("待上传");
                        tv_save.setTextColor(getResources().getColor(R.color.color_99));
                    }else if (safeState==2){
                        tv_save.setText("待审核");
                        tv_save.setTextColor(getResources().getColor(R.color.color_005));
                    }else if (safeState==3){
                        tv_save.setTextColor(getResources().getColor(R.color.scan_corner_color));
                        tv_save.setText("已审核");
                    }
                    if (presState==0){
                        tv_air.setText("审核未通过");
                        tv_air.setTextColor(getResources().getColor(R.color.color_f10));
                    }else if (presState==1){
                        tv_air.setText("待上传");
                        tv_air.setTextColor(getResources().getColor(R.color.color_99));
                    }else if (presState==2){
                        tv_air.setText("待审核");
                        tv_air.setTextColor(getResources().getColor(R.color.color_005));
                    }else if (presState==3){
                        tv_air.setTextColor(getResources().getColor(R.color.scan_corner_color));
                        tv_air.setText("已审核");
                    }
                }
            }
            @Override
            public void onFail(String msg, String code) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Hides the plate dialog without touching tv_plate.
     */
    public void otherPlateClick(View v) {
        plateInputActionSheetDialog.hide();
    }

    /**
     * Delivered on the main thread. Each posted UpLoadEvent fetches all four statuses again, so
     * the labels update without reopening the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(UpLoadEvent uploadEvent){
        showvechileinfo();
    }
}

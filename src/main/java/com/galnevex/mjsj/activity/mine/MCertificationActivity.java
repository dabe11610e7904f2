/*
 * Shows the user's real-name status and vehicle list. initData reads the stored user JSON to get
 * membertype and builds the list. Each onResume reloads the vehicles from one of two endpoints
 * chosen by membertype, and reloads the real-name details through MemberDao. Both vehicle loads
 * fill the same mDataList and adapter and switch between the list and the empty view. A tap on the
 * status label opens AuthInformationActivity, and a tap on a vehicle opens AddCarActivity when one
 * or more of its document states is not 3.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.MyCarAdapter;
import com.galnevex.mjsj.bean.entity.RealNameEntity;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.RealNameRequest;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;
import com.galnevex.mjsj.net.login.response.UserBean;

import java.util.ArrayList;
import java.util.List;

public class MCertificationActivity extends RvBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcode)
    TextView tv_idcode;
    @BindView(R.id.tv_renz)
    TextView tv_renz;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    /**
     * A separate DAO for the real-name query, kept apart from createRequestData, which is the
     * VehicleDao.
     */
    private MemberDao memberDao = new MemberDao();
    private List<VehicleEntity> mDataList = new ArrayList<>();
    private MyCarAdapter adapter;
    /**
     * Stays 0 when no stored user data is found, and 0 selects showvechilelist in onResume.
     */
    private int membertype;
    Gson gson = new Gson();
    UserBean.BussDataBean bussDataBean = null;
    @Override
    public void initListener() {
        tv_renz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                startActivity(AuthInformationActivity.class,bundle);
            }
        });
        // adapter is only created in initRecyclerView, so this needs initData to have run first.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VehicleEntity entity = adapter.getModle(position);
                    // A vehicle opens the edit screen only if one or more of its four states
                    // differs from 3; with all four at 3 the tap does nothing.
                    if(entity.vlState!=3||entity.gascerstate!=3||entity.safeState!=3||entity.presState!=3){
                        Bundle bundle = new Bundle();
                        bundle.putString("license",entity.license);
                        bundle.putString("veNum",entity.veNum);
                        bundle.putInt("fuelType",entity.veFuelType);
                        bundle.putInt("vlState",entity.vlState);
                        bundle.putInt("gascerstate",entity.gascerstate);
                        bundle.putInt("safeState",entity.safeState);
                        bundle.putInt("presState",entity.presState);
                        startActivity(AddCarActivity.class,bundle);
                    }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String string = SharedPreferencesUtil.readString("userData");
        // Gson returns null for a null string, so missing user data leaves bussDataBean null and
        // membertype at 0.
        bussDataBean = gson.fromJson(string,UserBean.BussDataBean.class);
        if(bussDataBean!=null){
            membertype = bussDataBean.getMembertype();
        }
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list and status reflect changes made in AddCarActivity or
        // AuthInformationActivity.
        if(membertype==0){
            showvechilelist(false);
        }else{
            getVehicleGascerInfo(false);
        }
        selectInfo(false);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MyCarAdapter(this,mDataList);
        adapter.type=1;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_m_certification;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 车辆列表（membertype为0时）
     * @param isLoad 是否显示加载框
     */
    private void showvechilelist(boolean isLoad){
        VehicleRequest request = new VehicleRequest();
        ((VehicleDao) createRequestData).showvechilelist(this, isLoad, request, new RxNetCallback<List<VehicleEntity>>() {
            @Override
            public void onSuccess(List<VehicleEntity> dataList) {
                // The list is cleared before the null check, so a null result also drops the old
                // items and shows the empty view.
                mDataList.clear();
                if(dataList!=null){
                    mDataList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    if(mDataList.size()<=0){
                         if(null_data!=null){
                             null_data.setVisibility(View.VISIBLE);
                             recyclerView.setVisibility(View.GONE);
                         }
                    }else{
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(null_data!=null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
            // Failures show the error message and leave the previous list on screen.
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
     * 车辆列表（其他会员类型）
     * @param isLoad 是否显示加载框
     */
    private void getVehicleGascerInfo(boolean isLoad){
        VehicleRequest request = new VehicleRequest();
        ((VehicleDao) createRequestData).getVehicleGascerInfo(this, isLoad, request, new RxNetCallback<List<VehicleEntity>>() {
            @Override
            public void onSuccess(List<VehicleEntity> dataList) {
                // Same list and empty-view handling as showvechilelist, only with another
                // endpoint.
                mDataList.clear();
                if(dataList!=null){
                    mDataList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    if(mDataList.size()<=0){
                        if(null_data!=null){
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else{
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(null_data!=null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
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
     * 查询实名认证信息
     * @param isLoad 是否显示加载框
     */
    private void selectInfo(boolean isLoad){
        RealNameRequest request = new RealNameRequest();
        memberDao.selectInfo(this, isLoad, request, new RxNetCallback<RealNameEntity>() {
            @Override
            public void onSuccess(RealNameEntity info) {
                if(info!=null){
                    // Empty name or ID number show the placeholder text instead of a blank field,
                    // and a null info leaves all three labels unchanged.
                    if(!TextUtils.isEmpty(info.realName)){
                        tv_name.setText(info.realName);
                    }else{
                        tv_name.setText("未完善");
                    }

                    if(!TextUtils.isEmpty(info.idCardNo)){
                        tv_idcode.setText(info.idCardNo);
                    }else{
                        tv_idcode.setText("未完善");
                    }

                    // Status 0 shows the prompt to go and verify, and 2 shows the rejected label.
                    // Any other value, such as 1, shows the verified label.
                    if(info.status==0){
                        tv_renz.setText("去认证>>");
                    }else if(info.status==2){
                        tv_renz.setText("审核不通过>>");
                    }else{
                        tv_renz.setText("已认证>>");
                    }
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

}

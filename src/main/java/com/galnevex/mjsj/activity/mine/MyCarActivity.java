/*
 * Shows the user's vehicles in a list and reloads them from VehicleDao on each onResume and on
 * each pull-to-refresh. It also handles row actions reported by MyCarAdapter. The callback's
 * position value chooses the action: 0 asks for confirmation and then deletes the vehicle, 1 opens
 * AddCarActivity with the vehicle's fields, and 2 asks for confirmation and then makes it the
 * default vehicle. A successful delete or default change triggers a reload without the loading
 * indicator, so the list shows what the server returns rather than a local edit. mDataList is
 * shared with the adapter, so it is changed in place and the adapter is notified.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.MyCarAdapter;
import com.galnevex.mjsj.bean.entity.VehicleEntity;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.VehicleRequest;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyCarActivity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MyCarAdapter adapter;
    /**
     * The adapter is given this same instance, so it must be cleared and refilled, never
     * reassigned.
     */
    private List<VehicleEntity> mDataList = new ArrayList<>();

    /**
     * Only builds the list here; the first load happens in onResume. The adapter created here is
     * used in initListener, which must run afterwards.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the loading indicator on every resume, including the return from
        // AddCarActivity, so added or edited vehicles appear.
        showvechilelist(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCarAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false because the swipe layout already shows its own refresh spinner.
                showvechilelist(false);
            }
        });
        // position here is an action code sent by the adapter, not a row index.
        adapter.setVehicleClickListener(new MyCarAdapter.VehicleClickListener() {
            @Override
            public void onButtonClick(final int position,final VehicleEntity entity) {
                if (position==0){
                    Utils.showDialog(MyCarActivity.this, "操作提示", "确定删除车辆(" + entity.license + ")", "确定", "取消", new OnCusDialogInterface() {
                        @Override
                        public void onConfirmClick() {
                            delvechile(entity.veNum);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }else if (position==1){
                    // The row's license, veNum and five int states go under string keys, which the
                    // receiving screen must read with the same names.
                    Bundle bundle = new Bundle();
                    bundle.putString("license", entity.license);
                    bundle.putString("veNum", entity.veNum);
                    bundle.putInt("fuelType", entity.veFuelType);
                    bundle.putInt("vlState", entity.vlState);
                    bundle.putInt("gascerstate", entity.gascerstate);
                    bundle.putInt("safeState", entity.safeState);
                    bundle.putInt("presState", entity.presState);
                    startActivity(AddCarActivity.class,bundle);
                }else if (position==2){
                    Utils.showDialog(MyCarActivity.this, "操作提示", "确定修改(" + entity.license + ")为默认车辆吗?", "确定", "取消", new OnCusDialogInterface() {
                        @Override
                        public void onConfirmClick() {
                            modvdef(entity.veNum);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }
            }
        });
        // btnActive is not a bound field, so it is looked up directly; it opens AddCarActivity
        // with no Bundle, unlike the edit path.
        findViewById(R.id.btnActive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddCarActivity.class);
            }
        });
    }

    /**
     * showloading is passed to the DAO: true on resume, false for refreshes and for reloads after
     * a change.
     */
    private void showvechilelist(boolean showloading) {
        VehicleRequest request = new VehicleRequest();
        ((VehicleDao) createRequestData).showvechilelist(this, showloading, request, new RxNetCallback<List<VehicleEntity>>() {
            @Override
            public void onSuccess(List<VehicleEntity> models) {
                // The refresh spinner is stopped on success, failure and error alike.
                swipeRefreshLayout.setRefreshing(false);
                // Cleared before the null check, so a null response also empties mDataList.
                mDataList.clear();
                if (models != null) {
                    mDataList.addAll(models);
                    adapter.notifyDataSetChanged();
                    // An empty result shows the null_data placeholder and hides the list; a
                    // non-empty one does the reverse.
                    if (mDataList.size() <= 0) {
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            // Failures leave the previous rows on screen and show no message, unlike delete and
            // set-default.
            @Override
            public void onFail(String msg, String code) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(ApiException e) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Deletes by veNum with the DAO's loading indicator on; the later reload passes false so it
     * does not show a second one.
     */
    private void delvechile(String veNum) {
        VehicleRequest request = new VehicleRequest();
        request.veNum = veNum;
        ((VehicleDao) createRequestData).delvechile(this, true, request, new RxNetCallback<List<VehicleEntity>>() {
            @Override
            public void onSuccess(List<VehicleEntity> models) {
                showvechilelist(false);
            }

            @Override
            public void onFail(String msg, String code) {
                // A toast appears only when the server sends a non-empty message; otherwise the
                // failure is silent.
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
     * Sets the given vehicle as the default; on success the list is reloaded so the new default is
     * shown.
     */
    private void modvdef(String veNum) {
        VehicleRequest request = new VehicleRequest();
        request.veNum = veNum;
        ((VehicleDao) createRequestData).modvdef(this, true, request, new RxNetCallback<List<VehicleEntity>>() {
            @Override
            public void onSuccess(List<VehicleEntity> models) {
                showvechilelist(false);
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
    public int setLayoutResID() {
        return R.layout.activity_m_car;
    }

    /**
     * The three requests cast createRequestData to VehicleDao, which only works because this
     * method returns one.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new VehicleDao();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

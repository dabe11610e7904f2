/*
 * Shows the member's coin balance passed in through the intent, a list of coin records fetched
 * from MallDao, and a tip about expiring coins fetched by a second request. initData sets the
 * balance text, builds the list around mDataList, then fires both requests. The two requests are
 * independent and each updates only its own views. The adapter holds the same list object as
 * mDataList, so record updates are made in place on that list and followed by
 * notifyDataSetChanged.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.CoinRecordAdapter;
import com.galnevex.mjsj.bean.entity.TaskItemEntity;
import com.galnevex.mjsj.net.Site.response.CoinrecordsReq;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import java.util.ArrayList;
import java.util.List;

public class CoinDetailActivity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private CoinRecordAdapter adapter;
    @BindView(R.id.tv_mscoin)
    TextView tv_mscoin;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.tv_mscoin_tip)
    TextView tv_mscoin_tip;
    /**
     * CoinRecordAdapter receives this list by reference. It must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<CoinrecordsReq.Coinrecord> mDataList = new ArrayList<>();
    /**
     * Defaults to empty, so tv_mscoin shows blank text when the intent carries no "mscoin" extra.
     */
    private String mscoin ="";

    @Override
    public int setLayoutResID() {
        return R.layout.activity_coin_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getIntent().getSerializableExtra("mscoin")!=null){
            mscoin= getIntent().getStringExtra("mscoin");
        }

        tv_mscoin.setText(mscoin);
        // The adapter must exist before getCoinRecord runs, because its success callback calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        getCoinRecord();
        getMemberClearCoin();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new CoinRecordAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    private void getMemberClearCoin() {
        // The cast relies on createRequestData being the MallDao that onCreateRequestData returns.
        MallDao requestData = (MallDao) createRequestData;
        requestData.getMemberClearCoin(this, new RxNetCallback<TaskItemEntity>(){
            @Override
            public void onSuccess(TaskItemEntity entity) {

                // Hidden first so the tip appears only when ccoin is non-empty and getDoubleumber
                // returns more than zero. An empty ccoin, for example, keeps it hidden.
                tv_mscoin_tip.setVisibility(View.GONE);
                if(entity!=null && !TextUtils.isEmpty(entity.ccoin) && CharacterOperationUtils.getDoubleumber(entity.ccoin)>0){
                    tv_mscoin_tip.setText(entity.ccoin+"加币即将到期");
                    tv_mscoin_tip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String code, String msg) {

                // Any failure leaves the tip hidden instead of showing stale text.
                tv_mscoin_tip.setVisibility(View.GONE);
            }

            @Override
            public void onError(ApiException e) {

                tv_mscoin_tip.setVisibility(View.GONE);
            }
        });

    }


    private void getCoinRecord() {
        MallDao requestData = (MallDao) createRequestData;
        requestData.getCoinRecord(this, true , new RxNetCallback<CoinrecordsReq>(){
            @Override
            public void onSuccess(CoinrecordsReq req) {
                // A null response, a null list or an empty list shows the empty-state layout and
                // hides the list. mDataList is left as it was.
                if(req==null || req.coinrecords==null || req.coinrecords.size()<=0){
                    if(null_data!=null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                else if(req!=null && req.coinrecords!=null && req.coinrecords.size()>0){
                    // The request carries no page parameter, so each success replaces the whole
                    // list rather than appending to it.
                    mDataList.clear();
                    mDataList.addAll(req.coinrecords);
                    adapter.notifyDataSetChanged();

                    if( req.coinrecords.size()<=0 ){
                        if(null_data!=null){
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    else{
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Errors and failures change nothing on screen. The list and the empty state keep
            // their current visibility.
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MallDao();
    }
}

/*
 * Shows the user's card pack as a list and opens the charge records for a tapped card. initData
 * sets up the RecyclerView with an adapter over mDataList, then requests page 1 with ten items
 * through MemberDao. The success callback refills the shared list, notifies the adapter, and
 * switches between the list and the null_data view.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.CardpackageAdapter;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs:  卡包*/
public class CardHolderActivity extends RvBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private CardpackageAdapter adapter;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    /**
     * Sent as the request's current page. Nothing shown changes it, so every request asks for page
     * 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The same list is handed to the adapter and read by the click handler, so both see each
     * load's changes.
     */
    private List<EvaEntity> mDataList = new ArrayList<>();
    private String type;

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before the first response arrives, since onSuccess calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        myCardPack(true,false);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_card_holder;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardpackageAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Passes the tapped card's acid and sname to MyChargeRecordActivity, looked up by
                // position in mDataList.
                Bundle bundle=new Bundle();
                bundle.putString("acid",mDataList.get(position).acid);
                bundle.putString("sname",mDataList.get(position).sname);
                startActivity(MyChargeRecordActivity.class,bundle);

            }
        });
    }



    /**
     * 卡包
     */
    private void myCardPack(boolean isRefresh,boolean isLoad) {
        SiteRequest request = new SiteRequest();
        request.current = pageIndex;
        request.size = pageSize;
        ((MemberDao) createRequestData).myCardPack(this, isLoad, request, new RxNetCallback<List<EvaEntity>>() {
            @Override
            public void onSuccess(List<EvaEntity> data) {
                if (data != null) {
                    // A refresh replaces the list. Otherwise new items are appended to it.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(data);
                    adapter.notifyDataSetChanged();
                    // An empty list after the merge shows null_data in place of the list.
                    if (mDataList.size() <= 0) {
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }else{
                    // A null response shows the empty view but leaves mDataList as it was.
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                completeRefresh(isRefresh);
            }
            @Override
            public void onFail(String code, String msg) {
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                completeRefresh(isRefresh);
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void completeRefresh(boolean refresh) {

    }

}

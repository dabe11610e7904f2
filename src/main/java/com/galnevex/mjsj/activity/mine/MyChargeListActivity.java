/*
 * Lists the user's top-up cards page by page in a pull-to-refresh list, lets the user tick cards
 * whose status is 0, and then either activates every ticked card or sends exactly one ticked card
 * to TranseferActivity. Paging state (pageIndex, pageSize) is shared by the first load, refresh,
 * load-more, the activation callback and the UpLoadEvent handler. Each of these sets or advances
 * pageIndex before calling rechargeCard, which rolls it back when a load-more fails. The activity
 * registers on EventBus in initData and unregisters in onDestroy. initListener sets a click
 * listener on the adapter, so initRecyclerView must run before it.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.A517Adapter;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;
import com.galnevex.mjsj.net.card.response.WyqReq;
import com.galnevex.mjsj.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择转让手充列表
 */

public class MyChargeListActivity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 1-based index of the last page requested. Refresh paths reset it to 1, and load-more
     * increments it before the request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Rows from every loaded page build up here. Each row's isCheck flag holds the user's
     * selection until a reload clears the list.
     */
    private List<WyqReq.Discardlist> mDataList = new ArrayList<>();
    private A517Adapter adapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRecyclerView();
        // The first load replaces the list (isUp true) and shows the progress indicator, unlike
        // later refreshes.
        rechargeCard(true, true);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_charge_list;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mDataList, and the list is then changed in place, with
        // notifyDataSetChanged called after each change.
        adapter = new A517Adapter(this, mDataList);
        adapter.type = 1;
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state set by an earlier last page, so load-more works
                // again after the list is reloaded.
                smartRefreshLayout.setNoMoreData(false);
                rechargeCard(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request. onFail and onError step it back so the same page is
                // asked for again on the next pull.
                pageIndex++;
                rechargeCard(false, false);
            }
        });

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on rows whose status is not 0 are ignored. The loop flips only the tapped
                // row, so several rows can be ticked at once.
                if(mDataList.get(position).status == 0){
                    for(int i = 0 ;i < mDataList.size() ; i++){
                        if(i == position){
                            mDataList.get(i).isCheck = !mDataList.get(i).isCheck ;
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 充值手充列表
     */
    private void rechargeCard(boolean isUp, boolean isProgress) {
        CardRequest cardRequest = new CardRequest();
        cardRequest.current = pageIndex;
        cardRequest.size = pageSize;
        ((CardDao) createRequestData).rechargeCard(this, isProgress, cardRequest, new RxNetCallback<CardReq>() {
            @Override
            public void onSuccess(CardReq cardReq) {
                // A null response shows the empty view and leaves mDataList as it was.
                if (cardReq != null) {
                    // A refresh replaces the list, and a load-more appends to it.
                    if (isUp) {
                        mDataList.clear();
                    }
                    if (cardReq.records != null) {
                        // Closes load-more once the pages fetched cover the total. With pageSize
                        // 10, pageIndex 2 and total 15, 20 >= 15 ends it. With total 25 it stays
                        // open for page 3.
                        if (pageIndex * pageSize >= cardReq.total) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(cardReq.records);
                    }
                    adapter.notifyDataSetChanged();

                    // An empty list after the update hides the RecyclerView and shows the
                    // null_data placeholder.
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

                // Runs on every success path, so the refresh or load-more animation always stops.
                completeRefresh(isUp);
            }

            @Override
            public void onFail(String code, String msg) {
                // Only a load-more steps back. A refresh keeps pageIndex at 1.
                if (!isUp) {
                    pageIndex--;
                }
                completeRefresh(isUp);
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }

                if (!isUp) {
                    pageIndex--;
                }
                completeRefresh(isUp);
            }
        });
    }


    private void completeRefresh(boolean isUp) {
        // Returns when smartRefreshLayout is null, which it is after the view binding's unbind,
        // because network callbacks can still arrive.
        if (smartRefreshLayout == null) return;

        if (isUp) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new CardDao();
    }

    @OnClick({R.id.btnActive, R.id.btnzhuangrang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnActive:
                // Gathers the ids of every ticked card across all loaded pages for a single
                // activation request.
                List<Integer> cardList = new ArrayList<>();
                for (int i = 0 ; i < mDataList.size() ;i++){
                    if(mDataList.get(i).isCheck){
                        cardList.add(mDataList.get(i).id);
                    }
                }

                // With nothing ticked, a dialog asks the user to choose a card and no request is
                // sent.
                if(cardList.size() == 0){
                    Utils.showDialog(MyChargeListActivity.this, "", "您还未选择充值卡，请选择充值卡",
                            "确定", "", null);
                }else{
                    activationCard(cardList);
                }


                break;
            case R.id.btnzhuangrang:
                // A transfer needs exactly one ticked card: none gives the choose-a-card dialog,
                // and more than one gives the no-batch dialog.
                List<WyqReq.Discardlist> list = new ArrayList<>();
                for (int i = 0 ; i < mDataList.size() ;i++){
                    LogUtils.e("jsh" , "cardno:"+mDataList.get(i).cardno);
                    LogUtils.e("jsh" , "cardno:"+mDataList.get(i).id);
                    if(mDataList.get(i).isCheck){
                        list.add(mDataList.get(i));
                    }
                }

                if(list.size() == 0){
                    Utils.showDialog(MyChargeListActivity.this, "", "您还未选择充值卡，请选择充值卡",
                            "确定", "", null);
                }else{
                    if(list.size()>1){
                        Utils.showDialog(MyChargeListActivity.this, "", " 您只能选择一张充值卡进行转让,不能批量操作",
                                "确定", "", null);
                    }else{
                        Bundle bundle = new Bundle();
                        LogUtils.e("jsh" , "id:"+list.get(0).id);
                        LogUtils.e("jsh" , "cardno:"+list.get(0).cardno);
                        // Every value is sent as a string. The id is turned into text by
                        // concatenation under the key "id", next to "name" and "cardNo".
                        bundle.putString("id", list.get(0).id+"");
                        bundle.putString("name", list.get(0).name);
                        bundle.putString("cardNo", list.get(0).cardno);
                        startActivity(TranseferActivity.class, bundle);
                    }

                }

                break;
        }
    }


    /**
     * 激活充值卡
     */
    private void activationCard(List<Integer> cardList) {
        CardRequest cardRequest = new CardRequest();
        cardRequest.cardList = cardList;

        ((CardDao) createRequestData).activationCard(this, cardRequest, new RxNetCallback<CardReq>() {
            @Override
            public void onSuccess(CardReq s) {
                ToastUtil.showShort("激活成功");
                // After activation the list reloads from page 1, so the activated cards show their
                // new state and earlier ticks are dropped.
                smartRefreshLayout.setNoMoreData(false);
                pageIndex = 1;
                rechargeCard(true,false);
            }

            @Override
            public void onFail(String code, String msg) {
                // Failure shows the code argument, not msg, and only when it is non-empty.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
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
     * 刷新充值卡列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(UpLoadEvent event) {
        // An UpLoadEvent delivered on the main thread triggers the same full reload from page 1 as
        // a pull-to-refresh.
        pageIndex = 1;
        smartRefreshLayout.setNoMoreData(false);
        rechargeCard(true,false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering pairs with the registration in initData, so this activity gets no
        // UpLoadEvent after it is destroyed. onDisposed is called on the CardDao only inside this
        // check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            ((CardDao) createRequestData).onDisposed();
        }
    }
}

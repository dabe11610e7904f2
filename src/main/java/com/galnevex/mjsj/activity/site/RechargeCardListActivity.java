/*
 * Shows a searchable, pull-to-refresh list of recharge cards fetched through CardDao, and opens
 * the purchase screen for a tapped card. initData builds the adapter over mDataList before the
 * first fetch, so each later response only has to refill that list and notify the adapter.
 * Startup, swipe refresh and the search tap all go through getRechargedata, which sends the
 * current search box text as the name filter.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.RechargeCardListAdapter;
import com.galnevex.mjsj.bean.entity.CardEntity;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;

import java.util.ArrayList;
import java.util.List;

public class RechargeCardListActivity extends RvBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String id;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never reassigned,
     * and the adapter is notified after each refill.
     */
    private List<CardEntity> mDataList = new ArrayList<>();
    private RechargeCardListAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before the first fetch, because onSuccess calls
        // adapter.notifyDataSetChanged().
        initRecyclerView();
        getRechargedata();
    }
    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRechargedata();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRechargedata();
            }
        });
    }


    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeCardListAdapter(this, mDataList, new RechargeCardListAdapter.BuyClickListener() {
            @Override
            public void onButtonNavClick(int position, CardEntity item) {
                Bundle b = new Bundle();
                // The tapped CardEntity is passed on as a Serializable under the key "mode".
                b.putSerializable("mode",item);
                startActivity(RechargeCardBuyActivity.class,b);
            }
        });
        recyclerView.setAdapter(adapter);
    }




    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returns the DAO type that the cast in getRechargedata expects.
        return new CardDao();
    }
    private void getRechargedata() {
        CardRequest req = new CardRequest();
        // An empty search box sends an empty name, both at startup and on refresh, unless text has
        // been typed.
        req.name = et_search.getText().toString();
        ((CardDao) createRequestData).getRechargedata(this, true,req, new RxNetCallback<CardReq>() {
            @Override
            public void onSuccess(CardReq cardReq) {
                // A null response leaves the current list on screen. A non-null one replaces the
                // whole list, so results never pile up across searches.
                if(cardReq != null) {
                    mDataList.clear();
                    mDataList.addAll(cardReq.list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors only show a toast, and the list keeps its previous contents.
                if (!TextUtils.isEmpty(e.getMessage()))
                    ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onFail(String code, String message) {
                // The toast shows the failure code, not the message; an empty code shows nothing.
                if (!TextUtils.isEmpty(code))
                    ToastUtil.showShort(code);
            }
        });
    }


    @Override
    public int setLayoutResID() {
        return R.layout.activity_recharge_card_list;
    }
}

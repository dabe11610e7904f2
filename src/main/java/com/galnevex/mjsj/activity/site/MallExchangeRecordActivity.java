/*
 * Shows the user's exchange records in a list, with an empty-state panel when there is nothing to
 * show. initData sets an adapter over mDataList and then loads through MallDao, and
 * pull-to-refresh loads again. The callback gives non-empty data to the adapter and shows the
 * list. An empty result, a failure or an error hides the list and shows null_data instead.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.MallExchangeRecordAdapter;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.net.mall.MallDao;

import java.util.ArrayList;
import java.util.List;

public class MallExchangeRecordActivity extends RvBaseActivity {

  @BindView(R.id.recyclerView)
  XRecyclerView recyclerView;

  private MallExchangeRecordAdapter adapter;
  /**
   * The adapter is given this list when it is created, and later results reach it through
   * adapter.setData.
   */
  private List<ShopEntity> mDataList = new ArrayList<ShopEntity>();

  @BindView(R.id.null_data)
  LinearLayout null_data;

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  @Override
  public int setLayoutResID() {
    return R.layout.activity_mall_exchange_record;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    initRecyclerView();
    // The first load passes true and a pull-to-refresh passes false. The flag goes straight to
    // MallDao.
    loadcoinexchangerecord_v3(true);
  }

  @Override
  public BaseRequestDao onCreateRequestData() {
    return new MallDao();
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MallExchangeRecordAdapter(this, mDataList);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void initListener() {
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        loadcoinexchangerecord_v3(false);
        // The spinner is cleared as soon as the request is sent, not when the reply arrives.
        swipeRefreshLayout.setRefreshing(false);//进度圈
      }
    });
  }

  private void loadcoinexchangerecord_v3(final boolean flag) {
    ((MallDao) createRequestData).loadcoinexchangerecord_v3(this, flag, new RxNetCallback<List<ShopEntity>>() {
      @Override
      public void onSuccess(List<ShopEntity> data) {
        // A null list and an empty list both count as no data.
        if (data != null && data.size() > 0) {
          adapter.setData(data);
          null_data.setVisibility(View.GONE);
          recyclerView.setVisibility(View.VISIBLE);
        } else {
          // null_data becomes null once the bindings are cleared, so this skips the view changes
          // then.
          if (null_data != null) {
            null_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onFail(String code, String msg) {
        // Failures and errors both just show the empty state. No message is displayed.
        if (null_data != null) {
          null_data.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(ApiException e) {
        if (null_data != null) {
          null_data.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
        }
      }
    });
  }
}

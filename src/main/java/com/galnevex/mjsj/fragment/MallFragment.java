/*
 * Shows a two-column grid of mall items fetched through MallDao. A tap opens MallDetailActivity
 * directly, except for gifttype 4 items limited to certain site types, which first go through a
 * confirmation dialog. Filter type and order field come from the fragment arguments, while the
 * search name and coordinates live in static fields shared by every instance. Each successful load
 * clears mDataList, refills it from the response, and switches between the grid and the empty
 * view. EventBus events of type 0 and 1 trigger a reload, and a pull-to-refresh reload also posts
 * the returned coin value as a type -2 event.
 */
package com.galnevex.mjsj.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.site.MallDetailActivity;
import com.galnevex.mjsj.adapter.ShopAdapter;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.MallTypeEvent;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.net.mall.request.MallRequest;
import com.galnevex.mjsj.net.mall.response.JbShopReq;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallFragment extends RvBaseFragment implements ExitDialog.DialogButtonClickListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ShopAdapter adapter;

    /**
     * Static, so a name set through a type 1 event carries over to every MallFragment instance and
     * to all later loads.
     */
    public static String name;
    public String orderField;
    public String orderDirection;
    public String gifttype;
    /**
     * The coordinates are static and only read here when a request is built; nothing in this class
     * assigns them.
     */
    public static String longitude;
    public static String latitude;

    /**
     * Backing list handed to ShopAdapter; it is cleared and refilled on every successful load.
     */
    private List<ShopEntity> mDataList = new ArrayList<>();


    @Override
    public int setLayoutResID() {
        return R.layout.fragment_mall;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The arguments must be set before this runs; filterType becomes the gifttype sent with
        // every request.
        gifttype = getArguments().getString("filterType");
        orderField = getArguments().getString("orderField");
        LogUtils.e("jsh", "gifttype:" + gifttype);
        initRecyclerView();

        // The initial load is not a refresh, so it posts no coin event.
        getCommodityList(false, false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShopAdapter(getActivity(), mDataList, new ShopAdapter.ShopClickListener() {
            @Override
            public void onButtonNavClick(int position, ShopEntity item) {

                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId() + "");
                bundle.putString("identifier", item.identifier);

                // Only gifttype 4 items whose managementModel is non-empty and not "-1" need
                // confirmation; every other item opens the detail page with both id and
                // identifier.
                if (item.getGifttype() == 4 && !TextUtils.isEmpty(item.managementModel) && !"-1".equals(item.managementModel)) {
                    LogUtils.e("jsh", "mode：" + item.getGifttype());
                    // This default label is overwritten in both branches below.
                    String bindText = "自营站点";
                    // For a comma list, recognised codes 1 to 4 are joined with the enumeration
                    // mark and unknown codes are skipped. For example, "1,3" gives the first and
                    // third labels joined, and "5,9" gives an empty label.
                    if (item.managementModel.contains(",")) {
                        String[] split = item.managementModel.split(",");
                        bindText = "";
                        for (String str : split) {
                            if ("1".equals(str)) {
                                bindText = bindText + (bindText.isEmpty() ? "" : "、") + "自营站点";
                            } else if ("2".equals(str)) {
                                bindText = bindText + (bindText.isEmpty() ? "" : "、") + "联盟站点";
                            } else if ("3".equals(str)) {
                                bindText = bindText + (bindText.isEmpty() ? "" : "、") + "合作站点";
                            } else if ("4".equals(str)) {
                                bindText = bindText + (bindText.isEmpty() ? "" : "、") + "未签约站点";
                            }
                        }
                    } else {
                        // A single unrecognised code leaves the label empty, so the dialog text
                        // has nothing between its two parts.
                        if ("1".equals(item.managementModel)) {
                            bindText = "自营站点";
                        } else if ("2".equals(item.managementModel)) {
                            bindText = "联盟站点";
                        } else if ("3".equals(item.managementModel)) {
                            bindText = "合作站点";
                        } else if ("4".equals(item.managementModel)) {
                            bindText = "未签约站点";
                        } else {
                            bindText = "";
                        }
                    }

                    // The dialog carries the item id as an int, and confirming leads to
                    // onConfirmDialogButtonClick, which passes no identifier to the detail page.
                    new ExitDialog(getActivity(), "当前优惠券仅限" + bindText + "使用，是否确认兑换?", Integer.parseInt(item.getId() + "")).showDialog(MallFragment.this::onConfirmDialogButtonClick);
                } else {
                    startActivity(com.galnevex.mjsj.activity.site.MallDetailActivity.class, bundle);
                }

            }
        });
        recyclerView.setAdapter(adapter);
        // Whole-item taps repeat the routing of the button callback above, but only after the
        // position resolves to a non-null model.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ShopEntity item = adapter.getModle(position);

                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId() + "");
                    bundle.putString("identifier", item.identifier);

                    LogUtils.e("jsh", "managementModel：" + item.managementModel);//1:自营站点  2:联盟站点 3:合作站点 4:未签约站点

                    if (item.getGifttype() == 4 && !TextUtils.isEmpty(item.managementModel) && !"-1".equals(item.managementModel)) {
                        LogUtils.e("jsh", "mode：" + item.getGifttype());
                        String bindText = "自营站点";
                        if (item.managementModel.contains(",")) {
                            String[] split = item.managementModel.split(",");
                            bindText = "";
                            for (String str : split) {
                                if ("1".equals(str)) {
                                    bindText = bindText + (bindText.isEmpty() ? "" : "、") + "自营站点";
                                } else if ("2".equals(str)) {
                                    bindText = bindText + (bindText.isEmpty() ? "" : "、") + "联盟站点";
                                } else if ("3".equals(str)) {
                                    bindText = bindText + (bindText.isEmpty() ? "" : "、") + "合作站点";
                                } else if ("4".equals(str)) {
                                    bindText = bindText + (bindText.isEmpty() ? "" : "、") + "未签约站点";
                                }
                            }
                        } else {
                            if ("1".equals(item.managementModel)) {
                                bindText = "自营站点";
                            } else if ("2".equals(item.managementModel)) {
                                bindText = "联盟站点";
                            } else if ("3".equals(item.managementModel)) {
                                bindText = "合作站点";
                            } else if ("4".equals(item.managementModel)) {
                                bindText = "未签约站点";
                            } else {
                                bindText = "";
                            }
                        }

                        new ExitDialog(getActivity(), "当前优惠券仅限" + bindText + "使用，是否确认兑换?", Integer.parseInt(item.getId() + "")).showDialog(MallFragment.this::onConfirmDialogButtonClick);
                    } else {
                        startActivity(com.galnevex.mjsj.activity.site.MallDetailActivity.class, bundle);
                    }
                }

            }
        });
    }

    // 自定义 Swipe 手势刷新

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh load is what makes a successful response post the coin event.
                getCommodityList(true, false);
                // The spinner is stopped as soon as the request is issued, not when its callback
                // runs.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Loads the commodity list; agaIn is passed on to the request as its second argument.
     *
     * @param isRefresh
     */
    private void getCommodityList(final boolean isRefresh, final boolean agaIn) {

        // Re-read from shared preferences on every load, so the stored value, not any earlier
        // assignment to this field, is what the request sends.
        orderDirection = SharedPreferencesUtil.readString("orderDirection");

        // name, latitude and longitude come from the static fields, while gifttype and orderField
        // come from the arguments.
        MallRequest request = new MallRequest();
        request.name = name;
        request.gifttype = gifttype;
        request.orderField = orderField;
        request.orderDirection = orderDirection;
        request.latitude = latitude;
        request.longitude = longitude;

        ((MallDao) createRequestData).getCommodityList(getActivity(), agaIn, request, new RxNetCallback<JbShopReq>() {
            // Errors and failures are ignored, which leaves the current list and view visibility
            // unchanged.
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(JbShopReq data) {
                if (data != null) {
                    // Cleared before refilling, so each response replaces the shown items rather
                    // than appending to them.
                    mDataList.clear();

                    if (isRefresh) {
                        // onRefershEvent below ignores type -2, so only other subscribers act on
                        // this coin value.
                        EventBus.getDefault().post(new MallTypeEvent(-2, data.coin));
                    }

                    if (data.commodities != null && data.commodities.size() > 0) {
                        mDataList.addAll(data.commodities);
                        adapter.notifyDataSetChanged();
                    }

                    if (mDataList.size() <= 0) {
                        // null_data becomes null once the view bindings are cleared, so this check
                        // keeps a late response from touching a destroyed view.
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null body shows the empty view without clearing the list.
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the fragment stops receiving events once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(MallTypeEvent event) {
        // Type 0 replaces orderDirection and type 1 replaces the shared static name, each followed
        // by a non-refresh reload; any other type, including the -2 posted above, is ignored.
        if (event.type == 0) {
            orderDirection = event.param;
            getCommodityList(false, false);
        } else if (event.type == 1) {
            name = event.param;
            getCommodityList(false, false);
        }
    }


    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MallDao();
    }

    @Override
    public void onConfirmDialogButtonClick(boolean ok, int id) {
        // Cancelling does nothing; confirming opens the detail page with only the id.
        if (ok) {
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + id);
            startActivity(com.galnevex.mjsj.activity.site.MallDetailActivity.class, bundle);
        }
    }
}

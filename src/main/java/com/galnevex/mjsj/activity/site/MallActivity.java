/*
 * Shows a two-column grid of shop items fetched through MallDao and sends a tap on an item, or on
 * its button, to the detail screen. Both tap paths follow one rule. An item with gift type 4 and a
 * managementModel that is neither empty nor "-1" first opens an ExitDialog listing the labels for
 * its codes. Only the dialog's confirm callback then opens the detail screen with that item's id.
 * Every other item opens the detail screen directly. initData must build the adapter before the
 * first fetch, because the fetch callback writes into it.
 */
package com.galnevex.mjsj.activity.site;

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
import com.bg.baseutillib.view.TitleBarView;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.ShopAdapter;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.net.mall.MallDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the ExitDialog listener, so the confirmation for a restricted item comes back here
 * carrying the item id.
 */
public class MallActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {


    /**
     * Created in initRecyclerView; the success callback of getCommodList dereferences it, so it
     * must exist before any fetch.
     */
    private ShopAdapter adapter;

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Given to the adapter at construction as its initial, empty list; later results are passed to
     * adapter.setData rather than added here.
     */
    private List<ShopEntity> mDataList = new ArrayList<>();


    @Override
    public int setLayoutResID() {
        return R.layout.activity_mall;
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the list with showProgress false, so no progress
                // indicator is requested for this reload.
                getCommodList(false);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The title bar's right text opens the exchange record screen.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MallExchangeRecordActivity.class);
            }
        });
    }


    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MallDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // Order matters: initRecyclerView creates the adapter that the success callback of
        // getCommodList fills, and the first load asks for a progress indicator.
        getCommodList(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ShopAdapter(MallActivity.this, mDataList, new ShopAdapter.ShopClickListener() {
            @Override
            public void onButtonNavClick(int position, ShopEntity shopEntity) {
                Bundle bundle = new Bundle();
                // The id is stored as a string built from whatever getId returns;
                // MallDetailActivity reads it back with getStringExtra under the same key.
                bundle.putString("id", "" + shopEntity.getId());
                LogUtils.e("jsh", "managementModel：" + shopEntity.managementModel);
                // Restricted items (gift type 4 with a managementModel that is neither empty nor
                // "-1") must be confirmed in a dialog before navigation; any other item falls
                // through to the direct navigation at the end.
                if (shopEntity.getGifttype() == 4 && !TextUtils.isEmpty(shopEntity.managementModel) && !"-1".equals(shopEntity.managementModel)) {
                    LogUtils.e("jsh", "mode：" + shopEntity.getGifttype());
                    String str;
                    // Comma list: each part from 1 to 4 appends its label, with 、 between labels,
                    // and unknown parts are skipped. Example: "1,3" yields the label for 1, then
                    // 、, then the label for 3, while "5,9" yields an empty string.
                    if (shopEntity.managementModel.contains(",")) {
                        String[] array = shopEntity.managementModel.split(",");
                        str = "";
                        for (String str1 : array) {
                            if ("1".equals(str1)) {
                                str += (str.isEmpty() ? "" : "、") + "自营站点";
                            } else if ("2".equals(str1)) {
                                str += (str.isEmpty() ? "" : "、") + "联盟站点";
                            } else if ("3".equals(str1)) {
                                str += (str.isEmpty() ? "" : "、") + "合作站点";
                            } else if ("4".equals(str1)) {
                                str += (str.isEmpty() ? "" : "、") + "未签约站点";
                            }
                        }
                    } else {
                        // Single code: 1 to 4 each map to one label, and anything else gives an
                        // empty label.
                        String mode = shopEntity.managementModel;
                        if ("1".equals(mode)) {
                            str = "自营站点";
                        } else if ("2".equals(mode)) {
                            str = "联盟站点";
                        } else if ("3".equals(mode)) {
                            str = "合作站点";
                        } else if ("4".equals(mode)) {
                            str = "未签约站点";
                        } else {
                            str = "";
                        }
                    }
                    // The id goes in as an int, so getId must print as a whole number within int
                    // range or parseInt throws NumberFormatException; the dialog reports back
                    // through onConfirmDialogButtonClick.
                    ExitDialog dialog = new ExitDialog(MallActivity.this,
                            "当前优惠券仅限" + str + "使用，是否确认兑换?", Integer.parseInt("" + shopEntity.getId()));
                    dialog.showDialog(MallActivity.this);
                    // Navigation waits for the dialog's confirm callback.
                    return;
                }
                startActivity(MallDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        // Whole-item taps apply the same restriction rule and the same labels as the button
        // callback above.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // If getModle yields null for the position, the tap does nothing.
                ShopEntity item = adapter.getModle(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + item.getId());
                    LogUtils.e("jsh", "managementModel：" + item.managementModel);
                    if (item.getGifttype() == 4 && !TextUtils.isEmpty(item.managementModel) && !"-1".equals(item.managementModel)) {
                        LogUtils.e("jsh", "mode：" + item.getGifttype());
                        String str;
                        if (item.managementModel.contains(",")) {
                            String[] array = item.managementModel.split(",");
                            str = "";
                            for (String str1 : array) {
                                if ("1".equals(str1)) {
                                    str += (str.isEmpty() ? "" : "、") + "自营站点";
                                } else if ("2".equals(str1)) {
                                    str += (str.isEmpty() ? "" : "、") + "联盟站点";
                                } else if ("3".equals(str1)) {
                                    str += (str.isEmpty() ? "" : "、") + "合作站点";
                                } else if ("4".equals(str1)) {
                                    str += (str.isEmpty() ? "" : "、") + "未签约站点";
                                }
                            }
                        } else {
                            String mode = item.managementModel;
                            if ("1".equals(mode)) {
                                str = "自营站点";
                            } else if ("2".equals(mode)) {
                                str = "联盟站点";
                            } else if ("3".equals(mode)) {
                                str = "合作站点";
                            } else if ("4".equals(mode)) {
                                str = "未签约站点";
                            } else {
                                str = "";
                            }
                        }
                        ExitDialog dialog = new ExitDialog(MallActivity.this,
                                "当前优惠券仅限" + str + "使用，是否确认兑换?", Integer.parseInt("" + item.getId()));
                        dialog.showDialog(MallActivity.this);
                        return;
                    }
                    startActivity(MallDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Fetches the item list with the activity as context. On success a non-empty list is handed to
     * the adapter, while a null or empty result leaves the items already shown. Errors and
     * failures produce no visible reaction.
     */
    private void getCommodList(boolean showProgress) {
        ((MallDao) createRequestData).getCommodList(this, showProgress, new RxNetCallback<List<ShopEntity>>() {
            @Override
            public void onSuccess(List<ShopEntity> listBaseBean) {
                if (listBaseBean != null && listBaseBean.size() > 0) {
                    adapter.setData(listBaseBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onConfirmDialogButtonClick(boolean isConfirmed, int id) {
        // Only a confirmation opens the detail screen; the id is turned back into the same string
        // form the direct path uses.
        if (isConfirmed) {
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + id);
            startActivity(MallDetailActivity.class, bundle);
        }
    }
}

/*
 * Shows one station's discount-card offers, lets the user pick an offer and a quantity, and places
 * and pays for the order through CardDao. initData reads an optional identifier and calls
 * wyqactivity, which fills the list and header from the first offer and records any unpaid order.
 * Item clicks, the +/- buttons and the quantity text watcher share num, limit and discountValue to
 * keep the price text current. On commit, a pending unpaidOrder opens DiscardDialog, and its
 * answer pays or cancels that order. Otherwise wyqCreateOrder runs and then calls wyqactivity
 * again with isPay true to open PayOrderActivity.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.A517Adapter;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.dialog.DiscardDialog;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;
import com.galnevex.mjsj.net.card.response.WyqReq;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DiscardDialog.DialogButtonClickListener so the unpaid-order dialog can report its
 * answer through onConfirmDialogButtonClick.
 */
public class Site517Activity extends RvBaseActivity implements DiscardDialog.DialogButtonClickListener {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    private A517Adapter adapter;
    //联网请求的时候用logisticsId
    private String sid;
    /**
     * cardTypeId, assignmentId and logisticsId, like sid above, are copied as strings from the
     * selected offer and sent by wyqCreateOrder.
     */
    private String cardTypeId;
    private String assignmentId;
    private String logisticsId;
    private String orderNo;
    private String inviteCode;
    private String amountPrice;
    private String discountValue;
    private String identifier;
    @BindView(R.id.tv_site_name)
    TextView tv_sname;
    @BindView(R.id.tv_limitNum)
    TextView tv_limitNum;
    @BindView(R.id.tv_residue)
    TextView tv_residue;
    @BindView(R.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_num)
    EditText tv_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * num is the chosen quantity and starts at 1. limit is the selected offer's limitNum, the
     * upper bound that the +/- buttons and the text watcher enforce.
     */
    private int num = 1, limit;
    /**
     * Set from every wyqactivity reply and cleared after a successful cancel; while it is
     * non-null, commit shows DiscardDialog instead of creating a new order.
     */
    private OrderEntity unpaidOrder;

    /**
     * Backing list handed to A517Adapter in initRecyclerView; the item click handler reads and
     * flags its entries by position.
     */
    private List<WyqReq.Discardlist> mDataList = new ArrayList<>();
    private boolean modalName = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra is read only when present, so identifier otherwise stays null and is sent that
        // way in the list request.
        if (getIntent().getSerializableExtra("identifier") != null) {
            identifier = getIntent().getStringExtra("identifier");
        }
        // The adapter is created here because the reply to wyqactivity calls adapter.setData on
        // it.
        initRecyclerView();
        // First load redraws the screen with no pay step, so the null req is never read.
        wyqactivity(true, false, null);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Single selection: every entry is unchecked before the clicked one is checked,
                // and then the whole list redraws.
                for (WyqReq.Discardlist hview : mDataList) {
                    hview.isCheck = false;
                }
                mDataList.get(postion).isCheck = true;
                adapter.notifyDataSetChanged();
                tv_limitNum.setText(mDataList.get(postion).limitNum + "张");
                limit = mDataList.get(postion).limitNum;
                // Remaining stock is totalNum minus salesNum. For example, 100 total and 37 sold
                // shows 仅剩63张.
                tv_residue.setText("仅剩" + (mDataList.get(postion).totalNum - mDataList.get(postion).salesNum) + "张");
                tv_cardtype.setText(mDataList.get(postion).cardTypeName);
                tv_desc.setText(mDataList.get(postion).name);
                String des = mDataList.get(postion).descr;
                // Removes every "<br>" marker from the description; null or empty text passes
                // through unchanged.
                if (!TextUtils.isEmpty(des) && des.contains("<br>")) {
                    des = mDataList.get(postion).descr.replace("<br>", "");
                }
                tv_desc1.setText(des);
                sid = mDataList.get(postion).sid + "";
                cardTypeId = mDataList.get(postion).cardTypeId + "";
                assignmentId = mDataList.get(postion).assignmentId + "";
                logisticsId = mDataList.get(postion).logisticsId + "";
                discountValue = mDataList.get(postion).discountValue;
                // Switching offers resets the quantity to 1, and this setText also fires the text
                // watcher, which reapplies the new limit.
                num = 1;
                tv_num.setText(num + "");
                amountPrice = CharacterOperationUtils.getRmbMultiplyStr(num + "", discountValue);
                tv_price.setText(amountPrice + "元");
            }
        });

        tv_num.addTextChangedListener(new TextWatcher() {

            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls below. A typed value is
                // forced back to 1 when it is 0 or less and limit is above 0, and down to limit
                // when above it.
                int tem = CharacterOperationUtils.geIntNumber(s.toString());
                LogUtils.e("jsh", "tem:" + tem);
                if (tem <= 0 && limit > 0) {
                    num = 1;
                    tv_num.setText("1");
                } else if (tem > limit) {
                    ToastUtil.showShort("不能超过限购数量");
                    tv_num.setText(limit + "");
                    num = limit;
                } else {
                    num = tem;
                }
                // Every branch ends here, so the price follows the final num; during a rewrite
                // this runs in the nested call and again after it returns.
                amountPrice = CharacterOperationUtils.getRmbMultiplyStr(num + "", discountValue);
                tv_price.setText(amountPrice + "元");
            }
        });
    }

    @OnClick({R.id.iv_add, R.id.iv_subtact, R.id.btnCommit, R.id.tv_order_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // When num equals limit this check passes and num becomes limit + 1, but the
                // setText below fires the watcher, which shows the toast and brings num back to
                // limit.
                if (num > limit) {
                    ToastUtil.showShort("不能超过限购数量");
                    return;
                }
                num += 1;
                tv_num.setText(num + "");
                amountPrice = CharacterOperationUtils.getRmbMultiplyStr(num + "", discountValue);
                tv_price.setText(amountPrice + "元");
                break;
            case R.id.iv_subtact:
                // This button never takes the quantity below 1.
                if (num <= 1) {
                    ToastUtil.showShort("已经是最低数目");
                    return;
                }
                num -= 1;
                LogUtils.e("jsh", "num:" + num);
                tv_num.setText(num + "");
                amountPrice = CharacterOperationUtils.getRmbMultiplyStr(num + "", discountValue);
                tv_price.setText(amountPrice + "元");
                break;
            case R.id.btnCommit:
                // A pending order must be paid or cancelled first. The dialog reports back through
                // onConfirmDialogButtonClick, with this activity as its listener.
                if (unpaidOrder != null) {
                    DiscardDialog discardDialog = new DiscardDialog(this, unpaidOrder, 1);
                    discardDialog.showDialog(this::onConfirmDialogButtonClick);
                } else {
                    wyqCreateOrder();
                }
                break;
            case R.id.tv_order_list:
                startActivity(List517Activity.class);
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new A517Adapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new CardDao();
    }

    //接口：活动列表及未支付订单
    private void wyqactivity(boolean isRefresh, boolean isPay, CardReq req) {
        // Only identifier is sent. isRefresh redraws the station header and the offer list. isPay
        // is used after wyqCreateOrder and opens payment with req's orderNo, payType and
        // payChannel plus the unpaid order's payAmount. req is read only when isPay is true.
        CardRequest cardRequest = new CardRequest();
        cardRequest.identifier = identifier;
        ((CardDao) createRequestData).wyqactivity(this, cardRequest, new RxNetCallback<WyqReq>() {
            @Override
            public void onSuccess(WyqReq wyqReq) {
                if (wyqReq != null) {
                    // Stored on every reply, including a plain refresh, so a later commit knows
                    // whether an order is pending.
                    unpaidOrder = wyqReq.unpaidOrder;
                    // Payment opens only if the server reports an unpaid order, since that order
                    // supplies the amount passed on.
                    if (isPay && unpaidOrder != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", req.orderNo);
                        bundle.putInt("payType", req.payType);
                        bundle.putInt("payChannel", req.payChannel);
                        bundle.putString("paymoney", unpaidOrder.payAmount);
                        bundle.putString("type", "517");
                        startActivity(PayOrderActivity.class, bundle);
                    }
                    if (isRefresh) {
                        if (wyqReq.gzStation != null) {
                            tv_sname.setText("所属气站：" + wyqReq.gzStation.sname);
                        }

                        if (wyqReq.discardlist != null && wyqReq.discardlist.size() > 0) {
                            // The first offer starts selected and fills the header the same way an
                            // item click does, except that num is not reset and discountValue is
                            // shown directly as the price.
                            wyqReq.discardlist.get(0).isCheck = true;
                            adapter.setData(wyqReq.discardlist);
                            tv_limitNum.setText(wyqReq.discardlist.get(0).limitNum + "张");
                            limit = wyqReq.discardlist.get(0).limitNum;
                            tv_residue.setText("仅剩" + (wyqReq.discardlist.get(0).totalNum - wyqReq.discardlist.get(0).salesNum) + "张");
                            tv_cardtype.setText(wyqReq.discardlist.get(0).cardTypeName);
                            tv_desc.setText(wyqReq.discardlist.get(0).name);
                            String des = wyqReq.discardlist.get(0).descr;
                            if (!TextUtils.isEmpty(des) && des.contains("<br>")) {
                                des = wyqReq.discardlist.get(0).descr.replace("<br>", "");
                            }
                            tv_desc1.setText(des);
                            sid = wyqReq.discardlist.get(0).sid + "";
                            cardTypeId = wyqReq.discardlist.get(0).cardTypeId + "";
                            assignmentId = wyqReq.discardlist.get(0).assignmentId + "";
                            logisticsId = wyqReq.discardlist.get(0).logisticsId + "";
                            discountValue = wyqReq.discardlist.get(0).discountValue;
                            tv_price.setText(discountValue + "元");
                            ll_bottom.setVisibility(View.VISIBLE);
                            ll_top.setVisibility(View.VISIBLE);
                            null_data.setVisibility(View.GONE);
                        } else {
                            // A missing or empty list hides both purchase panels and shows the
                            // empty view.
                            ll_bottom.setVisibility(View.GONE);
                            ll_top.setVisibility(View.GONE);
                            null_data.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onFail(String code, String msg) {
                // A failure is shown as a toast of the code string when it is non-empty; msg is
                // not displayed.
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


    //接口：取消订单
    private void wyqCloseOrder() {
        CardRequest cardRequest = new CardRequest();
        // Needs unpaidOrder to be set, which the commit path checks before it opens the dialog
        // that leads here.
        cardRequest.orderNo = unpaidOrder.orderNo;
        ((CardDao) createRequestData).wyqCloseOrder(this, cardRequest, new RxNetCallback<WyqReq>() {
            @Override
            public void onSuccess(WyqReq wyqReq) {
                // Clearing the pending order lets the next commit create a new one; the list is
                // not reloaded.
                unpaidOrder = null;
                ToastUtil.showShort("取消成功");
            }

            @Override
            public void onFail(String code, String msg) {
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

    //接口：支付
    private void wyqSelectPayType() {
        // Sends an empty request; the reply supplies only payType and payChannel, and the order
        // number and amount come from unpaidOrder.
        CardRequest cardRequest = new CardRequest();
        ((CardDao) createRequestData).wyqSelectPayType(this, cardRequest, new RxNetCallback<CardReq>() {
            @Override
            public void onSuccess(CardReq req) {
                // Needs both the reply and a pending order, since the order number and amount are
                // read from unpaidOrder.
                if (req != null && unpaidOrder != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", unpaidOrder.orderNo);
                    bundle.putInt("payType", req.payType);
                    bundle.putInt("payChannel", req.payChannel);
                    bundle.putString("type", "517");
                    bundle.putString("paymoney", unpaidOrder.payAmount);
                    startActivity(PayOrderActivity.class, bundle);
                }
            }

            @Override
            public void onFail(String code, String msg) {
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

    //接口：创建订单
    private void wyqCreateOrder() {
        CardRequest cardRequest = new CardRequest();
        cardRequest.sid = sid;
        cardRequest.cardTypeId = cardTypeId;
        // The quantity is read from the text field, which the watcher keeps within limit, not from
        // num.
        cardRequest.num = tv_num.getText().toString();
        cardRequest.assignmentId = assignmentId;
        cardRequest.logisticsId = logisticsId;
        // inviteCode is always sent empty.
        cardRequest.inviteCode = "";

        ((CardDao) createRequestData).wyqCreateOrder(this, cardRequest, new RxNetCallback<CardReq>() {
            @Override
            public void onSuccess(CardReq req) {
                if (req != null) {
                    // The reply carries orderNo and the pay fields. wyqactivity runs again without
                    // redrawing the list, to fetch the new unpaid order for its payAmount before
                    // payment opens.
                    wyqactivity(false, true, req);
                }
            }

            @Override
            public void onFail(String code, String msg) {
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

    @Override
    public void onConfirmDialogButtonClick(boolean is_confirm, int param) {
        // true pays the pending order and false cancels it; param is not used here.
        if (is_confirm) {
            wyqSelectPayType();
        } else {
            wyqCloseOrder();
        }
    }

    @Override
    public int setLayoutResID() {
        // Layout that holds every view id bound by Site517Activity_ViewBinding.
        return R.layout.activity_site517;
    }

}

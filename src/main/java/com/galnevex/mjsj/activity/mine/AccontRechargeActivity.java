/*
 * Loads one offer's recharge plans, lets the user pick exactly one, and turns the pick into a
 * recharge order that PayOrderActivity pays. rechargeDeposit fills mDataList, the list the adapter
 * shows, and stores the offer code and payment settings that the order and the payment screen
 * need, so an order is only meaningful after that reply. The screen registers on EventBus in
 * initData and closes on RechargeEvent.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.site.PayOrderActivity;
import com.galnevex.mjsj.adapter.RechargeAdapter;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.event.RechargeEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.RechargeReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Tops up the account balance: shows the recharge plans of an offer (extra "gcode", the scanned
 * offer; none means the default one), makes a recharge order for the chosen plan and pays it on
 * PayOrderActivity (type "recharge"), which posts a RechargeEvent once paid.
 */
public class AccontRechargeActivity extends RvBaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Starts as the intent extra, possibly null, and is replaced by the code in the plan reply, so
     * the order names the offer actually shown.
     */
    private String gcode;
    /**
     * payChannel and payType stay 0 until the plan reply arrives and are only passed on to
     * PayOrderActivity.
     */
    private int payChannel;
    private int payType;
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<RechargeReq.GrouponRules> mDataList = new ArrayList<>();
    private RechargeAdapter adapter;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_accont_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded because EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        gcode = getIntent().getStringExtra("gcode");
        // Plans are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RechargeAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        rechargeDeposit();
    }

    @Override
    public void initListener() {
        // Plans are single-choice.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping position 2 of four plans leaves only index 2 checked, so at most one
                // plan stays chosen.
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).isCheck = i == position;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }

    @OnClick(R.id.btnRecharge)
    public void onViewClicked(View view) {
        // Takes the last checked plan; with the single choice kept in initListener, that is the
        // only one.
        RechargeReq.GrouponRules chosen = null;
        for (RechargeReq.GrouponRules rule : mDataList) {
            if (rule.isCheck) {
                chosen = rule;
            }
        }
        // Also reached when no plans came back at all.
        if (chosen == null) {
            ToastUtil.showShort("请选择充值金额");
            return;
        }
        rechargeDepositOrder(chosen);
    }

    private void rechargeDeposit() {
        SiteRequest request = new SiteRequest();
        request.gcode = gcode;
        ((MemberDao) createRequestData).rechargeDeposit(this, true, request, new RxNetCallback<RechargeReq>() {
            @Override
            public void onSuccess(RechargeReq rechargeReq) {
                // With no offer the list stays as it was, and gcode and the payment settings keep
                // their old values.
                if (rechargeReq == null || rechargeReq.grouponset == null) {
                    return;
                }
                payChannel = rechargeReq.payChannel;
                payType = rechargeReq.payType;
                gcode = rechargeReq.grouponset.gcode;
                tv_name.setText(rechargeReq.grouponset.name);
                tv_detail.setText(rechargeReq.grouponset.detail);
                // Cleared before refilling, so a repeated load does not list the plans twice.
                mDataList.clear();
                if (rechargeReq.grouponset.grouponRules != null) {
                    mDataList.addAll(rechargeReq.grouponset.grouponRules);
                }
                // The first plan is preselected, so a tap on recharge works without choosing.
                if (!mDataList.isEmpty()) {
                    mDataList.get(0).isCheck = true;
                }
                adapter.notifyDataSetChanged();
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

    private void rechargeDepositOrder(RechargeReq.GrouponRules rule) {
        OrderRequest request = new OrderRequest();
        request.gcode = gcode;
        // Both the gas fee and the real fee are the plan's minfee; the amount to pay comes back in
        // the order as payAmount.
        request.gasfee = rule.minfee;
        request.realFee = rule.minfee;
        ((MemberDao) createRequestData).rechargeDepositOrder(this, true, request, "提交中", new RxNetCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity order) {
                if (order == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "recharge");
                bundle.putString("orderNo", order.orderNo);
                // All values but the two payment ints go in as strings; the numeric id becomes one
                // by appending an empty string.
                bundle.putString("orderId", order.id + "");
                bundle.putString("paymoney", order.payAmount);
                bundle.putInt("payChannel", payChannel);
                bundle.putInt("payType", payType);
                startActivity(PayOrderActivity.class, bundle);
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

    /**
     * The recharge was paid: this screen is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(RechargeEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps a later RechargeEvent from reaching a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

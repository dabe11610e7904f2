/*
 * Loads one group-buy order by number through OrderDao and fills the screen from the reply: the
 * order's name, state, amount, count, number and dates, then one inflated row per coupon. initData
 * picks the number from the extras and starts the request. show runs only on a non-null reply, and
 * the two static helpers turn the numeric order and coupon states into labels.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.response.GroupOrderReq;

/**
 * A group-buy order (extras "orderId", "orderNo"): what was bought, how it stands and was paid,
 * and the coupons it gave.
 */
public class TgOrderDetailActivity extends RvBaseActivity {

    @BindView(R.id.tv_couponName)
    TextView tv_couponName;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_purchaseTime)
    TextView tv_purchaseTime;
    @BindView(R.id.tv_expireTime)
    TextView tv_expireTime;
    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;

    /**
     * Set once in initData and sent with the detail request.
     */
    private String orderNo;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_tg_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        // The detail path is keyed by the order number, as activityTG/closeOrder is.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderId");
        }
        // The request starts as soon as the key is known; a failure only shows a toast message and
        // leaves the screen unfilled.
        getOrderDetail();
    }

    @Override
    public void initListener() {
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // createRequestData is this OrderDao, cast back in getOrderDetail.
        return new OrderDao();
    }

    private void getOrderDetail() {
        ((OrderDao) createRequestData).getOrderDetail(this, true, orderNo, new RxNetCallback<GroupOrderReq>() {
            @Override
            public void onSuccess(GroupOrderReq groupOrderReq) {
                if (groupOrderReq != null) {
                    show(groupOrderReq);
                }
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

    private void show(GroupOrderReq req) {
        OrderEntity order = req.order;
        // Without an order the header keeps its layout text, while the coupon rows are still
        // rebuilt.
        if (order != null) {
            tv_couponName.setText(order.couponName);
            tv_status.setText(statusText(order.status));
            // The amount is joined as text, so whatever it converts to follows the ¥ sign with no
            // extra formatting.
            tv_payAmount.setText("¥" + order.payAmount);
            tv_num.setText("数量：" + order.num);
            tv_orderNo.setText("订单号：" + order.orderNo);
            tv_purchaseTime.setText("购买时间：" + order.purchaseTime);
            tv_expireTime.setText("有效期至：" + order.expireTime);
        }
        // Rows are cleared first, so showing a second reply replaces the coupons instead of
        // appending to them.
        ll_coupons.removeAllViews();
        if (req.orderCoupons != null) {
            for (GroupBuyEntity coupon : req.orderCoupons) {
                // Inflating against ll_coupons without attaching gives the row that parent's
                // layout params; addView then attaches it once.
                View row = LayoutInflater.from(this).inflate(R.layout.tg_order_coupon_item, ll_coupons, false);
                ((TextView) row.findViewById(R.id.tv_couponSn)).setText(coupon.couponSn);
                ((TextView) row.findViewById(R.id.tv_couponState)).setText(couponStateText(coupon.couponState));
                ll_coupons.addView(row);
            }
        }
    }

    /** Order states as the order list shows them. */
    private static String statusText(int status) {
        // Unknown codes yield an empty label: for example, status 4 reads as 已部分退款 and 7 reads as
        // blank.
        switch (status) {
            case 0:
                return "待使用";
            case 1:
                return "已部分使用";
            case 2:
                return "已全部使用";
            case 3:
                return "过期已退款";
            case 4:
                return "已部分退款";
            case 5:
                return "已全部退款";
            case 6:
                return "退款申请中(待审核)";
            default:
                return "";
        }
    }

    /** Coupon states as the coupon detail shows them. */
    private static String couponStateText(int state) {
        // Coupons follow the same scheme: 1 reads as 已使用, and any code outside 0 to 3 gives an
        // empty string.
        switch (state) {
            case 0:
                return "待使用";
            case 1:
                return "已使用";
            case 2:
                return "已作废";
            case 3:
                return "已过期";
            default:
                return "";
        }
    }
}

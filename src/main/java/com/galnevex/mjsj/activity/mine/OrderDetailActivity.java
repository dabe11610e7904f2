/*
 * Shows the details of one order in one of two layouts, chosen by the intent's type extra. Type 1
 * fetches the order by id through OrderDao and fills ll_order. Any other type fills ll_hqt from an
 * OrderEntity passed in the intent, with no network call. getOrder casts the inherited
 * createRequestData to OrderDao, so it relies on that field holding the object onCreateRequestData
 * returns.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

public class OrderDetailActivity extends RvBaseActivity {

    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_license)
    TextView tv_license;
    @BindView(R.id.tv_hexiao)
    TextView tv_hexiao;
    @BindView(R.id.tv_gasnum)
    TextView tv_gasnum;
    @BindView(R.id.tv_gasvolume)
    TextView tv_gasvolume;
    @BindView(R.id.tv_payments)
    TextView tv_payments;
    @BindView(R.id.tv_trade_time)
    TextView tv_trade_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.re_applyrefund)
    RelativeLayout re_applyrefund;
    @BindView(R.id.tv_applyrefund)
    TextView tv_applyrefund;
    @BindView(R.id.tv_refundtype)
    TextView tv_refundtype;
    @BindView(R.id.tv_realrefund)
    TextView tv_realrefund;
    @BindView(R.id.re_refund)
    RelativeLayout re_refund;
    @BindView(R.id.tv_preferential)
    TextView tv_preferential;
    @BindView(R.id.tv_couponfee)
    TextView tv_couponfee;
    @BindView(R.id.re_couponfee)
    RelativeLayout re_couponfee;
    @BindView(R.id.tv_gasfee)
    TextView tv_gasfee;
    @BindView(R.id.re_gasfee)
    RelativeLayout re_gasfee;
    @BindView(R.id.tv_acfee)
    TextView tv_acfee;
    @BindView(R.id.re_acfee)
    RelativeLayout re_acfee;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_shopprice)
    TextView tv_shopprice;
    @BindView(R.id.tv_kg)
    TextView tv_kg;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_wxpay)
    TextView tv_wxpay;
    @BindView(R.id.tv_orderdate)
    TextView tv_orderdate;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_station)
    TextView tv_station;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.re_activity)
    RelativeLayout re_activity;
    @BindView(R.id.tv_orderpay)
    TextView tv_orderpay;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_hqt)
    LinearLayout ll_hqt;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;
    @BindView(R.id.tv_purchaseTime)
    TextView tv_purchaseTime;
    @BindView(R.id.tv_expireTime)
    TextView tv_expireTime;
    @BindView(R.id.tv_purchaseQuantity)
    TextView tv_purchaseQuantity;
    @BindView(R.id.tv_couponName)
    TextView tv_couponName;
    @BindView(R.id.re_wxLogistics)
    RelativeLayout re_wxLogistics;
    @BindView(R.id.tv_wxLogistics)
    TextView tv_wxLogistics;
    /**
     * Used only on the type 1 path, as the id sent in OrderRequest.
     */
    private String orderId;
    /**
     * Defaults to 0. If the intent has an orderId extra, it becomes the type extra or 1 when that
     * is absent, so an intent with only orderId takes the network path and one without orderId
     * takes the ll_hqt path.
     */
    private int type;
    private OrderEntity orderEntity;


    @Override
    public void initData(Bundle savedInstanceState) {
        // getSerializableExtra serves as a presence check here; a String extra is Serializable, so
        // it is non-null whenever the extra was set.
        if (getIntent().getSerializableExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (getIntent().getSerializableExtra("orderId") != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        if (type == 1) {
            ll_hqt.setVisibility(View.GONE);
            ll_order.setVisibility(View.VISIBLE);
            getOrder();
        } else {
            ll_order.setVisibility(View.GONE);
            ll_hqt.setVisibility(View.VISIBLE);
            // Each value is shown as it arrives, with a unit suffix. Only the first entry of
            // hqtOrderDetailList is shown, and a null or empty list leaves those four views
            // untouched.
            if (getIntent().getSerializableExtra("orderEntity") != null) {
                orderEntity = (OrderEntity) getIntent().getSerializableExtra("orderEntity");
                if (orderEntity != null) {
                    tv_platform.setText("海气通");
                    tv_station.setText(orderEntity.sectionName);
                    tv_orderno.setText(orderEntity.orderId);
                    tv_orderpay.setText(orderEntity.alltotalAmount + "元");
                    tv_preferential.setText(orderEntity.alldiscountAmount + "元");
                    tv_wxpay.setText(orderEntity.allneedAmount + "元");
                    tv_orderdate.setText(orderEntity.gmtModified);

                    if (orderEntity.hqtOrderDetailList != null && orderEntity.hqtOrderDetailList.size() > 0) {
                        tv_shopname.setText(orderEntity.hqtOrderDetailList.get(0).commodityName);
                        tv_shopprice.setText(orderEntity.hqtOrderDetailList.get(0).price + "元");
                        tv_kg.setText(orderEntity.hqtOrderDetailList.get(0).commodityNum + "kg");
                        tv_payment.setText(orderEntity.hqtOrderDetailList.get(0).needAmount + "元");
                    }
                }
            }

        }
    }


    @Override
    public BaseRequestDao onCreateRequestData() {
        // Supplies the DAO that getOrder later casts createRequestData to.
        return new OrderDao();
    }

    private void getOrder() {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderid = orderId;
        ((OrderDao) createRequestData).getOrder(this, true, orderRequest, new RxNetCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity orderEntity) {
                if (orderEntity != null) {

                    // The logistics row is shown only when lid is non-zero and a logistics object
                    // is present, and is hidden otherwise.
                    if (orderEntity.lid != 0 && orderEntity.wxLogistics != null) {
                        re_wxLogistics.setVisibility(View.VISIBLE);
                        tv_wxLogistics.setText(orderEntity.wxLogistics.name);
                    } else {
                        re_wxLogistics.setVisibility(View.GONE);
                    }
                    if (orderEntity.member != null) {
                        tv_name.setText(orderEntity.member.getName());
                    }

                    tv_license.setText(orderEntity.license);
                    if (orderEntity.gzStation != null) {
                        tv_site_name.setText(orderEntity.gzStation.sname);
                    }
                    tv_gasnum.setText(orderEntity.gasnum + "号枪");
                    tv_gasvolume.setText(orderEntity.gasvolume + "kg");
                    tv_payments.setText(orderEntity.gasfee + "元");

                    // The redeemed row is shown only when the amount, converted through
                    // CharacterOperationUtils, is greater than 0. This code never hides it.
                    if (CharacterOperationUtils.getDoubleumber(orderEntity.redeemedAmount)
                            > 0) {
                        findViewById(R.id.re_hexiao).setVisibility(View.VISIBLE);
                        tv_hexiao.setText(orderEntity.redeemedAmount
                                + "元");
                    }
                    // The fee breakdown is filled only when lid is 0. orderacpayfee is read
                    // without a null check, so it must be non-null on this path. Each row is made
                    // visible only when its amount is positive, and rows are never hidden here.
                    if (orderEntity.lid == 0) {
                        if (CharacterOperationUtils.getDoubleumber(orderEntity.couponfee)
                                > 0) {
                            tv_couponfee.setText(CharacterOperationUtils.getDoubleumber(orderEntity.couponfee)
                                    + "元");
                            re_couponfee.setVisibility(View.VISIBLE);
                        }
                        // The activity row shows the sum of actfee and scouponfee. The sum is
                        // computed once for the test and again for the text.
                        if (CharacterOperationUtils.getRmbAdd(orderEntity.actfee, orderEntity.scouponfee)
                                > 0) {
                            tv_activity.setText(CharacterOperationUtils.getRmbAdd(orderEntity.actfee, orderEntity.scouponfee)
                                    + "元");
                            re_activity.setVisibility(View.VISIBLE);
                        }
                        if (CharacterOperationUtils.getDoubleumber(orderEntity.orderacpayfee.payfee)
                                > 0) {
                            // This row shows the raw payfee string, while the next row shows the
                            // converted acfee number.
                            tv_acfee.setText(orderEntity.orderacpayfee.payfee
                                    + "元");
                            re_acfee.setVisibility(View.VISIBLE);
                        }
                        if (CharacterOperationUtils.getDoubleumber(orderEntity.orderacpayfee.acfee)
                                > 0) {
                            tv_gasfee.setText(CharacterOperationUtils.getDoubleumber(orderEntity.orderacpayfee.acfee)
                                    + "元");
                            re_gasfee.setVisibility(View.VISIBLE);
                        }
                    }
                    tv_trade_time.setText(orderEntity.paytime);
                    // Refund rows appear only when a refund order exists and realstate is 1. The
                    // applied refund is labelled in kg and the real refund in 元.
                    if (orderEntity.wxRefundOrder != null && orderEntity.wxRefundOrder.realstate == 1) {
                        tv_applyrefund.setText(CharacterOperationUtils.getDoubleumber(orderEntity.wxRefundOrder.applyrefund)
                                + "kg");
                        re_applyrefund.setVisibility(View.VISIBLE);
                        if (orderEntity.wxRefundOrder != null) {
                            // refundtype 0 and 1 get fixed labels. Any other value leaves
                            // tv_refundtype's text unchanged while the row still becomes visible.
                            if (orderEntity.wxRefundOrder.refundtype == 0) {
                                tv_refundtype.setText("已退款");
                            } else if (orderEntity.wxRefundOrder.refundtype == 1) {
                                tv_refundtype.setText("已补扣");
                            }
                            tv_realrefund.setText(CharacterOperationUtils.getDoubleumber(orderEntity.wxRefundOrder.realrefund)
                                    + "元");
                            re_refund.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg, String result) {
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

    @Override
    public void initListener() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_order_detail;
    }


}

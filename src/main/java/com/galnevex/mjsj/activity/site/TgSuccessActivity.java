/*
 * Shows the outcome of one purchase order. initData reads the order number from the launching
 * intent, asks the server for that order's payment result, and fills the text views from the
 * reply. The activity registers on the default EventBus in initData and unregisters in onDestroy;
 * while registered, an EvaEvent closes the screen. initData also posts a PaySuccessEvent on every
 * run, whatever the request's result. The re_commit_pay view opens MyCouponActivity.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.mine.MyCouponActivity;
import com.galnevex.mjsj.event.EvaEvent;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买成功
 *
 */

public class TgSuccessActivity extends RvBaseActivity {

    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_faceValue)
    TextView tv_faceValue;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;
    @BindView(R.id.tv_gmtCreate)
    TextView tv_gmtCreate;
    @BindView(R.id.tvpaytime)
    TextView tvpaytime;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Stays null when the intent carries no orderNo extra, and the request is then sent with a
     * null order number.
     */
    private String orderNo;
    private OrderDao orderDao = new OrderDao();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_tg_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A String extra is Serializable, so a non-null result here means the orderNo string extra
        // is present.
        if (getIntent().getSerializableExtra("orderNo") != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }

        TGPayResult();

        // Posted right after the request is issued, not from its callbacks, so subscribers receive
        // it however the request ends.
        EventBus.getDefault().post(new PaySuccessEvent());
    }

    @OnClick({R.id.re_commit_pay})
    public void onViewClicked(View view) {
        // Only re_commit_pay is wired to this method by the binding, so any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.re_commit_pay:
                startActivity(MyCouponActivity.class);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * 收到 EvaEvent 后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(EvaEvent event) {
        finish();
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new OrderDao();
    }

    /**
     * Sends orderNo to the server and fills the screen only when both the reply and its record are
     * non-null. Failures and errors show just a toast.
     */
    private void TGPayResult() {
        OrderRequest request = new OrderRequest();
        request.orderNo = orderNo;
        orderDao.TGPayResult(this, true, request, new RxNetCallback<BalancePayReq>() {
            @Override
            public void onSuccess(BalancePayReq data) {
                if (data != null) {
                    if (data.record != null) {
                        tv_orderNo.setText(orderNo);
                        // Maps payStatus 0 to 3 onto the four status labels. Any other value
                        // leaves tv_status showing whatever it already had.
                        if (data.record.payStatus == 0) {
                            tv_status.setText("待支付");
                        } else if (data.record.payStatus == 1) {
                            tv_status.setText("支付中");
                        } else if (data.record.payStatus == 2) {
                            tv_status.setText("已支付");
                        } else if (data.record.payStatus == 3) {
                            tv_status.setText("已关闭");
                        }
                        // The quantity is followed by the unit 张, so a purchaseQuantity of 2 shows
                        // "2张".
                        tv_num.setText(data.record.purchaseQuantity + "张");
                        tv_faceValue.setText(CharacterOperationUtils.getDoubleumber(data.record.faceValue) + "元");
                        tv_payAmount.setText(CharacterOperationUtils.getDoubleumber(data.record.payAmount) + "元");
                        tv_gmtCreate.setText(data.record.createTime);
                        tvpaytime.setText(data.record.purchaseTime);
                        // The coupon name is written first, but the check below overwrites tv_name
                        // with the member's name whenever memberInfo is present.
                        tv_name.setText(data.record.couponName);
                    }
                    if (data.memberInfo != null) {
                        tv_name.setText(data.memberInfo.getName());
                    }
                }
            }

            @Override
            public void onFail(String msg, String code) {
                // An empty or null message shows nothing, so the screen stays with its layout text
                // and no feedback.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Uses the exception's message for the toast; a null or empty message shows
                // nothing.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

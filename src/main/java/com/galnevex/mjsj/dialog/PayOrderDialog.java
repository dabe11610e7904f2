/*
 * Builds a payment dialog that back and outside touches cannot close. It shows the coupon details
 * and keeps the chosen pay way in the payWay field, which the row handlers, showChoice and both
 * buttons share. The channel code decides which rows are visible and which is selected first. The
 * pay button only reports and leaves the dialog open, so the host must call hide itself. The
 * cancel button dismisses and reports false along with the current payWay.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevex.mjsj.R;

/**
 * Pays a group-buy order: shows the coupon, its face value and the amount, and lets the user pick
 * WeChat (payWay 1) or Alipay (payWay 2) among those payChannel allows (1 WeChat, 2 Alipay,
 * 3 both). Pay reports (true, payWay); cancel reports false, on which the host closes the order.
 */
public class PayOrderDialog {

    private Context mContext;
    private String mCouponName;
    private String mFaceValue;
    private String mPayAmount;
    private int mPayChannel;
    private int mReqCode;
    private int payWay;
    private AlertDialog dlg;

    public PayOrderDialog(Context context, String couponName, String faceValue, String payAmount, int payChannel, int reqCode) {
        mContext = context;
        mCouponName = couponName;
        mFaceValue = faceValue;
        mPayAmount = payAmount;
        mPayChannel = payChannel;
        mReqCode = reqCode;
    }

    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_order, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * .85);
        contentView.setLayoutParams(params);
        // Not cancelable, so the dialog leaves the screen only through the cancel button or
        // hide().
        dlg.setCancelable(false);
        ((TextView) contentView.findViewById(R.id.tv_couponName)).setText(mCouponName);
        ((TextView) contentView.findViewById(R.id.tv_faceValue)).setText("面值" + mFaceValue + "元");
        ((TextView) contentView.findViewById(R.id.tv_payAmount)).setText("¥" + mPayAmount);
        View reWx = contentView.findViewById(R.id.re_wx);
        View reAlipay = contentView.findViewById(R.id.re_alipay);
        final ImageView ivWx = contentView.findViewById(R.id.iv_wx_select);
        final ImageView ivAlipay = contentView.findViewById(R.id.iv_alipay_select);
        // Channel 3 shows both rows; any value other than 1, 2 or 3 hides both.
        boolean wx = mPayChannel == 1 || mPayChannel == 3;
        boolean alipay = mPayChannel == 2 || mPayChannel == 3;
        reWx.setVisibility(wx ? View.VISIBLE : View.GONE);
        reAlipay.setVisibility(alipay ? View.VISIBLE : View.GONE);
        // The first row is preselected when shown, else the second, and with neither shown payWay
        // is 0. Example: channel 2 gives wx false and alipay true, so payWay is 2.
        payWay = wx ? 1 : alipay ? 2 : 0;
        showChoice(ivWx, ivAlipay);
        reWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 1;
                showChoice(ivWx, ivAlipay);
            }
        });
        reAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 2;
                showChoice(ivWx, ivAlipay);
            }
        });
        contentView.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With payWay 0 the tap is ignored. The dialog is not dismissed here even when a
                // pay way is reported.
                if (payWay != 0) {
                    listener.onConfirmDialogButtonClick(true, payWay, mReqCode);
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // When no row was offered, payWay is 0 here, so the false flag is what tells the
                // host the order was given up.
                listener.onConfirmDialogButtonClick(false, payWay, mReqCode);
            }
        });
    }

    /**
     * Redraws both tick images from payWay: the selected row gets order_pay_s and the other
     * order_pay_n. With payWay 0, both show unselected.
     */
    private void showChoice(ImageView ivWx, ImageView ivAlipay) {
        ivWx.setImageResource(payWay == 1 ? R.mipmap.order_pay_s : R.mipmap.order_pay_n);
        ivAlipay.setImageResource(payWay == 2 ? R.mipmap.order_pay_s : R.mipmap.order_pay_n);
    }

    /** Closes the dialog (after the payment went through). */
    public void hide() {
        // Checks for null and for showing, so hide does nothing before showDialog or after the
        // cancel button has already dismissed.
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
    }

    public interface DialogButtonClickListener {
        /**
         * @param pay    true to pay, false to give the order up
         * @param payWay 1 WeChat, 2 Alipay
         */
        void onConfirmDialogButtonClick(boolean pay, int payWay, int reqCode);
    }
}

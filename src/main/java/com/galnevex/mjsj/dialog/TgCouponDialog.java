/*
 * Shows a cancelable dialog with an unpaid group-purchase order's details and confirm/cancel
 * buttons. showDialog inflates the dialog_discard layout at 85% of the screen width and copies
 * each order field into its TextView only when that field is non-empty. Empty fields keep the
 * layout's default text. Either button reports its choice with the stored request code to the
 * listener and then closes the dialog.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.OrderEntity;

public class TgCouponDialog {
    private Context mContext;
    private AlertDialog dlg = null;
    private TextView mConfirmBtn = null;
    private TextView mConfirmCancel = null;
    private TextView tvContent;
    private String mMsgStr;
    private String mMsgOk;
    private String mMsgCancel;
    private int mReqCode;
    public int type;
    public boolean isCenter;
    private View contentView;
    private OrderEntity unpaidOrder;
    private TextView tv_orderNo, tv_sname,
            tv_snametag, tv_cardTypeName, tv_num, tv_payableAmount, tv_payAmount, tv_gmtCreate;

    /**
     * unpaidOrder supplies every field shown; reqCode is echoed back in both button callbacks.
     */
    public TgCouponDialog(Context context, OrderEntity unpaidOrder, int reqCode) {
        mContext = context;
        this.unpaidOrder = unpaidOrder;
        mReqCode = reqCode;
    }


    public TgCouponDialog(Context context, String msgStr) {
        mContext = context;
        mMsgStr = msgStr;
    }

    /**
     * Builds a fresh dialog on each call; the listener receives (true, mReqCode) for confirm and
     * (false, mReqCode) for cancel.
     */
    public void showDialog(TgCouponDialog.DialogButtonClickListener listener) {
        //使用builder创建出对象
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();

        //使用inflate(int resource,ViewGroup root)
        //参数1：代表布局文件
        //参数2：view，将来会给这个view设置宽高
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_discard, null);
        //Dialog中onCreate(Bundle)的第一个方法，必须要调用Window.setContentView
        dlg.setContentView(contentView);
        //获取布局参数
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        //设置尺寸
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        // Params exist only after setContentView because the view was inflated with a null root; a
        // 1080 px screen gives 1080 * 0.85 = 918 px.
        contentView.setLayoutParams(params);
        // A back press or outside tap closes the dialog without calling the listener, so callers
        // cannot assume they will get a result.
        dlg.setCancelable(true);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_queding);
        mConfirmCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_orderNo = (TextView) contentView.findViewById(R.id.tv_orderNo);
        tv_sname = (TextView) contentView.findViewById(R.id.tv_sname);
        tv_snametag = (TextView) contentView.findViewById(R.id.tv_snametag);
        tv_cardTypeName = (TextView) contentView.findViewById(R.id.tv_cardTypeName);
        tv_num = (TextView) contentView.findViewById(R.id.tv_num);
        tv_payableAmount = (TextView) contentView.findViewById(R.id.tv_payableAmount);
        tv_payAmount = (TextView) contentView.findViewById(R.id.tv_payAmount);
        tv_gmtCreate = (TextView) contentView.findViewById(R.id.tv_gmtCreate);
        // The card-type row is hidden, so the text set into tv_cardTypeName below is not visible.
        contentView.findViewById(R.id.ll_cardTypeName).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mMsgOk)) {
            mConfirmBtn.setText("" + mMsgOk);
        }
        // Each field is written only when non-empty, so a missing value leaves the layout's
        // placeholder text rather than a blank.
        if (!TextUtils.isEmpty(unpaidOrder.orderNo)) {
            tv_orderNo.setText(unpaidOrder.orderNo);
        }
        if (!TextUtils.isEmpty(unpaidOrder.couponName)) {
            // The name label is switched to the group-purchase wording only when a coupon name
            // exists; otherwise the layout's label stays.
            tv_snametag.setText("团购名称：");
            tv_sname.setText(unpaidOrder.couponName);
        }
        if (!TextUtils.isEmpty(unpaidOrder.cardTypeName)) {
            tv_cardTypeName.setText(unpaidOrder.cardTypeName);
        }
        if (!TextUtils.isEmpty(unpaidOrder.purchaseQuantity)) {
            tv_num.setText(unpaidOrder.purchaseQuantity);
        }
        if (!TextUtils.isEmpty(unpaidOrder.payAmount)) {
            tv_payableAmount.setText(unpaidOrder.payAmount + "元");
        }

        // The same payAmount fills both the payable and the paid rows, each with the 元 suffix,
        // e.g. "25" shows as 25元 in both.
        if (!TextUtils.isEmpty(unpaidOrder.payAmount)) {
            tv_payAmount.setText(unpaidOrder.payAmount + "元");
        }

        if (!TextUtils.isEmpty(unpaidOrder.createTime)) {
            tv_gmtCreate.setText(unpaidOrder.createTime);
        }
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and the dialog closes whatever the listener
                // does.
                listener.onConfirmDialogButtonClick(true, mReqCode);
                dlg.dismiss();
            }
        });
        mConfirmCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(false, mReqCode);
                dlg.dismiss();
            }
        });
    }

    public interface DialogButtonClickListener {
        public void onConfirmDialogButtonClick(boolean getOrder, int reqCode);
    }


}

/*
 * Shows the details of an unpaid order with confirm and cancel buttons. showDialog copies each
 * non-empty text field of the OrderEntity into its own view and appends 元 to both amounts. Button
 * clicks are reported through CommitOrderTipDialog's listener interface, not the one nested here,
 * so callers implement that type. The order must come from the three-argument constructor, because
 * showDialog reads its fields directly and the string constructor leaves it null.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.OrderEntity;

/**
 * 未支付订单信息弹框
 */
public class DiscardDialog {

    private Context mContext;
    private String mMsgStr;
    private String mMsgOk;
    private String mMsgCancel;
    private int mReqCode;

    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private TextView mConfirmCancel = null;
    private TextView tv_orderNo,tv_gmtCreate,tv_payableAmount,tv_sname,tv_payAmount,tv_cardTypeName,tv_num;
    /**
     * Source of every displayed order value; it is read only inside showDialog, so changes made
     * after showing are not reflected.
     */
    private OrderEntity unpaidOrder;

    public int type;
    public boolean isCenter;

    public DiscardDialog(Context context, OrderEntity unpaidOrder,int reqCode) {
        mContext = context;
        this.unpaidOrder = unpaidOrder;
        mReqCode = reqCode;
    }

    public DiscardDialog(Context context, String str) {
        mContext = context;
        mMsgStr = str;
    }

    /**
     * 显示提示dialog
     */
    public void showDialog(final CommitOrderTipDialog.DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext,R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_discard, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * .85);
        contentView.setLayoutParams(params);
        // Cancelable, so closing with back calls neither listener branch.
        dlg.setCancelable(true);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_queding);
        mConfirmCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_orderNo = (TextView) contentView.findViewById(R.id.tv_orderNo);
        tv_sname = (TextView) contentView.findViewById(R.id.tv_sname);
        tv_cardTypeName = (TextView) contentView.findViewById(R.id.tv_cardTypeName);
        tv_num = (TextView) contentView.findViewById(R.id.tv_num);
        tv_payableAmount = (TextView) contentView.findViewById(R.id.tv_payableAmount);
        tv_payAmount = (TextView) contentView.findViewById(R.id.tv_payAmount);
        tv_gmtCreate = (TextView) contentView.findViewById(R.id.tv_gmtCreate);
        if (!TextUtils.isEmpty(mMsgOk)) {
            mConfirmBtn.setText("" + mMsgOk);
        }
        // A field that is empty keeps whatever text the layout gives its view, so the layout's
        // placeholder text is what the user sees for missing data.
        if (!TextUtils.isEmpty(unpaidOrder.orderNo)) {
            tv_orderNo.setText(unpaidOrder.orderNo);
        }
        if (!TextUtils.isEmpty(unpaidOrder.sname)) {
            tv_sname.setText(unpaidOrder.sname);
        }
        if (!TextUtils.isEmpty(unpaidOrder.cardTypeName)) {
            tv_cardTypeName.setText(unpaidOrder.cardTypeName);
        }
        if (!TextUtils.isEmpty(unpaidOrder.num)) {
            tv_num.setText(unpaidOrder.num);
        }
        if (!TextUtils.isEmpty(unpaidOrder.payableAmount)) {
            // Amounts are shown as given, with no number formatting: a payableAmount of "25.00"
            // displays as "25.00元".
            tv_payableAmount.setText(unpaidOrder.payableAmount + "元");
        }
        if (!TextUtils.isEmpty(unpaidOrder.payAmount)) {
            tv_payAmount.setText(unpaidOrder.payAmount + "元");
        }
        if (!TextUtils.isEmpty(unpaidOrder.gmtCreate)) {
            tv_gmtCreate.setText(unpaidOrder.gmtCreate);
        }


        mConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports true and cancel reports false, both with mReqCode, and each does
                // so before the dialog is dismissed.
                listener.onConfirmDialogButtonClick(true, mReqCode);
                dlg.dismiss();
            }
        });
        mConfirmCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(false, mReqCode);
                dlg.dismiss();
            }
        });

    }


    public interface DialogButtonClickListener {
        /**
         * @param isConfirm  是否是确认按钮点击
         * @param requestOde 用户向dialog传递的请求代码
         */
        void onConfirmDialogButtonClick(boolean isConfirm, int requestOde);
    }
}

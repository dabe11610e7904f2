/*
 * Shows a non-cancelable summary of an invoice's details from a Vatsinfo for the user to confirm
 * or cancel. showDialog builds the window, fills the text fields when vatsinfo is present, and
 * wires both buttons to report the choice with the stored request code before closing.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;

public class InvoiceConfirmDialog {
    private Context mContext;
    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn ;
    private TextView mCancelBtn  = null;
    private String mMsgOk;
    private String mMsgStr;
    private String mMsgCancel;
    InvoiceReq.Vatsinfo vatsinfo;
    private int mReqCode;
    public int type;
    public boolean isCenter;
    private ImageView iv_image;
    private TextView tv_type;
    private TextView tv_head;
    private TextView tv_paragraph;
    private TextView tv_money;
    private TextView tv_email;
    private TextView tv_sendtype;
    private TextView tv_remark;

    /**
     * vatsinfo may be null, in which case showDialog leaves the layout's own texts in place.
     */
    public InvoiceConfirmDialog(Context mContext, InvoiceReq.Vatsinfo vatsinfo, int reqCode) {
        this.mContext = mContext;
        this.vatsinfo = vatsinfo;
        this.mReqCode = reqCode;
    }
    /**
     * Leaves vatsinfo null and mReqCode 0, so the dialog keeps the layout's texts and reports
     * request code 0.
     */
    public InvoiceConfirmDialog(Context mContext, String msgStr) {
        this.mContext = mContext;
        this.mMsgStr = msgStr;
    }

    public interface DialogButtonClickListener {
        void onConfirmDialogButtonClick(boolean isConfirmed, int reqCode);
    }

    public void showDialog(DialogButtonClickListener listener) {
        // show() runs first so the custom layout set next replaces AlertDialog's own.
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_invoice_confirm,
                null);
        dlg.setContentView(contentView);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // 90% of screen width, e.g. a 720 px screen gives 648.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics()
                .widthPixels * 0.9);
        contentView.setLayoutParams(layoutParams);
        // Back presses and outside taps cannot close the dialog, so only the two buttons below
        // close it.
        dlg.setCancelable(false);
        mConfirmBtn = (TextView) contentView
                .findViewById(R.id.tv_sure);
        mCancelBtn = (TextView) contentView
                .findViewById(R.id.tv_cancel);
        tv_type = (TextView) contentView
                .findViewById(R.id.tv_type);
        tv_head = (TextView) contentView
                .findViewById(R.id.tv_head);
        tv_paragraph= (TextView) contentView
                .findViewById(R.id.tv_paragraph);
        tv_money = (TextView) contentView
                .findViewById(R.id.tv_money);
        tv_email = (TextView) contentView
                .findViewById(R.id.tv_email);
        tv_sendtype = (TextView) contentView
                .findViewById(R.id.tv_sendtype);
        tv_remark = (TextView) contentView
                .findViewById(R.id.tv_remark);
        if (vatsinfo != null){
            tv_type.setText(vatsinfo.typeName);
            tv_head.setText(vatsinfo.cname);
            tv_paragraph.setText(vatsinfo.taxpayerid);
            // The delivery method is the same fixed text for every invoice.
            tv_sendtype.setText("电子邮件");
            // Appends the currency unit to totalMoney as converted by string concatenation.
            tv_money.setText(vatsinfo.totalMoney+"元");
            if(TextUtils.isEmpty(vatsinfo.email)){
                tv_email.setText(vatsinfo.buyphone);
            }else if(TextUtils.isEmpty(vatsinfo.buyphone)){
                tv_email.setText(vatsinfo.email);
            }else {
                tv_email.setText(vatsinfo.email+"/"+vatsinfo.buyphone);
            }
            tv_remark.setText(vatsinfo.remark);
        }
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and the cancel button uses the same order.
                listener.onConfirmDialogButtonClick(true, mReqCode);
                dlg.dismiss();
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(false, mReqCode);
                dlg.dismiss();
            }
        });

    }
}

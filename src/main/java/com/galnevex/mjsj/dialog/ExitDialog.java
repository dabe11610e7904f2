/*
 * Shows a general two-button prompt at 80% of screen width, with an optional title, a message and
 * custom button labels. The constructor overloads fill in more of these texts in turn, and any
 * that are left empty keep the layout's text. Request code -10 turns it into a single-button
 * notice. Both buttons report through the nested listener with the request code before dismissing,
 * and the dialog is not cancelable.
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

/**
 * 提示弹框
 */
public class ExitDialog {

    private Context mContext;
    private String mMsgStr;
    private String mMsgOk;
    private String mMsgCancel;
    private String mTip;
    /**
     * Drives both the value echoed to the listener and the -10 single-button case below.
     */
    private int mReqCode;

    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private TextView mConfirmCancel = null;
    private TextView tv_tip;
    private TextView tvContent;
    private View tvLine;

    public boolean isCenter;

    public ExitDialog(Context context, String str) {
        mContext = context;
        mMsgStr = str;
    }

    public ExitDialog(Context context, String str,
                      int reqCode) {
        mContext = context;
        mMsgStr = str;
        mReqCode = reqCode;
    }

    public ExitDialog(Context context, String str, String ok,
                      String cancel, int reqCode) {
        mContext = context;
        mMsgStr = str;
        mMsgCancel = ok;
        mMsgOk = cancel;
        mReqCode = reqCode;
    }

    public ExitDialog(Context context, String tip, String str, String ok,
                      String cancel, int reqCode) {
        mContext = context;
        mMsgStr = str;
        mTip = tip;
        mMsgCancel = ok;
        mMsgOk = cancel;
        mReqCode = reqCode;
    }

    /**
     * 显示提示dialog
     */
    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext,R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_exit, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // A narrower width than the sibling dialogs: (int)(1080 * .8) = 864 px on a 1080 px
        // screen.
        params.width = (int) (dm.widthPixels * .8);
        contentView.setLayoutParams(params);
        dlg.setCancelable(false);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_queding);
        mConfirmCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);
        tvLine = contentView.findViewById(R.id.tv_line);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);

        if (!TextUtils.isEmpty(mMsgStr)) {
            tvContent.setText(mMsgStr);
        }
        // mTip is only set by the six-argument constructor, so the other overloads keep the
        // layout's title text.
        if (!TextUtils.isEmpty(mTip)) {
            tv_tip.setText(mTip);
        }
        if (!TextUtils.isEmpty(mMsgOk)) {
            mConfirmBtn.setText("" + mMsgOk);
        }
        if (!TextUtils.isEmpty(mMsgCancel)) {
            mConfirmCancel.setText("" + mMsgCancel);
        }

        // 请求码为 -10 时只显示确定按钮
        if (mReqCode == -10) {
            // The divider is hidden as well, so no separator line remains beside the lone confirm
            // button.
            mConfirmCancel.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        }

        mConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets true with the request code, -10 included, before the dialog is
                // dismissed.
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

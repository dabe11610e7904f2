/*
 * Shows a confirm/cancel prompt at 85% of screen width, with the message and confirm label taken
 * from the constructor. Each call to showDialog builds a new AlertDialog and replaces its layout
 * with the inflated view. It then binds both buttons to report back through
 * DialogButtonClickListener with the stored request code. The public type field must be set before
 * showDialog, because colors are applied only while the dialog is built. The dialog is not
 * cancelable, so the two buttons are the only way the user can close it.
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
 * 申请提示弹框
 */
public class CommitOrderTipDialog {

    private Context mContext;
    private String mMsgStr;
    private String mMsgOk;
    private String mMsgCancel;
    /**
     * Request code echoed to the listener on either click; it stays 0 when the message-only
     * constructor is used.
     */
    private int mReqCode;

    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private TextView mConfirmCancel = null;
    private TextView tvContent;

    /**
     * Only 1 and 2 are handled in showDialog; any other value keeps the layout's own colors.
     */
    public int type;//用于修改按钮和文本的颜色
    public boolean isCenter;

    public CommitOrderTipDialog(Context context, String str) {
        mContext = context;
        mMsgStr = str;
    }

    public CommitOrderTipDialog(Context context, String str, String ok,
                                int reqCode) {
        mContext = context;
        mMsgStr = str;
        mMsgOk = ok;
        mReqCode = reqCode;
    }

    /**
     * 显示提示dialog
     */
    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext,R.style.DialogStyle).create();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would otherwise replace the inflated view.
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.commit_order_dialog, null);
        dlg.setContentView(contentView);
        // Inflating with a null parent gives the view no layout params; setContentView supplies
        // them, so this read must come after it.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Example: on a 1080 px wide screen the content is (int)(1080 * .85) = 918 px wide.
        params.width = (int) (dm.widthPixels * .85);
        contentView.setLayoutParams(params);
        dlg.setCancelable(false);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_queding);
        mConfirmCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);

        // An empty or null message keeps whatever text the layout defines; the same holds for the
        // confirm label below.
        if (!TextUtils.isEmpty(mMsgStr)) {
            tvContent.setText(mMsgStr);
        }
        if (!TextUtils.isEmpty(mMsgOk)) {
            mConfirmBtn.setText("" + mMsgOk);
        }

        if (type == 1) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_33));
            mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.write));
            mConfirmBtn.setBackgroundResource(R.drawable.color_47_bg);
        } else if (type == 2) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_33));
            mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.color_f39));
        }

        mConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal and is dereferenced on click, so showDialog
                // needs a non-null listener.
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

package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevex.mjsj.R;

/**
 * Tells that a scanned plate could not be verified, with the plate and the reason, and offers two
 * ways on: the confirm button (e.g. "重新扫描") and the other one (e.g. "手动申请").
 */
public class PlateDialog {

    private Context mContext;
    private String mPlate;
    private String mFailMsg;
    private String mOkText;
    private String mCancelText;
    private int mReqCode;
    private AlertDialog dlg;

    public PlateDialog(Context context, String plate, String failMsg, String okText, String cancelText, int reqCode) {
        mContext = context;
        mPlate = plate;
        mFailMsg = failMsg;
        mOkText = okText;
        mCancelText = cancelText;
        mReqCode = reqCode;
    }

    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        // show() before setContentView, as in the other dialogs.
        dlg.show();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * .8);
        contentView.setLayoutParams(params);
        dlg.setCancelable(false);
        TextView tvTip = contentView.findViewById(R.id.tv_tip);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView btnOk = contentView.findViewById(R.id.tv_queding);
        TextView btnCancel = contentView.findViewById(R.id.tv_cancel);
        tvTip.setText(TextUtils.isEmpty(mPlate) ? "车牌识别" : mPlate);
        tvContent.setText(mFailMsg);
        if (!TextUtils.isEmpty(mOkText)) {
            btnOk.setText(mOkText);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            btnCancel.setText(mCancelText);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                listener.onConfirmDialogButtonClick(true, mReqCode);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                listener.onConfirmDialogButtonClick(false, mReqCode);
            }
        });
    }

    public interface DialogButtonClickListener {
        /**
         * @param isConfirm true for the confirm button
         * @param reqCode   the request code given to the constructor
         */
        void onConfirmDialogButtonClick(boolean isConfirm, int reqCode);
    }
}

/*
 * Shows a two-button choice built on the shared dialog_exit layout, relabelling its cancel and
 * confirm buttons as the two map apps. Each tap dismisses the dialog first, then reports the
 * choice index with the caller's request code, so one listener can serve several dialogs told
 * apart by reqCode. isConfirm is true on both taps.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevex.mjsj.R;

/**
 * Asks which map app navigates: Baidu (choice 0) or Gaode (choice 1). Back closes it without a
 * choice.
 */
public class MapDialog {

    private Context mContext;
    private int mReqCode;
    private AlertDialog dlg;

    public MapDialog(Context context, int reqCode) {
        mContext = context;
        mReqCode = reqCode;
    }

    public void showDialog(final DialogButtonClickListener listener) {
        // The dialog is shown before its content view is set, so the inflated layout replaces the
        // AlertDialog's default content.
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the screen, truncated: on a 1080-pixel-wide display the dialog gets
        // (int)(1080 * .8) = 864 pixels.
        params.width = (int) (dm.widthPixels * .8);
        contentView.setLayoutParams(params);
        dlg.setCancelable(true);
        ((TextView) contentView.findViewById(R.id.tv_tip)).setText("选择导航");
        ((TextView) contentView.findViewById(R.id.tv_content)).setText("请选择用于导航的地图");
        // The layout's cancel button becomes the first map (choice 0) and its confirm button the
        // second (choice 1).
        TextView baidu = contentView.findViewById(R.id.tv_cancel);
        TextView gaode = contentView.findViewById(R.id.tv_queding);
        baidu.setText("百度地图");
        gaode.setText("高德地图");
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                listener.onConfirmDialogButtonClick(true, 0, mReqCode);
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                listener.onConfirmDialogButtonClick(true, 1, mReqCode);
            }
        });
    }

    public interface DialogButtonClickListener {
        /**
         * @param isConfirm true when a map was chosen
         * @param mapChoice 0 Baidu, 1 Gaode
         * @param reqCode   the request code given to the constructor
         */
        void onConfirmDialogButtonClick(boolean isConfirm, int mapChoice, int reqCode);
    }
}

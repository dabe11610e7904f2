/*
 * Shows a date picker that starts at a date read from the constructor string, or at today when
 * that string is empty. It reports the first date the user changes to. There is no confirm button:
 * the picker's change listener dismisses the dialog and passes a year-month-day string with the
 * stored request code to DialogButtonClickListener. The dialog is cancelable, and cancelling it
 * calls no listener.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.baseutillib.tool.DateUtil;
import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择弹框
 */
public class DateDialog {

    private Context mContext;
    private String mMsgStr;
    private String mMsgOk;
    private String mMsgCancel;
    private int mReqCode;

    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private ImageView iv_image;

    public int type;
    public boolean isCenter;

    public DateDialog(Context context, String str) {
        mContext = context;
        mMsgStr = str;
    }

    public DateDialog(Context context, String str,
                      int reqCode) {
        mContext = context;
        mMsgStr = str;
        mReqCode = reqCode;
    }

    /**
     * 显示提示dialog
     */
    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext,R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.date_dialog, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * .85);
        contentView.setLayoutParams(params);
        dlg.setCancelable(true);

        DatePicker picker = (DatePicker) contentView.findViewById(R.id.datepicker);

        Calendar c = Calendar.getInstance();
        if (TextUtils.isEmpty(mMsgStr)) {
            // Calendar.MONTH is already zero-based, which is what DatePicker.init expects, so it
            // is passed through unchanged.
            picker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH), null);
        } else {
            LogUtils.e("jsh", "mMsgStr:" + mMsgStr);
            SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM-dd");
            // The string goes through DateUtil.getlongTime with the same pattern, and the result
            // is taken as epoch milliseconds for the Date that the year, month and day are cut
            // from.
            Date fromdate = new Date(DateUtil.getlongTime(mMsgStr,"yyyy-MM-dd"));
            String timeStamp = date1.format(fromdate);
            SimpleDateFormat date2 = new SimpleDateFormat("yyyy");
            SimpleDateFormat date3 = new SimpleDateFormat("MM");
            SimpleDateFormat date4 = new SimpleDateFormat("dd");
            String str1 = date2.format(fromdate);
            String str2 = date3.format(fromdate);
            String str3 = date4.format(fromdate);
            LogUtils.e("jsh", "str1" + str1);
            LogUtils.e("jsh", "str2" + str2);
            LogUtils.e("jsh", "str2" + str3);
            // One is subtracted because DatePicker months are zero-based: a formatted month of
            // "03" parses to 3 and is passed as 2.
            picker.init(Integer.parseInt(str1), Integer.parseInt(str2) - 1,
                    Integer.parseInt(str3), null);
        }
        picker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The callback fires on any change to year, month or day, so the first adjustment
                // closes the dialog and delivers that date.
                dlg.dismiss();
                // One is added back to the month and nothing is zero-padded: month index 2 and day
                // 5 end in "-3-5", not the two-digit form used to read mMsgStr.
                String messge = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                listener.onConfirmDialogButtonClick(messge,
                        mReqCode);
            }
        });
    }


    public interface DialogButtonClickListener {
        /**
         * @param clickType  选择的日期（年-月-日）
         * @param requestOde 用户向dialog传递的请求代码
         */
        void onConfirmDialogButtonClick(String clickType, int requestOde);
    }
}

/*
 * Builds a bottom dialog around an inflated layout and can dim the host activity's window.
 * onLayout must run first because it creates the builder and dialog that dismissPopwindow later
 * closes. The constructor's context feeds both the inflater and the dimming, where it is cast to
 * Activity.
 */
package com.galnevex.mjsj.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.capton.bd.BottomDialog;
import com.galnevex.mjsj.R;

public class ChooseGunPopwindow extends PopupWindow {
    private NumberPickerView pickerView;

    BottomDialog.Builder builder;

    BottomDialog bottomDialog;

    public Context context;

    private String currentValue = "";

    public ChooseGunPopwindow(Context context) {
        this.context = context;
    }
    /**
     * 布局
     */
    public void onLayout(String []data) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout parameters declared on the XML root are not
        // applied here.
        final View dialogContView = layoutInflater.inflate(R.layout.site_list_item, null);

        builder = new BottomDialog.Builder(context)
                .setContentView(dialogContView);
        // Each call overwrites the previous dialog reference without dismissing the old dialog.
        bottomDialog = builder.create();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The cast fails with ClassCastException for a non-Activity context; passing 0.5f, for
        // example, renders the whole window at half opacity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }
    /**
     * Call only after onLayout has built bottomDialog. The field is cleared here, so a second call
     * throws NullPointerException.
     */
    public void dismissPopwindow(){
        bottomDialog.dismiss();
        bottomDialog = null;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
    }

    private OnPopChoseListener onPopChoseListener;

    public void setOnPopChoseListener(OnPopChoseListener onPopChoseListener) {
        this.onPopChoseListener = onPopChoseListener;
    }

    public interface OnPopChoseListener {
        void OnPopChose(String goodPrice);
    }
}

/*
 * Builds its whole view in code: a vertical, centred, rounded translucent-black box holding a
 * spinner and a white message line. Outside taps never close it; whether the back key closes it is
 * left to the caller's setCancelable.
 */
package com.bg.baseutillib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a request or upload runs.
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        // This must come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, for example 40 px at density 2; the message gets half of it as its top
        // gap.
        int pad = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);

        setContentView(box);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The window background is made transparent so only the rounded box shows, not the
            // dialog's default frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}

/*
 * Builds the bar entirely in the constructor, adding the back, title and right views to this
 * RelativeLayout and then filling the two texts from the XML attributes. The texts are read from
 * the raw AttributeSet in the app namespace rather than through styled attributes, so both literal
 * strings and string resource references work. The right button is hidden when its text is empty.
 * The back button needs no setup by the host, since it finds its Activity by itself.
 */
package com.bg.baseutillib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: a back button on the left that finishes the host Activity, a centre
 * title and an optional right-hand text button. The texts come from the layout attributes
 * centerText and rightText (app namespace, declared in res/values/attrs_titlebar.xml) or from
 * {@link #setCenterText(String)}.
 */
public class TitleBarView extends RelativeLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView centerText;
    private final TextView rightText;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp rounds to the nearest pixel; for example, dp(15) at density 1.5 is 22.5 + 0.5, giving
        // 23 px.
        int pad = dp(15);
        setMinimumHeight(dp(48));

        TextView back = new TextView(context);
        back.setText("‹ 返回");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setTextColor(Color.parseColor("#333333"));
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(pad, 0, pad, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = activity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_LEFT);
        addView(back, backLp);

        centerText = new TextView(context);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerText.setTextColor(Color.parseColor("#333333"));
        centerText.setSingleLine(true);
        centerText.setEllipsize(TextUtils.TruncateAt.END);
        // The title is capped at 220 dp; beyond that it is cut with an ellipsis at the end.
        centerText.setMaxWidth(dp(220));
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(centerText, centerLp);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(Color.parseColor("#333333"));
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setPadding(pad, 0, pad, 0);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, rightLp);

        centerText.setText(attrText(attrs, "centerText"));
        CharSequence right = attrText(attrs, "rightText");
        rightText.setText(right);
        // GONE rather than INVISIBLE, so the hidden button takes neither space nor clicks.
        rightText.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        // Setting a listener does not change visibility, so on a bar without rightText the right
        // button stays hidden.
        rightText.setOnClickListener(listener);
    }

    private CharSequence attrText(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // A reference such as @string/title yields its resource id, read through getText. A
        // literal yields 0, and the raw string is used; a missing attribute gives null, shown as
        // empty.
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return res != 0 ? getContext().getText(res) : attrs.getAttributeValue(APP_NS, name);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity activity(Context c) {
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper around the Activity, until
        // an Activity turns up. If none is found, the result is null and the click does nothing.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}

/*
 * Binds the coupon list screen's tab strip, pager and search box into MyCouponActivity fields,
 * looking each one up under the given root view; unbind clears those fields again.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // The window's decor view is the lookup root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        this.target = target;

        target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SlidingTabLayout.class);
        target.viePager = Utils.findRequiredViewAsType(source, R.id.viePagerIndex, "field 'viePager'", ViewPager.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        // Clearing target first makes a second unbind call throw, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segmentTabLayout = null;
        target.viePager = null;
        target.et_search = null;
    }
}

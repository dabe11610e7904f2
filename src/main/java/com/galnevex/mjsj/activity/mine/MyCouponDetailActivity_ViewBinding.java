/*
 * Binds MyCouponDetailActivity's thirteen views to its fields under a given root and routes clicks
 * on the ll_copy row to onViewClicked. unbind nulls those fields and detaches that listener, so
 * the activity must not touch the views afterwards.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class MyCouponDetailActivity_ViewBinding implements Unbinder {
    private MyCouponDetailActivity target;

    /**
     * Keeps the ll_copy view so that unbind can remove the click listener set on it.
     */
    private View view2131296714;

    public MyCouponDetailActivity_ViewBinding(MyCouponDetailActivity target) {
        // The window's decor view is the root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener captures it.
     */
    public MyCouponDetailActivity_ViewBinding(final MyCouponDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has the
        // wrong type, so the layout must contain all thirteen views.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_couponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tv_couponmoney'", TextView.class);
        target.tv_minvolume = Utils.findRequiredViewAsType(source, R.id.tv_minvolume, "field 'tv_minvolume'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
        target.tv_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
        target.btnuse = Utils.findRequiredViewAsType(source, R.id.btnuse, "field 'btnuse'", Button.class);
        target.tv_couponmoneytag = Utils.findRequiredViewAsType(source, R.id.tv_couponmoneytag, "field 'tv_couponmoneytag'", TextView.class);
        target.tv_minvolumetag = Utils.findRequiredViewAsType(source, R.id.tv_minvolumetag, "field 'tv_minvolumetag'", TextView.class);
        target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        view2131296714 = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeat clicks in quick succession before forwarding to
        // onViewClicked.
        view2131296714.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyCouponDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_type = null;
        target.tv_date = null;
        target.tv_couponmoney = null;
        target.tv_minvolume = null;
        target.tv_detail = null;
        target.tv_use = null;
        target.tv_fanwei = null;
        target.btnuse = null;
        target.tv_couponmoneytag = null;
        target.tv_minvolumetag = null;
        target.tv_invitecode = null;
        target.iv_code = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
    }
}

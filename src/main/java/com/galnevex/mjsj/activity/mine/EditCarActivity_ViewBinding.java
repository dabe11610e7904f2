/*
 * Binds tv_plate and attaches click listeners to tv_plate and btnAdd that forward to
 * EditCarActivity.onViewClicked. The listened views are kept so unbind can detach them. The
 * listeners are DebouncingOnClickListener instances, which filter out rapid repeat clicks.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class EditCarActivity_ViewBinding implements Unbinder {
    private EditCarActivity target;

    /**
     * Held only so unbind can remove the listeners. btnAdd has no field on the activity.
     */
    private View tvPlateView;
    private View btnAddView;

    @UiThread
    public EditCarActivity_ViewBinding(EditCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCarActivity_ViewBinding(final EditCarActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tv_plate' and method 'onViewClicked'");
        // The view found once serves both as the field and as the click source. castView checks
        // that it is a TextView.
        target.tv_plate = Utils.castView(view, R.id.tv_plate, "field 'tv_plate'", TextView.class);
        tvPlateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_plate = null;

        // Removing the listeners drops their hold on the activity, which each anonymous listener
        // captures as the final target.
        tvPlateView.setOnClickListener(null);
        tvPlateView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}

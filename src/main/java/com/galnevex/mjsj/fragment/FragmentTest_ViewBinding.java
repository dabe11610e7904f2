/*
 * Connects FragmentTest's annotated fields to views in its inflated layout and sends clicks on
 * seven views to its single onViewClicked handler, which tells them apart by view id. The
 * constructor does the lookups and attaches the listeners, and unbind reverses both; each
 * clickable view is kept in its own field so its listener can be removed later.
 */
package com.galnevex.mjsj.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;
import com.youth.banner.Banner;

public class FragmentTest_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private FragmentTest target;

    /**
     * Each of these view fields keeps one clickable view so unbind can remove its listener and
     * drop the reference.
     */
    private View view2131296768;

    private View view2131296775;

    private View view2131296773;

    private View view2131296779;

    private View view2131296600;

    private View view2131296601;

    private View view2131296484;

    /**
     * Every lookup is a required one that throws if the id is absent, so the layout must contain
     * all eleven ids used here.
     */
    public FragmentTest_ViewBinding(final FragmentTest target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view before it is stored in its own
        // field.
        View view;
        target.viewBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'viewBanner'", Banner.class);
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SlidingTabLayout.class);
        target.viePager = Utils.findRequiredViewAsType(source, R.id.viePagerIndex, "field 'viePager'", ViewPager.class);
        // A plain lookup suffices because the target field is declared as View.
        target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
        view = Utils.findRequiredView(source, R.id.ll_search_site, "method 'onViewClicked'");
        view2131296768 = view;
        // The debouncing listener filters out rapid repeated clicks and forwards the rest to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_site_require, "method 'onViewClicked'");
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_site_lm, "method 'onViewClicked'");
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_site_mall, "method 'onViewClicked'");
        view2131296775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_customer, "method 'onViewClicked'");
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_msg, "method 'onViewClicked'");
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etsearch, "method 'onViewClicked'");
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling this a second time throws. Afterwards the fragment's view fields are null, so code
     * touching them after unbind must check for null.
     */
    @Override
    public void unbind() {
        FragmentTest target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBanner = null;
        target.segmentTabLayout = null;
        target.viePager = null;
        target.view_msg = null;

        // Removing each listener stops the views from holding the fragment through the anonymous
        // listeners.
        view2131296768.setOnClickListener(null);
        view2131296768 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
        view2131296775.setOnClickListener(null);
        view2131296775 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
    }
}

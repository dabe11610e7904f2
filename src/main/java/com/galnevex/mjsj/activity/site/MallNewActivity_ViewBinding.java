/*
 * Binds the views of MallNewActivity's layout into the activity's fields and routes four clickable
 * views to its onViewClicked handler. The two-argument constructor looks up each required view by
 * id, checks its type, stores it on the target, and attaches a debouncing click listener where
 * needed. The four numbered View fields keep the clickable views so that unbind can detach their
 * listeners. unbind must be called at most once: it clears the target's fields and the listeners,
 * and a second call throws.
 */
package com.galnevex.mjsj.activity.site;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class MallNewActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private MallNewActivity target;

    /**
     * This and the next three fields hold the views that get click listeners, because unbind needs
     * them to remove those listeners.
     */
    private View view2131296637;
    private View view2131296888;
    private View view2131296506;
    private View view2131296629;

    public MallNewActivity_ViewBinding(MallNewActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public MallNewActivity_ViewBinding(final MallNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not the expected class; the quoted text names the field or method in that error.
        view = Utils.findRequiredView(source, R.id.segmentTabLayout, "field 'segmentTabLayout'");
        target.segmentTabLayout = Utils.castView(view, R.id.segmentTabLayout, "field 'segmentTabLayout'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.viewpager, "field 'viePager'");
        target.viePager = Utils.castView(view, R.id.viewpager, "field 'viePager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
        // tv_mscoin is both stored as a field and made clickable, so it is the only view here that
        // is both bound and stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_mscoin, "field 'tv_mscoin' and method 'onViewClicked'");
        target.tv_mscoin = Utils.castView(view, R.id.tv_mscoin, "field 'tv_mscoin'", TextView.class);
        view2131296637 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // let through on the main thread, so rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same onViewClicked, which has to tell them
                // apart by the id of the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_title, "field 'tv_price_title'");
        target.tv_price_title = Utils.castView(view, R.id.tv_price_title, "field 'tv_price_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_price, "field 'iv_price'");
        target.iv_price = Utils.castView(view, R.id.iv_price, "field 'iv_price'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
        // tv_exchangerecord is only clicked, never stored on the activity, so it is looked up just
        // to attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_exchangerecord, "method 'onViewClicked'");
        view2131296888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coin, "method 'onViewClicked'");
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MallNewActivity target = this.target;
        // Reading the target into a local and then nulling the field makes any later unbind call
        // hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segmentTabLayout = null;
        target.viePager = null;
        target.tabLayout = null;
        target.tv_mscoin = null;
        target.tv_price_title = null;
        target.iv_price = null;
        target.et_search = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
    }
}

/*
 * Binds the views of a SignInActivity layout to the activity's fields and sends clicks from seven
 * views to its single onViewClicked method. The constructor looks up each id under a root view,
 * which is the window's decor view by default. Views that fill a field are cast to that field's
 * type. The seven clickable views are kept in this class's own fields, and each gets a
 * DebouncingOnClickListener that calls back into the activity. unbind reverses all of this once:
 * it nulls the activity's view fields and detaches and drops every stored listener, and a second
 * call throws IllegalStateException.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

/**
 * Holds one activity's bindings between construction and unbind; the activity reference is the
 * only state that marks whether bindings are still live.
 */
public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    private SignInActivity target;

    /**
     * These seven fields exist only so unbind can remove their listeners; re_lwzj, re_dqsx,
     * tv_rule, tv_coin and re_back0 have no field on the activity and are reachable only through
     * here.
     */
    private View view7f09046c;
    private View view7f09017d;
    private View view7f0902f4;
    private View view7f0902dc;
    private View view7f0904ae;
    private View view7f0903f2;
    private View view7f0902c6;

    /**
     * Searches the whole window for every id, so the activity's content view must already be set;
     * a missing id makes the Utils lookups throw, naming the field or method in the description
     * string.
     */
    public SignInActivity_ViewBinding(SignInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it and calls onViewClicked on it
     * directly.
     */
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        // Looked up and cast in two steps because the same view both fills a field and receives a
        // listener; the description string names both uses so a lookup failure reports both.
        view = Utils.findRequiredView(source, R.id.tv_mscoin, "field 'tv_mscoin' and method 'onViewClicked'");
        target.tv_mscoin = Utils.castView(view, R.id.tv_mscoin, "field 'tv_mscoin'", TextView.class);
        view7f09046c = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recyclerViewShop, "field 'recyclerViewShop'", XRecyclerView.class);
        target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
        target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recyclerExchange, "field 'recyclerExchange'", XRecyclerView.class);
        target.null_data_exchange = Utils.findRequiredViewAsType(source, R.id.null_data_exchange, "field 'null_data_exchange'", LinearLayout.class);
        target.tv_lwzj = Utils.findRequiredViewAsType(source, R.id.tv_lwzj, "field 'tv_lwzj'", TextView.class);
        target.line_lwzj = Utils.findRequiredViewAsType(source, R.id.line_lwzj, "field 'line_lwzj'", TextView.class);
        target.tv_dqsx = Utils.findRequiredViewAsType(source, R.id.tv_dqsx, "field 'tv_dqsx'", TextView.class);
        target.tv_coinmax = Utils.findRequiredViewAsType(source, R.id.tv_coinmax, "field 'tv_coinmax'", TextView.class);
        target.line_dqsx = Utils.findRequiredViewAsType(source, R.id.line_dqsx, "field 'line_dqsx'", TextView.class);
        target.tv_mscoin_tip = Utils.findRequiredViewAsType(source, R.id.tv_mscoin_tip, "field 'tv_mscoin_tip'", TextView.class);
        target.re_shop = Utils.findRequiredViewAsType(source, R.id.re_shop, "field 're_shop'", RelativeLayout.class);
        target.re_exchange = Utils.findRequiredViewAsType(source, R.id.re_exchange, "field 're_exchange'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_sign_now, "field 'iv_sign_now' and method 'onViewClicked'");
        target.iv_sign_now = Utils.castView(view, R.id.iv_sign_now, "field 'iv_sign_now'", ImageView.class);
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has no activity field; it is looked up only to attach the shared click
        // handler, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.re_lwzj, "method 'onViewClicked'");
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_dqsx, "method 'onViewClicked'");
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        view7f0904ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coin, "method 'onViewClicked'");
        view7f0903f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_back0, "method 'onViewClicked'");
        view7f0902c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything is cleared, so a repeated
        // unbind hits the guard instead of touching views again.
        SignInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_mscoin = null;
        target.recyclerViewShop = null;
        target.null_data = null;
        target.recyclerExchange = null;
        target.null_data_exchange = null;
        target.tv_lwzj = null;
        target.line_lwzj = null;
        target.tv_dqsx = null;
        target.tv_coinmax = null;
        target.line_dqsx = null;
        target.tv_mscoin_tip = null;
        target.re_shop = null;
        target.re_exchange = null;
        target.iv_sign_now = null;

        // Each listener's closure holds the activity, so setting it to null breaks the
        // view-to-activity link before the reference is dropped.
        view7f09046c.setOnClickListener(null);
        view7f09046c = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f0904ae.setOnClickListener(null);
        view7f0904ae = null;
        view7f0903f2.setOnClickListener(null);
        view7f0903f2 = null;
        view7f0902c6.setOnClickListener(null);
        view7f0902c6 = null;
    }
}

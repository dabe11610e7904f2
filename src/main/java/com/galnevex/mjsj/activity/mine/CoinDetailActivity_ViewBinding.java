/*
 * Wires the four @BindView fields of CoinDetailActivity to views looked up by id, and clears them
 * again on unbind. Each lookup is required, so a layout missing one of the ids fails at binding
 * time instead of leaving a null field.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class CoinDetailActivity_ViewBinding implements Unbinder {
    private CoinDetailActivity target;

    @UiThread
    public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinDetailActivity_ViewBinding(CoinDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.tv_mscoin = Utils.findRequiredViewAsType(source, R.id.tv_mscoin, "field 'tv_mscoin'", TextView.class);
        target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
        target.tv_mscoin_tip = Utils.findRequiredViewAsType(source, R.id.tv_mscoin_tip, "field 'tv_mscoin_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        CoinDetailActivity target = this.target;
        // unbind works only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its network callbacks must not touch
        // them.
        target.recyclerView = null;
        target.tv_mscoin = null;
        target.null_data = null;
        target.tv_mscoin_tip = null;
    }
}

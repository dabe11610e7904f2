/*
 * Binds MessageActivity's list, empty-state layout and refresh layout into its fields, with no
 * click handlers. The constructor fails if any of the three ids is missing or has the wrong type,
 * and unbind nulls the fields, throwing if it is called a second time.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {

    private MessageActivity target;

    public MessageActivity_ViewBinding(MessageActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.null_data, "field 'null_data'");
        target.null_data = Utils.castView(view, R.id.null_data, "field 'null_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = Utils.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.null_data = null;
        target.smartRefreshLayout = null;

    }
}

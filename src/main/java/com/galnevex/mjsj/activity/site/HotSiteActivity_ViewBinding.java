/*
 * Wires HotSiteActivity's annotated fields to views from the layout and routes tv_search and
 * ll_clear clicks to onViewClicked through debounced listeners. The click views are kept so unbind
 * can detach their listeners, clear every field and reject a second call.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.AutoFlowLayout;

public class HotSiteActivity_ViewBinding implements Unbinder {
  private HotSiteActivity target;

  private View tvSearchView;
  private View llClearView;

  public HotSiteActivity_ViewBinding(HotSiteActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HotSiteActivity_ViewBinding(final HotSiteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or its view is not of the stated class,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AutoFlowLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'null_data'", TextView.class);
    target.null_data1 = Utils.findRequiredViewAsType(source, R.id.tv_error1, "field 'null_data1'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Kept only so unbind can remove this listener later.
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotSiteActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView1 = null;
    target.null_data = null;
    target.null_data1 = null;
    target.et_search = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
  }
}

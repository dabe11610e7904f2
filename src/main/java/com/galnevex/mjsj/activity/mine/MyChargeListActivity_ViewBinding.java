/*
 * Connects MyChargeListActivity's annotated fields and button handler to views found under a root
 * view, and later undoes that on unbind. Both buttons send their clicks to onViewClicked, which
 * tells them apart by view id.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyChargeListActivity_ViewBinding implements Unbinder {
  private MyChargeListActivity target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View view7f090083;

  private View view7f09006d;

  public MyChargeListActivity_ViewBinding(MyChargeListActivity target) {
    // The activity form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyChargeListActivity_ViewBinding(final MyChargeListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnzhuangrang, "method 'onViewClicked'");
    view7f090083 = view;
    // A debouncing listener, so rapid repeated taps do not start a second activation or transfer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActive, "method 'onViewClicked'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyChargeListActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.smartRefreshLayout = null;

    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}

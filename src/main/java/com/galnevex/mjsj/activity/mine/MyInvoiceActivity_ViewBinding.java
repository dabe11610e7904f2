/*
 * Binds the invoice list's recycler view, empty placeholder and refresh layout to views found by
 * id in a root view and routes btnActive clicks to onViewClicked. unbind clears those fields and
 * detaches the click listener; it may run only once.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  private MyInvoiceActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnActiveView;

  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The string names the bound method and is used only to describe the failure if the view is
    // missing.
    btnActiveView = Utils.findRequiredView(source, R.id.btnActive, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach the
    // activity.
    btnActiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops its reference to the activity held through the view.
    btnActiveView.setOnClickListener(null);
    btnActiveView = null;
  }
}

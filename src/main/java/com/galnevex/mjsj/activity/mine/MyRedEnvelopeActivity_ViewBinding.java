/*
 * Binds the red envelope list's recycler view, empty placeholder and refresh layout to views found
 * by id in a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity's window decor view as the root.
 */
package com.galnevex.mjsj.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRedEnvelopeActivity_ViewBinding implements Unbinder {
  private MyRedEnvelopeActivity target;

  @UiThread
  public MyRedEnvelopeActivity_ViewBinding(MyRedEnvelopeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedEnvelopeActivity_ViewBinding(MyRedEnvelopeActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has a different type,
    // so the layout and these field types must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedEnvelopeActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.smartRefreshLayout = null;
  }
}

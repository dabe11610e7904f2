/*
 * Binds MallExchangeRecordActivity's list, empty-state panel and refresh layout by view id, and
 * nulls them again on unbind. No click handlers are set, so unbind has nothing to detach.
 */
package com.galnevex.mjsj.activity.site;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class MallExchangeRecordActivity_ViewBinding implements Unbinder {
  private MallExchangeRecordActivity target;

  public MallExchangeRecordActivity_ViewBinding(MallExchangeRecordActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MallExchangeRecordActivity_ViewBinding(MallExchangeRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallExchangeRecordActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Assigns List517Activity's list, empty-state and refresh-layout fields from the layout, and
 * unbind sets them back to null. No click handlers are bound. The target is cleared on the first
 * unbind, so a second call throws.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class List517Activity_ViewBinding implements Unbinder {
  private List517Activity target;

  public List517Activity_ViewBinding(List517Activity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public List517Activity_ViewBinding(List517Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    List517Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.smartRefreshLayout = null;
  }
}

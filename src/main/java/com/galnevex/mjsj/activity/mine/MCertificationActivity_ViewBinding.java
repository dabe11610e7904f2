/*
 * Binds MCertificationActivity's five views by id with ButterKnife: a recycler list, three text
 * views and an empty-data layout. Each is looked up under the given root and cast to its type, and
 * unbind clears them once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class MCertificationActivity_ViewBinding implements Unbinder {
  private MCertificationActivity target;

  public MCertificationActivity_ViewBinding(MCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing one of these ids, or holding a different widget
   * type under it, fails here with an IllegalStateException.
   */
  public MCertificationActivity_ViewBinding(MCertificationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idcode = Utils.findRequiredViewAsType(source, R.id.tv_idcode, "field 'tv_idcode'", TextView.class);
    target.tv_renz = Utils.findRequiredViewAsType(source, R.id.tv_renz, "field 'tv_renz'", TextView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MCertificationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_name = null;
    target.tv_idcode = null;
    target.tv_renz = null;
    target.null_data = null;
  }
}

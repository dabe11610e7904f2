/*
 * Binds the name, remark, coin and status text views of a task row to a JBTaskAdapter, and nulls
 * them on unbind.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class JBTaskAdapter_ViewBinding implements Unbinder {
  private JBTaskAdapter target;

  /**
   * Each of the four ids must exist in source as a TextView, or binding throws with the quoted
   * field name.
   */
  public JBTaskAdapter_ViewBinding(JBTaskAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    JBTaskAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first ensures a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.tv_name = null;
    target.tv_remark = null;
    target.tv_coin = null;
    target.tv_status = null;
  }
}

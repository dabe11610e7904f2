/*
 * Binds AccontRechargeActivity's title, detail and plan list into its fields and sends clicks on
 * btnRecharge to onViewClicked; unbind clears these and may run once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class AccontRechargeActivity_ViewBinding implements Unbinder {
  private AccontRechargeActivity target;

  private View btnRechargeView;

  public AccontRechargeActivity_ViewBinding(AccontRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccontRechargeActivity_ViewBinding(final AccontRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // The recharge button has no field; only its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'onViewClicked'");
    btnRechargeView = view;
    // Debounced, so a quick double tap does not make two recharge orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccontRechargeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_detail = null;
    target.recyclerView = null;

    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}

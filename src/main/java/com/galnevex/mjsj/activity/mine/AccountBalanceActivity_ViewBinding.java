/*
 * Connects AccountBalanceActivity's view fields to the views found by id under a source view, and
 * sends clicks on the recharge button to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls every bound
 * field and detaches the click listener. A second call to unbind throws IllegalStateException.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  /**
   * Kept only so unbind can remove the click listener from the recharge button.
   */
  private View view7f090172;

  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_jb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tv_jb'", TextView.class);
    target.tv_totalBalance = Utils.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tv_totalBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onViewClicked'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A null target marks bindings that were already cleared, which makes a second call to unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
    target.smartRefreshLayout = null;
    target.tv_balance = null;
    target.tv_coupon = null;
    target.tv_jb = null;
    target.tv_totalBalance = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}

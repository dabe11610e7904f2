/*
 * Binds MemberLevelActivity's view fields to views found by ID under a source view, and sends
 * clicks on three views (re_lwzj, re_dqsx, ll_rule) to the activity's onViewClicked. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and fails if its ID is absent or the view has another type. The three click views are kept in
 * fields of this class so that unbind can detach their listeners. unbind then nulls the activity's
 * fields and can succeed only once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private MemberLevelActivity target;

  /**
   * These click views are stored only so unbind can remove their listeners; the activity gets no
   * field for them.
   */
  private View viewReLwzj;
  private View viewReDqsx;
  private View viewLlRule;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the ID is missing from
    // source or the view is not of the given class.
    target.recyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recyclerViewShop, "field 'recyclerViewShop'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recyclerExchange, "field 'recyclerExchange'", XRecyclerView.class);
    target.null_data_exchange = Utils.findRequiredViewAsType(source, R.id.null_data_exchange, "field 'null_data_exchange'", LinearLayout.class);
    target.tv_lwzj = Utils.findRequiredViewAsType(source, R.id.tv_lwzj, "field 'tv_lwzj'", TextView.class);
    target.line_lwzj = Utils.findRequiredViewAsType(source, R.id.line_lwzj, "field 'line_lwzj'", TextView.class);
    target.tv_dqsx = Utils.findRequiredViewAsType(source, R.id.tv_dqsx, "field 'tv_dqsx'", TextView.class);
    target.line_dqsx = Utils.findRequiredViewAsType(source, R.id.line_dqsx, "field 'line_dqsx'", TextView.class);
    target.tv_curr_coin = Utils.findRequiredViewAsType(source, R.id.tv_curr_coin, "field 'tv_curr_coin'", TextView.class);
    target.tv_curr_cointag = Utils.findRequiredViewAsType(source, R.id.tv_curr_cointag, "field 'tv_curr_cointag'", TextView.class);
    target.tv_growth = Utils.findRequiredViewAsType(source, R.id.tv_growth, "field 'tv_growth'", TextView.class);
    target.re_shop = Utils.findRequiredViewAsType(source, R.id.re_shop, "field 're_shop'", RelativeLayout.class);
    target.re_exchange = Utils.findRequiredViewAsType(source, R.id.re_exchange, "field 're_exchange'", RelativeLayout.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.progress_bar_healthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progress_bar_healthy'", ProgressBar.class);
    target.iv_rlue = Utils.findRequiredViewAsType(source, R.id.iv_rlue, "field 'iv_rlue'", ImageView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_growth_tip = Utils.findRequiredViewAsType(source, R.id.tv_growth_tip, "field 'tv_growth_tip'", TextView.class);
    // Untyped lookup, because only a listener is attached; the quoted text names the click binding
    // in any error message.
    view = Utils.findRequiredView(source, R.id.re_lwzj, "method 'onViewClicked'");
    viewReLwzj = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, so the activity must tell them apart by the clicked
        // view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dqsx, "method 'onViewClicked'");
    viewReDqsx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    viewLlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled first, so a second call fails at the check instead
    // of touching released views.
    MemberLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding on to views after they are released.
    target.recyclerViewShop = null;
    target.null_data = null;
    target.recyclerExchange = null;
    target.null_data_exchange = null;
    target.tv_lwzj = null;
    target.line_lwzj = null;
    target.tv_dqsx = null;
    target.line_dqsx = null;
    target.tv_curr_coin = null;
    target.tv_curr_cointag = null;
    target.tv_growth = null;
    target.re_shop = null;
    target.re_exchange = null;
    target.ll_level = null;
    target.progress_bar_healthy = null;
    target.iv_rlue = null;
    target.tv_rule = null;
    target.tv_growth_tip = null;

    // Removing the listeners cuts the link from each view to its anonymous listener, which
    // captured the activity.
    viewReLwzj.setOnClickListener(null);
    viewReLwzj = null;
    viewReDqsx.setOnClickListener(null);
    viewReDqsx = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
  }
}

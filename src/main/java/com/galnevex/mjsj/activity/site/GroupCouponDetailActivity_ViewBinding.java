/*
 * Binds the coupon detail screen's title bar, text views, quantity field and buttons into
 * GroupCouponDetailActivity fields. Clicks on the add, subtract and commit views are routed to the
 * activity's single onViewClicked handler. The constructor does all lookups at once and fails if a
 * required view is missing from the layout. unbind then clears every field and detaches the three
 * listeners so the views stop pointing back at the activity, and it may run only once per binding.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.TitleBarView;
import com.galnevex.mjsj.R;

public class GroupCouponDetailActivity_ViewBinding implements Unbinder {
  private GroupCouponDetailActivity target;

  /**
   * Held only so unbind can remove the listener from the add view.
   */
  private View view7f090138;

  /**
   * Held only so unbind can remove the listener from the subtract view.
   */
  private View view7f090181;

  /**
   * Held only so unbind can remove the listener from the commit button.
   */
  private View view7f090072;

  public GroupCouponDetailActivity_ViewBinding(GroupCouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is absent or the view has the wrong type, so a layout
   * mismatch surfaces at bind time rather than later.
   */
  public GroupCouponDetailActivity_ViewBinding(final GroupCouponDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tv_faceValue = Utils.findRequiredViewAsType(source, R.id.tv_faceValue, "field 'tv_faceValue'", TextView.class);
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.tv_couponName1 = Utils.findRequiredViewAsType(source, R.id.tv_couponName1, "field 'tv_couponName1'", TextView.class);
    target.tv_useThresholdType = Utils.findRequiredViewAsType(source, R.id.tv_useThresholdType, "field 'tv_useThresholdType'", TextView.class);
    target.tv_useScope = Utils.findRequiredViewAsType(source, R.id.tv_useScope, "field 'tv_useScope'", TextView.class);
    target.tv_validityDays = Utils.findRequiredViewAsType(source, R.id.tv_validityDays, "field 'tv_validityDays'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_remainingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_remainingQuantity, "field 'tv_remainingQuantity'", TextView.class);
    target.tv_useThresholdType1 = Utils.findRequiredViewAsType(source, R.id.tv_useThresholdType1, "field 'tv_useThresholdType1'", TextView.class);
    target.tv_useScope1 = Utils.findRequiredViewAsType(source, R.id.tv_useScope1, "field 'tv_useScope1'", TextView.class);
    target.tv_validityDays1 = Utils.findRequiredViewAsType(source, R.id.tv_validityDays1, "field 'tv_validityDays1'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The lookup message names both the field and the method, because this view feeds both.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view7f090138 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the one handler can tell add, subtract and commit
        // apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtact, "field 'iv_subtact' and method 'onViewClicked'");
    target.iv_subtact = Utils.castView(view, R.id.iv_subtact, "field 'iv_subtact'", ImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupCouponDetailActivity target = this.target;
    // Throws on a repeat call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_faceValue = null;
    target.tv_couponName = null;
    target.tv_couponName1 = null;
    target.tv_useThresholdType = null;
    target.tv_useScope = null;
    target.tv_validityDays = null;
    target.tv_subtitle = null;
    target.tv_price = null;
    target.tv_remainingQuantity = null;
    target.tv_useThresholdType1 = null;
    target.tv_useScope1 = null;
    target.tv_validityDays1 = null;
    target.tv_tip = null;
    target.iv_add = null;
    target.iv_subtact = null;
    target.et_num = null;
    target.btnCommit = null;

    // The listeners are removed because each anonymous listener holds the activity and would
    // otherwise keep it reachable from the views.
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}

/*
 * Connects a SiteDetailActivity to the views in its layout. The constructor looks up each view by
 * resource id, stores it in the matching field of the activity, and gives ten views a debouncing
 * click listener that forwards to target.onViewClicked. unbind reverses all of this. Those ten
 * clicked views are also kept in this object's own fields so unbind can detach their listeners,
 * including the eight that have no field on the activity. Binding happens once per instance, and a
 * second unbind throws.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.AutoFlowLayout;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private SiteDetailActivity target;

  /**
   * Holds the iv_huiyuan view only so unbind can remove its listener; each View field below does
   * the same for one other clicked view.
   */
  private View view2131296603;

  private View view2131296372;

  private View view2131296965;

  private View view2131297043;

  private View view2131297014;

  private View view2131296754;

  private View view2131296744;

  private View view2131296745;

  private View view2131296727;

  private View view2131297258;

  /**
   * Starts every lookup from the window's decor view, so the activity must already have set its
   * content view, or the first required lookup fails.
   */
  public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any root that contains every id used here. Each findRequired call fails when an
   * id is missing or the view has a different type. The quoted text names the field or method in
   * that error message.
   */
  public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_site_img = Utils.findRequiredViewAsType(source, R.id.iv_site_img, "field 'iv_site_img'", ImageView.class);
    target.iv_site_store = Utils.findRequiredViewAsType(source, R.id.iv_site_store, "field 'iv_site_store'", ImageView.class);
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tv_sname'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_site_distance = Utils.findRequiredViewAsType(source, R.id.tv_site_distance, "field 'tv_site_distance'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.recyclerViewFuel = Utils.findRequiredViewAsType(source, R.id.recyclerViewFuel, "field 'recyclerViewFuel'", XRecyclerView.class);
    target.recyclerViewEva = Utils.findRequiredViewAsType(source, R.id.recyclerViewEva, "field 'recyclerViewEva'", XRecyclerView.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recyclerViewTag, "field 'recyclerViewTag'", XRecyclerView.class);
    // The field name and the id differ here (mFlowLayout and afl_cotent), so renaming one side
    // does not rename the other.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'mFlowLayout'", AutoFlowLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    // Typed as RelativeLayout despite the ll_ prefix; the class passed must match the view's real
    // type in the layout, or the cast step fails.
    target.ll_worker = Utils.findRequiredViewAsType(source, R.id.ll_worker, "field 'll_worker'", RelativeLayout.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.ll_remind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'll_remind'", LinearLayout.class);
    target.recyclerViewJqg = Utils.findRequiredViewAsType(source, R.id.recyclerViewJqg, "field 'recyclerViewJqg'", XRecyclerView.class);
    // Looked up untyped first and cast afterwards, because the same view is needed both as a typed
    // activity field and as the holder of a click listener.
    view = Utils.findRequiredView(source, R.id.iv_huiyuan, "field 'iv_huiyuan' and method 'onViewClicked'");
    target.iv_huiyuan = Utils.castView(view, R.id.iv_huiyuan, "field 'iv_huiyuan'", ImageView.class);
    view2131296603 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has run
    // again, so a quick double tap calls onViewClicked once. p0 is the clicked view, which lets
    // onViewClicked tell the ten sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_group_coupon = Utils.findRequiredViewAsType(source, R.id.tv_group_coupon, "field 'tv_group_coupon'", TextView.class);
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tv_couponName'", TextView.class);
    target.tv_useThresholdType = Utils.findRequiredViewAsType(source, R.id.tv_useThresholdType, "field 'tv_useThresholdType'", TextView.class);
    target.tv_useScope = Utils.findRequiredViewAsType(source, R.id.tv_useScope, "field 'tv_useScope'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_remmend = Utils.findRequiredViewAsType(source, R.id.iv_remmend, "field 'iv_remmend'", ImageView.class);
    // re_back gets only a click binding and no activity field, so view2131296965 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.re_back, "method 'onViewClicked'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_store, "method 'onViewClicked'");
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_more, "method 'onViewClicked'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav, "method 'onViewClicked'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_1, "method 'onViewClicked'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_more, "method 'onViewClicked'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the field clearing below still
    // reaches the activity.
    SiteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields sees null, so it must not touch
    // views once unbind has run.
    target.iv_site_img = null;
    target.iv_site_store = null;
    target.tv_sname = null;
    target.tv_adress = null;
    target.tv_site_distance = null;
    target.tv_update_time = null;
    target.tv_detail = null;
    target.tv_phone = null;
    target.recyclerViewFuel = null;
    target.recyclerViewEva = null;
    target.recyclerViewTag = null;
    target.mFlowLayout = null;
    target.tv_coupon = null;
    target.ll_coupon = null;
    target.ll_worker = null;
    target.iv_open = null;
    target.tv_notice = null;
    target.ll_notice = null;
    target.tv_remind = null;
    target.ll_remind = null;
    target.recyclerViewJqg = null;
    target.iv_huiyuan = null;
    target.btnConfirm = null;
    target.tv_group_coupon = null;
    target.tv_couponName = null;
    target.tv_useThresholdType = null;
    target.tv_useScope = null;
    target.tv_price = null;
    target.tv_num = null;
    target.iv_remmend = null;

    // Each listener is an anonymous object that holds target. Removing it before dropping the view
    // reference stops the view from keeping the activity reachable.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
  }
}

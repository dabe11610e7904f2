/*
 * Connects MineFragment to its layout. The constructor looks up each view in source by resource id
 * and casts it where a type is needed. It stores the view into a field of target, and for 19 of
 * the views it installs a click listener that passes the clicked view to target.onViewClicked.
 * Every click-bound view is also kept in one of the viewN fields. unbind reverses all of this in
 * one pass: it nulls target's view fields, detaches the listeners and drops the kept views, so it
 * must run once, after the constructor has completed.
 */
package com.galnevex.mjsj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private MineFragment target;
  /**
   * The viewN fields hold each view that received a click listener, whether or not target also has
   * a field for it, so that unbind can detach the listener later. They are assigned in the
   * constructor and cleared only in unbind.
   */
  private View view2;
  private View view4;
  private View view6;
  private View view8;
  private View view10;
  private View view12;
  private View view14;
  private View view16;
  private View view18;
  private View view20;
  private View view22;
  private View view24;
  private View view26;
  private View view28;
  private View view30;
  private View view32;
  private View view34;
  private View view36;
  private View view38;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if source has no view with that
   * id, and the quoted description names the field or method that needed it. A layout missing any
   * of these ids therefore cannot be bound. The lookups run in a fixed order, so a failure partway
   * through leaves the earlier fields of target already set.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.re_login1 = Utils.findRequiredViewAsType(source, R.id.re_login1, "field 're_login1'", RelativeLayout.class);
    target.re_login2 = Utils.findRequiredViewAsType(source, R.id.re_login2, "field 're_login2'", RelativeLayout.class);
    // re_nologin is both a field and a click target. The view is fetched untyped first, then cast
    // with castView for the field, while the untyped reference gets the listener. castView fails
    // if the view is not a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.re_nologin, "field 're_nologin' and method 'onViewClicked'");
    target.re_nologin = Utils.castView(view, R.id.re_nologin, "field 're_nologin'", RelativeLayout.class);
    // Kept so that unbind can remove this listener.
    view2 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again, so a quick double tap reaches onViewClicked once. The anonymous class captures
    // target, so this view keeps a reference to the fragment until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 19 listeners call the same method with the clicked view, so any per-view branching
        // has to happen inside onViewClicked, based on the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.iv_nologin = Utils.findRequiredViewAsType(source, R.id.iv_nologin, "field 'iv_nologin'", ImageView.class);
    target.tv_nologin = Utils.findRequiredViewAsType(source, R.id.tv_nologin, "field 'tv_nologin'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_jb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tv_jb'", TextView.class);
    target.tv_balance_tag = Utils.findRequiredViewAsType(source, R.id.tv_balance_tag, "field 'tv_balance_tag'", TextView.class);
    View view3 = Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'onViewClicked'");
    target.iv_banner = Utils.castView(view3, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    view4 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.iv_certified_member, "field 'iv_certified_member' and method 'onViewClicked'");
    target.iv_certified_member = Utils.castView(view5, R.id.iv_certified_member, "field 'iv_certified_member'", ImageView.class);
    view6 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // view_msg is stored as a plain View, so no cast or type check is done for it.
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    // The layout id is banner while the field is viewBanner; the field name appears only in the
    // failure description.
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'viewBanner'", Banner.class);
    // From here on the views are click targets only. target gets no field for them, so the viewN
    // field is the only reference to each one kept here.
    View view7 = Utils.findRequiredView(source, R.id.ll_set, "method 'onViewClicked'");
    view8 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
    view10 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view11 = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    view12 = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view13 = Utils.findRequiredView(source, R.id.ll_eva, "method 'onViewClicked'");
    view14 = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view15 = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    view16 = view15;
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view17 = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
    view18 = view17;
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view19 = Utils.findRequiredView(source, R.id.ll_red, "method 'onViewClicked'");
    view20 = view19;
    view19.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view21 = Utils.findRequiredView(source, R.id.ll_my_recharge, "method 'onViewClicked'");
    view22 = view21;
    view21.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view23 = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    view24 = view23;
    view23.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view25 = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view26 = view25;
    view25.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view27 = Utils.findRequiredView(source, R.id.ll_mjcoin, "method 'onViewClicked'");
    view28 = view27;
    view27.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view29 = Utils.findRequiredView(source, R.id.iv_home_customer, "method 'onViewClicked'");
    view30 = view29;
    view29.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view31 = Utils.findRequiredView(source, R.id.iv_home_msg, "method 'onViewClicked'");
    view32 = view31;
    view31.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view33 = Utils.findRequiredView(source, R.id.re_code, "method 'onViewClicked'");
    view34 = view33;
    view33.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view35 = Utils.findRequiredView(source, R.id.ll_my_person, "method 'onViewClicked'");
    view36 = view35;
    view35.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view37 = Utils.findRequiredView(source, R.id.re_unbind0, "method 'onViewClicked'");
    view38 = view37;
    view37.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Afterwards the fragment's bound fields are null,
   * so any code in MineFragment that runs later must not touch them.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, instead of dereferencing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops pointing at the fragment while the
    // local copy is still used below.
    this.target = null;

    // Nulls exactly the 18 fields the constructor assigned; views with only a click binding have
    // no field to clear.
    target.ivHeadImage = null;
    target.re_login1 = null;
    target.re_login2 = null;
    target.re_nologin = null;
    target.iv_nologin = null;
    target.tv_nologin = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_balance = null;
    target.tv_coupon = null;
    target.tv_jb = null;
    target.tv_balance_tag = null;
    target.iv_banner = null;
    target.iv_certified_member = null;
    target.iv_company = null;
    target.swipeRefreshLayout = null;
    target.view_msg = null;
    target.viewBanner = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment; the viewN field is nulled right after. Every viewN is dereferenced here, so
    // these calls depend on the constructor having completed.
    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view18.setOnClickListener(null);
    view18 = null;
    view20.setOnClickListener(null);
    view20 = null;
    view22.setOnClickListener(null);
    view22 = null;
    view24.setOnClickListener(null);
    view24 = null;
    view26.setOnClickListener(null);
    view26 = null;
    view28.setOnClickListener(null);
    view28 = null;
    view30.setOnClickListener(null);
    view30 = null;
    view32.setOnClickListener(null);
    view32 = null;
    view34.setOnClickListener(null);
    view34 = null;
    view36.setOnClickListener(null);
    view36 = null;
    view38.setOnClickListener(null);
    view38 = null;
  }
}

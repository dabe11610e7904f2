/*
 * Looks up the views of a ConfirmOrderActivity layout, stores them in the activity's fields and
 * routes clicks to the activity, then undoes all of it in unbind. The constructor searches a root
 * view for each required id, casts the result to the field's declared type and assigns it. Sixteen
 * views get a DebouncingOnClickListener that forwards to the activity's single onViewClicked
 * method. Each of those views is also kept in a private field so unbind can detach its listener.
 * The binding holds the activity until unbind clears it, so unbind works once and only after
 * construction has finished.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.TitleBarView;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can keep it as that interface and release every binding through
 * one unbind call.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until unbind, and unbind
   * uses a null here to detect a second call.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of the sixteen View fields holds one view that received a click listener. Views bound
   * only as activity fields have no entry here, since unbind only nulls those on the activity.
   */
  private View view2131296908;

  private View view2131298128;

  private View view2131297886;

  private View view2131297506;

  private View view2131297693;

  private View view2131297507;

  private View view2131297692;

  private View view2131296909;

  private View view2131297887;

  private View view2131298661;

  private View view2131297697;

  private View view2131298627;

  private View view2131298239;

  private View view2131298240;

  private View view2131298197;

  private View view2131297045;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content. The layout must already be set when this runs, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws and leaves the
   * activity partly bound. The source view must therefore contain all the ids used below.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Temporary reused for each view that gets a listener, so the same reference can be cast into
    // a field and stored for unbind.
    View view;
    // findRequiredViewAsType fails on a missing id or wrong type, and the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    // Views that are both a field and a click target are fetched as a plain View first and then
    // cast. This way the field, the listener and the private field for unbind all point to the
    // same object.
    view = Utils.findRequiredView(source, R.id.re_balance, "field 're_balance' and method 'onViewClicked'");
    target.re_balance = Utils.castView(view, R.id.re_balance, "field 're_balance'", RelativeLayout.class);
    view2131298128 = view;
    // Butter Knife's debouncing shares one enabled flag across all its listeners and resets it on
    // a main-thread post. A second tap on any of these views before that reset runs is dropped, so
    // onViewClicked fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view to the same method, so onViewClicked has to tell
        // the sixteen sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.re_wx = Utils.findRequiredViewAsType(source, R.id.re_wx, "field 're_wx'", RelativeLayout.class);
    target.re_alipay = Utils.findRequiredViewAsType(source, R.id.re_alipay, "field 're_alipay'", RelativeLayout.class);
    target.recyclerViewEva = Utils.findRequiredViewAsType(source, R.id.recyclerViewEva, "field 'recyclerViewEva'", XRecyclerView.class);
    target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recyclerPay, "field 'recyclerPay'", XRecyclerView.class);
    target.iv_balance_select = Utils.findRequiredViewAsType(source, R.id.iv_balance_select, "field 'iv_balance_select'", ImageView.class);
    target.iv_wx_select = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'iv_wx_select'", ImageView.class);
    target.iv_alipay_select = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'iv_alipay_select'", ImageView.class);
    target.tv_balance_name = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tv_balance_name'", TextView.class);
    target.tv_balance_keyong = Utils.findRequiredViewAsType(source, R.id.tv_balance_keyong, "field 'tv_balance_keyong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_vip, "field 're_vip' and method 'onViewClicked'");
    target.re_vip = Utils.castView(view, R.id.re_vip, "field 're_vip'", RelativeLayout.class);
    view2131298661 = view;
    // Same pattern as re_balance: re_vip is both a field and a click source, so its reference is
    // kept for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_vip_select = Utils.findRequiredViewAsType(source, R.id.iv_vip_select, "field 'iv_vip_select'", ImageView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_keyong = Utils.findRequiredViewAsType(source, R.id.tv_vip_keyong, "field 'tv_vip_keyong'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_kg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tv_kg'", TextView.class);
    target.re_eva = Utils.findRequiredViewAsType(source, R.id.re_eva, "field 're_eva'", RelativeLayout.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.re_vnumservice = Utils.findRequiredViewAsType(source, R.id.re_vnumservice, "field 're_vnumservice'", RelativeLayout.class);
    // re_licenseNum is a RelativeLayout field and is also clickable, and is handled the same way
    // as re_balance.
    view = Utils.findRequiredView(source, R.id.re_licenseNum, "field 're_licenseNum' and method 'onViewClicked'");
    target.re_licenseNum = Utils.castView(view, R.id.re_licenseNum, "field 're_licenseNum'", RelativeLayout.class);
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.re_tip = Utils.findRequiredViewAsType(source, R.id.re_tip, "field 're_tip'", RelativeLayout.class);
    target.tv_licenseNum = Utils.findRequiredViewAsType(source, R.id.tv_licenseNum, "field 'tv_licenseNum'", TextView.class);
    target.tv_fuel = Utils.findRequiredViewAsType(source, R.id.tv_fuel, "field 'tv_fuel'", TextView.class);
    target.et_vnumservice = Utils.findRequiredViewAsType(source, R.id.et_vnumservice, "field 'et_vnumservice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.re_doCardActive, "field 're_doCardActive' and method 'onViewClicked'");
    // This id is cast to LinearLayout, not RelativeLayout like the other re_ fields. The layout
    // must declare a LinearLayout or a subclass there, or castView throws.
    target.re_doCardActive = Utils.castView(view, R.id.re_doCardActive, "field 're_doCardActive'", LinearLayout.class);
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.re_fuel = Utils.findRequiredViewAsType(source, R.id.re_fuel, "field 're_fuel'", RelativeLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_bottom0 = Utils.findRequiredViewAsType(source, R.id.ll_bottom0, "field 'll_bottom0'", LinearLayout.class);
    // The field name differs from the id: gridView receives the view with id oligas_gun_grid, and
    // oligasGrid below receives oligas_grid. A layout rename must follow the ids, not the field
    // names.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.oligas_gun_grid, "field 'gridView'", MyGridView.class);
    target.oligasGrid = Utils.findRequiredViewAsType(source, R.id.oligas_grid, "field 'oligasGrid'", MyGridView.class);
    target.tv_oli_totalnum = Utils.findRequiredViewAsType(source, R.id.tv_oli_totalnum, "field 'tv_oli_totalnum'", TextView.class);
    target.oligas_guns_text = Utils.findRequiredViewAsType(source, R.id.oligas_guns_text, "field 'oligas_guns_text'", TextView.class);
    // The refresh container is only bound here. Its listeners, if any, are the activity's concern,
    // so unbind only drops the reference.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_douyinje = Utils.findRequiredViewAsType(source, R.id.tv_douyinje, "field 'tv_douyinje'", TextView.class);
    target.tv_mongey = Utils.findRequiredViewAsType(source, R.id.tv_mongey, "field 'tv_mongey'", TextView.class);
    target.tv_tgcoupon = Utils.findRequiredViewAsType(source, R.id.tv_tgcoupon, "field 'tv_tgcoupon'", TextView.class);
    target.tv_tgcoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_tgcoupon1, "field 'tv_tgcoupon1'", TextView.class);
    target.tv_tgcoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_tgcoupon2, "field 'tv_tgcoupon2'", TextView.class);
    // The field plate maps to id plate and must be a TextView in the layout.
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    target.tv_personpay = Utils.findRequiredViewAsType(source, R.id.tv_personpay, "field 'tv_personpay'", TextView.class);
    target.tv_companypay = Utils.findRequiredViewAsType(source, R.id.tv_companypay, "field 'tv_companypay'", TextView.class);
    target.tv_guakao = Utils.findRequiredViewAsType(source, R.id.tv_guakao, "field 'tv_guakao'", TextView.class);
    // From here on, views are bound only for clicks, with no activity field. The message mentions
    // only the method, and the private field is the only reference that lets unbind detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onViewClicked'");
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_517, "method 'onViewClicked'");
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids with a trailing 0 (btnCommit0, re_doCardActive0, iv_recharge0, tv_doCardActive0) are
    // separate views from those without it. Each has its own listener and its own unbind entry.
    view = Utils.findRequiredView(source, R.id.btnCommit0, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_doCardActive0, "method 'onViewClicked'");
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge0, "method 'onViewClicked'");
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_5171, "method 'onViewClicked'");
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doCardActive0, "method 'onViewClicked'");
    view2131298627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_douyin, "method 'onViewClicked'");
    view2131298197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_companypay and re_personpay are clickable containers only, while their texts
    // tv_companypay and tv_personpay were bound as fields above.
    view = Utils.findRequiredView(source, R.id.re_companypay, "method 'onViewClicked'");
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_personpay, "method 'onViewClicked'");
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener. It must have a matching line in unbind, as every listener here does, so
    // adding a clickable view means adding a field, a listener and an unbind pair.
    view = Utils.findRequiredView(source, R.id.re_tgcoupon, "method 'onViewClicked'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes the activity into a local, clears the stored reference, nulls every bound field on the
   * activity, then removes each listener and drops the view references. Afterwards neither side
   * holds the other.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call finds target already null and fails at once, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so that even if a later step throws, a repeat call is
    // rejected and not run half again.
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive through this binding. Code
    // that reads these fields after unbind will find null.
    target.recyclerView = null;
    target.titleBar = null;
    target.re_balance = null;
    target.re_wx = null;
    target.re_alipay = null;
    target.recyclerViewEva = null;
    target.recyclerPay = null;
    target.iv_balance_select = null;
    target.iv_wx_select = null;
    target.iv_alipay_select = null;
    target.tv_balance_name = null;
    target.tv_balance_keyong = null;
    target.re_vip = null;
    target.iv_vip_select = null;
    target.tv_vip_name = null;
    target.tv_vip_keyong = null;
    target.et_number = null;
    target.tv_kg = null;
    target.re_eva = null;
    target.tv_company = null;
    target.ll_company = null;
    target.re_vnumservice = null;
    target.re_licenseNum = null;
    target.re_tip = null;
    target.tv_licenseNum = null;
    target.tv_fuel = null;
    target.et_vnumservice = null;
    target.re_doCardActive = null;
    target.re_fuel = null;
    target.ll_coupon = null;
    target.tv_activity = null;
    target.ll_bottom = null;
    target.ll_bottom0 = null;
    target.gridView = null;
    target.oligasGrid = null;
    target.tv_oli_totalnum = null;
    target.oligas_guns_text = null;
    target.smartRefreshLayout = null;
    target.tv_douyinje = null;
    target.tv_mongey = null;
    target.tv_tgcoupon = null;
    target.tv_tgcoupon1 = null;
    target.tv_tgcoupon2 = null;
    target.plate = null;
    target.tv_personpay = null;
    target.tv_companypay = null;
    target.tv_guakao = null;

    // Each anonymous listener captures the activity as final target. Setting the listener to null
    // breaks that link from the view back to the activity, and nulling the private field then
    // releases the view from this binding.
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
    view2131298661.setOnClickListener(null);
    view2131298661 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    // The click-only views start here, in the same order they were bound. Order does not matter,
    // but each of the sixteen must appear exactly once, or setOnClickListener is called on a null
    // field and throws.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131298627.setOnClickListener(null);
    view2131298627 = null;
    view2131298197.setOnClickListener(null);
    view2131298197 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
    // Last pair. After this, the binding holds no views and no activity, and it cannot be reused.
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}

/*
 * Attaches SiteListAdapter's view fields to the views inside one row and detaches them again. The
 * constructor looks up each id in the given row view and stores the view in the matching field of
 * the target. unbind sets every one of those fields back to null. Each lookup requires the id to
 * exist with the stated type, so the row layout must contain all sixteen views.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.AutoFlowLayout;

/**
 * Holds the adapter whose fields it fills; unbind sets this to null to mark the binding as
 * cleared.
 */
public class SiteListAdapter_ViewBinding implements Unbinder {
  private SiteListAdapter target;

  /**
   * Each findRequiredViewAsType call fails with an exception naming the quoted field when the view
   * is absent or of another type, so a missing id stops binding at that field.
   */
  public SiteListAdapter_ViewBinding(SiteListAdapter target, View source) {
    this.target = target;

    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_site_distance = Utils.findRequiredViewAsType(source, R.id.tv_site_distance, "field 'tv_site_distance'", TextView.class);
    target.iv_site = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'iv_site'", ImageView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_open_tip = Utils.findRequiredViewAsType(source, R.id.tv_open_tip, "field 'tv_open_tip'", TextView.class);
    target.re_nav = Utils.findRequiredViewAsType(source, R.id.re_nav, "field 're_nav'", RelativeLayout.class);
    target.recyclerViewFuel = Utils.findRequiredViewAsType(source, R.id.recyclerViewFuel, "field 'recyclerViewFuel'", XRecyclerView.class);
    // The field name mFlowLayout differs from its id afl_cotent; the quoted description uses the
    // field name.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'mFlowLayout'", AutoFlowLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ll_list_notice = Utils.findRequiredViewAsType(source, R.id.ll_list_notice, "field 'll_list_notice'", LinearLayout.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_remind_msg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tv_remind_msg'", TextView.class);
    target.ll_remind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'll_remind'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.re_phone = Utils.findRequiredViewAsType(source, R.id.re_phone, "field 're_phone'", RelativeLayout.class);
  }

  /**
   * Clears the target reference first and then the fields, so a second call finds target null.
   */
  @Override
  public void unbind() {
    SiteListAdapter target = this.target;
    // A binding can be cleared only once; a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_name = null;
    target.tv_site_distance = null;
    target.iv_site = null;
    target.iv_open = null;
    target.tv_update_time = null;
    target.tv_open_tip = null;
    target.re_nav = null;
    target.recyclerViewFuel = null;
    target.mFlowLayout = null;
    target.textView = null;
    target.ll_list_notice = null;
    target.ll_item = null;
    target.tv_remind_msg = null;
    target.ll_remind = null;
    target.tv_phone = null;
    target.re_phone = null;
  }
}

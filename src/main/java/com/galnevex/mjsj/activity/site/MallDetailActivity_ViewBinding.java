/*
 * Binds views from MallDetailActivity's layout onto the activity's fields, and sends clicks on the
 * commit button and the two quantity icons to its onViewClicked method. The constructor fills the
 * fields and keeps the three clickable views. unbind uses those saved views to detach their
 * listeners, and it nulls every field it set. Binding and unbinding happen once each, in that
 * order: a second unbind throws.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class MallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value means the bindings are already cleared, and
   * unbind checks for that.
   */
  private MallDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The activity's btnCommit field is
   * cleared on its own.
   */
  private View btnCommitView;

  private View ivAddView;

  private View ivSubtactView;

  /**
   * The window's decor view is the search root, so the activity's content view must be set before
   * this runs, or the required lookups fail.
   */
  public MallDetailActivity_ViewBinding(MallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallDetailActivity_ViewBinding(final MallDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bname = Utils.findRequiredViewAsType(source, R.id.tv_bname, "field 'tv_bname'", TextView.class);
    target.re_code = Utils.findRequiredViewAsType(source, R.id.re_code, "field 're_code'", RelativeLayout.class);
    target.re_recevier = Utils.findRequiredViewAsType(source, R.id.re_recevier, "field 're_recevier'", RelativeLayout.class);
    target.re_contact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 're_contact'", RelativeLayout.class);
    target.re_address = Utils.findRequiredViewAsType(source, R.id.re_address, "field 're_address'", RelativeLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_recevice = Utils.findRequiredViewAsType(source, R.id.et_recevice, "field 'et_recevice'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // One lookup serves both the field and the click handler. The plain View is cast for the field
    // and also stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The et_num field is filled from the view with id tv_num, and that view must be an EditText.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'et_num'", EditText.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    // iv_add and iv_subtact get no field, only a listener. All three clickable views share
    // onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtact, "method 'onViewClicked'");
    ivSubtactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallDetailActivity target = this.target;
    // Calling unbind a second time fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after it is unbound.
    target.iv_image = null;
    target.tv_price = null;
    target.tv_desc = null;
    target.tv_name = null;
    target.tv_bname = null;
    target.re_code = null;
    target.re_recevier = null;
    target.re_contact = null;
    target.re_address = null;
    target.et_code = null;
    target.et_recevice = null;
    target.et_contact = null;
    target.et_address = null;
    target.btnCommit = null;
    target.tv_tip = null;
    target.et_num = null;
    target.ll_num = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSubtactView.setOnClickListener(null);
    ivSubtactView = null;
  }
}

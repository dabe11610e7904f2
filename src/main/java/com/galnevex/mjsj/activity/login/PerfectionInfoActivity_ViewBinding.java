/*
 * Connects PerfectionInfoActivity to its layout. The constructor looks up each required view by
 * id, casts it into the activity's fields, and routes clicks from four views to onViewClicked;
 * unbind reverses all of this. The Utils.findRequired* lookups throw when a view is missing or has
 * the wrong type, and the quoted text names the field or method in the error.
 */
package com.galnevex.mjsj.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class PerfectionInfoActivity_ViewBinding implements Unbinder {
  private PerfectionInfoActivity target;

  /**
   * Kept so that unbind can detach the listeners. btnAdd and ll_eye have no activity field, so
   * these are the only references to those two views.
   */
  private View tvPlateView;
  private View tvCheckCodeView;
  private View btnAddView;
  private View llEyeView;

  public PerfectionInfoActivity_ViewBinding(PerfectionInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectionInfoActivity_ViewBinding(final PerfectionInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tv_plate' and method 'onViewClicked'");
    target.tv_plate = Utils.castView(view, R.id.tv_plate, "field 'tv_plate'", TextView.class);
    tvPlateView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'et_invite'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.mIvCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.etImageCode, "field 'etImageCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_check_code, "field 'tvSendCode'", TextView.class);
    tvCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eye, "method 'onViewClicked'");
    llEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectionInfoActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_plate = null;
    target.et_contact = null;
    target.et_invite = null;
    target.et_phone = null;
    target.mIvCaptcha = null;
    target.etImageCode = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Removing the listeners stops the views from referencing this binding and, through it, the
    // activity.
    tvPlateView.setOnClickListener(null);
    tvPlateView = null;
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    llEyeView.setOnClickListener(null);
    llEyeView = null;
  }
}

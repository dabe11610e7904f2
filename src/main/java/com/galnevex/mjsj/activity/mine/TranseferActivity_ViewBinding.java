/*
 * Binds views of TranseferActivity's layout to its fields and routes clicks from four views to its
 * onViewClicked(View). The constructor looks up each view by id in the source root and fails at
 * once if one is missing or has the wrong type. It keeps the clickable views so that unbind() can
 * detach their listeners. unbind() may run only once: it clears the target's fields and listeners.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class TranseferActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value is how a second unbind() call is detected.
   */
  private TranseferActivity target;

  /**
   * Clickable views are held here so unbind() can remove their listeners. The upload button and
   * ll_eye have no field on the target, so these are the only references to them.
   */
  private View tvLicenseView;
  private View tvCheckCodeView;
  private View btnUploadView;
  private View llEyeView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  public TranseferActivity_ViewBinding(TranseferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranseferActivity_ViewBinding(final TranseferActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    // tv_license is both a bound field and a click source. It is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_license, "field 'tv_license' and method 'onViewClicked'");
    target.tv_license = Utils.castView(view, R.id.tv_license, "field 'tv_license'", TextView.class);
    tvLicenseView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-arms. Every listener
    // here calls the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.etImageCode, "field 'etImageCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.mIvCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_check_code, "field 'tvSendCode'", TextView.class);
    tvCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    btnUploadView = view;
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
    TranseferActivity target = this.target;
    // Clearing target before resetting the fields makes any later call throw instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_no = null;
    target.tv_license = null;
    target.et_mobile = null;
    target.etImageCode = null;
    target.etCode = null;
    target.mIvCaptcha = null;
    target.tvSendCode = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    tvLicenseView.setOnClickListener(null);
    tvLicenseView = null;
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    llEyeView.setOnClickListener(null);
    llEyeView = null;
  }
}

/*
 * Binds PhoneActivity's views and clicks using Butterknife. The constructor finds each required
 * view by id under source, assigns it to the activity's field, and routes clicks on the send-code
 * button, the upload button and the eye layout to onViewClicked through a
 * DebouncingOnClickListener. The clickable views are kept in fields so that unbind can detach
 * their listeners. unbind then clears every field, and a second call throws.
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

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View tvCheckCodeView;
  private View btnUploadView;
  private View llEyeView;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.etImageCode, "field 'etImageCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.mIvCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    // tv_check_code is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_check_code, "field 'tvSendCode'", TextView.class);
    tvCheckCodeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eye, "method 'onViewClicked'");
    llEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // A null target marks bindings as already cleared, which makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.etImageCode = null;
    target.etCode = null;
    target.mIvCaptcha = null;
    target.tvSendCode = null;

    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    llEyeView.setOnClickListener(null);
    llEyeView = null;
  }
}

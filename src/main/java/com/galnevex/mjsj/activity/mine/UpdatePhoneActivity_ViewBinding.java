/*
 * Binds UpdatePhoneActivity's input fields, captcha image and send-code button to its fields.
 * Clicks on the send-code button, the upload button and ll_eye go to onViewClicked(View), which
 * dispatches on view id. Each lookup fails immediately if the id is missing or the type is wrong.
 * The clickable views are kept so that unbind(), which may run only once, can detach their
 * listeners and clear the target's fields.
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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Held only so unbind() can remove their listeners; btnUpload and ll_eye have no field on the
   * activity.
   */
  private View tvCheckCodeView;
  private View btnUploadView;
  private View llEyeView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.etImageCode, "field 'etImageCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.mIvCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    // tv_check_code is looked up once and serves both as the tvSendCode field and as a click
    // source.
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
    UpdatePhoneActivity target = this.target;
    // A null target means unbind() already ran; nulling it first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.etImageCode = null;
    target.etCode = null;
    target.mIvCaptcha = null;
    target.tvSendCode = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the captured target.
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    llEyeView.setOnClickListener(null);
    llEyeView = null;
  }
}

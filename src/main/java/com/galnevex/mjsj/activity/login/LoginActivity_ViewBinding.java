/*
 * Binds LoginActivity's inputs and buttons for Butterknife: four text and image views go straight
 * into fields, tv_check_code becomes both the tvSendCode field and a click target, and four more
 * views are only click targets. Every click goes to target.onViewClicked, which switches on the
 * view id, so a new clickable view needs a case there. unbind clears the fields and listeners and
 * may run only once.
 */
package com.galnevex.mjsj.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvCheckCodeView;
  private View ivBackView;
  private View llEyeView;
  private View btnLoginView;
  private View llWxLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.etImageCode, "field 'etImageCode'", EditText.class);
    target.mIvCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Fetched once as a View, so the same object is cast into tvSendCode, which the countdown
    // enables and disables, and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_check_code, "field 'tvSendCode'", TextView.class);
    tvCheckCodeView = view;
    // Debounced: a second tap before the main thread's queue runs again is dropped, which keeps
    // one quick double tap from sending two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back, captcha-refresh, log-in and WeChat views have no fields; only their listeners are
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onViewClicked'");
    llWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.etImageCode = null;
    target.mIvCaptcha = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Detaching the listeners lets the views drop the anonymous classes that refer to the
    // activity.
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llEyeView.setOnClickListener(null);
    llEyeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;
  }
}

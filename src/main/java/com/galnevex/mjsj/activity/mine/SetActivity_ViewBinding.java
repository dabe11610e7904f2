/*
 * Binds SetActivity's two text views and seven tappable rows with ButterKnife. Each tappable view
 * gets a debouncing listener that hands the view to onViewClicked, which chooses the action by id,
 * and the View is remembered so unbind can remove that listener. unbind clears the two fields,
 * detaches the seven listeners, and throws if run a second time.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View reNameView;
  private View rePhoneView;
  private View reInviteView;
  private View reFeedbackView;
  private View reAboutView;
  private View reLogoutView;
  private View btnLogoutView;

  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view as root means setContentView must already have run; a missing id makes the
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the seven listeners can capture it; the description strings only feed the
   * error raised when a view is missing.
   */
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // None of the rows is a field of SetActivity, so each is looked up untyped and kept only in
    // its View field for unbind.
    view = Utils.findRequiredView(source, R.id.re_name, "method 'onViewClicked'");
    reNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_phone, "method 'onViewClicked'");
    rePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_invite, "method 'onViewClicked'");
    reInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_feedback, "method 'onViewClicked'");
    reFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_about, "method 'onViewClicked'");
    reAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_logout, "method 'onViewClicked'");
    reLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnLogout shares onViewClicked with the rows; the confirm dialog that follows is shown by
    // the activity.
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch views already released.
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;

    // Each listener holds the activity through the captured target, so it is removed before the
    // reference is dropped.
    reNameView.setOnClickListener(null);
    reNameView = null;
    rePhoneView.setOnClickListener(null);
    rePhoneView = null;
    reInviteView.setOnClickListener(null);
    reInviteView = null;
    reFeedbackView.setOnClickListener(null);
    reFeedbackView = null;
    reAboutView.setOnClickListener(null);
    reAboutView = null;
    reLogoutView.setOnClickListener(null);
    reLogoutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}

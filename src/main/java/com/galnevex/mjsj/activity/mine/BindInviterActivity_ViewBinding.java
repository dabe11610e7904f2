/*
 * Binds the inviter-binding screen's views and clicks to a BindInviterActivity. It finds the code
 * input and the inviter card views as fields, and routes clicks on tv_scan and btnBind to
 * onViewClicked. unbind releases all of these and may run only once.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @ desc:       绑定邀请人
 */
public class BindInviterActivity_ViewBinding implements Unbinder {
  private BindInviterActivity target;

  /**
   * Held only so unbind can detach the two click listeners.
   */
  private View view2131297457;
  private View view2131296367;

  public BindInviterActivity_ViewBinding(BindInviterActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindInviterActivity_ViewBinding(final BindInviterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.et_invitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'et_invitecode'", EditText.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_stationWorker = Utils.findRequiredViewAsType(source, R.id.tv_stationWorker, "field 'tv_stationWorker'", TextView.class);
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tv_sname'", TextView.class);
    target.ll_vcode = Utils.findRequiredViewAsType(source, R.id.ll_vcode, "field 'll_vcode'", LinearLayout.class);
    // The scan and bind buttons are click-only, with no activity fields.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBind, "method 'onViewClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindInviterActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_invitecode = null;
    target.ivHeadImage = null;
    target.tv_name = null;
    target.tv_stationWorker = null;
    target.tv_sname = null;
    target.ll_vcode = null;

    // Detaching the listeners drops their reference to the activity.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}

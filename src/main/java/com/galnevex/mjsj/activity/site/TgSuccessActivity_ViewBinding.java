/*
 * Binds TgSuccessActivity's nine text fields to views in its layout. Clicks on re_commit_pay go
 * through a debouncing listener to onViewClicked. unbind clears the fields and that listener, and
 * it can run only once.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class TgSuccessActivity_ViewBinding implements Unbinder {
  private TgSuccessActivity target;

  /**
   * Keeps the re_commit_pay view, which has no field on the activity, so that unbind can detach
   * its listener.
   */
  private View view2131296975;

  public TgSuccessActivity_ViewBinding(TgSuccessActivity target) {
    // Lookups start from the decor view, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TgSuccessActivity_ViewBinding(final TgSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_faceValue = Utils.findRequiredViewAsType(source, R.id.tv_faceValue, "field 'tv_faceValue'", TextView.class);
    target.tv_payAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tv_payAmount'", TextView.class);
    target.tv_gmtCreate = Utils.findRequiredViewAsType(source, R.id.tv_gmtCreate, "field 'tv_gmtCreate'", TextView.class);
    target.tvpaytime = Utils.findRequiredViewAsType(source, R.id.tvpaytime, "field 'tvpaytime'", TextView.class);
    // btn is bound as a field only and gets no listener. Clicks reach onViewClicked only through
    // re_commit_pay.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_commit_pay, "method 'onViewClicked'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TgSuccessActivity target = this.target;
    // A second call finds target already null and throws, so each binding supports one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNo = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_faceValue = null;
    target.tv_payAmount = null;
    target.tv_gmtCreate = null;
    target.tvpaytime = null;
    target.btn = null;

    // Removing the listener drops the view's reference to the activity that the anonymous listener
    // holds.
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
  }
}

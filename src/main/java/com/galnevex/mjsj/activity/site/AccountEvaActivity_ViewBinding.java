/*
 * Binds AccountEvaActivity's view fields and its commit click to views found under a source view,
 * and clears them again in unbind. The one-argument constructor uses the activity's window decor
 * view as the source. unbind can run only once; a second call throws because target is already
 * null.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.AutoFlowLayout;

public class AccountEvaActivity_ViewBinding implements Unbinder {
  private AccountEvaActivity target;

  /**
   * Holds the commit button so that unbind can remove its click listener.
   */
  private View view2131296370;

  public AccountEvaActivity_ViewBinding(AccountEvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountEvaActivity_ViewBinding(final AccountEvaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the view is missing or has another
    // type, instead of leaving the field null.
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", SimpleRatingBar.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recyclerViewTag, "field 'recyclerViewTag'", XRecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'mFlowLayout'", AutoFlowLayout.class);
    target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", EditText.class);
    target.et_eva_content = Utils.findRequiredViewAsType(source, R.id.et_eva_content, "field 'et_eva_content'", EditText.class);
    target.tv_input_num = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tv_input_num'", TextView.class);
    target.recyclerViewEva = Utils.findRequiredViewAsType(source, R.id.recyclerViewEva, "field 'recyclerViewEva'", XRecyclerView.class);
    target.re_eva = Utils.findRequiredViewAsType(source, R.id.re_eva, "field 're_eva'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    view2131296370 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountEvaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails the check above.
    this.target = null;

    target.tv_site_name = null;
    target.ratingbar = null;
    target.recyclerViewTag = null;
    target.mFlowLayout = null;
    target.et_tag = null;
    target.et_eva_content = null;
    target.tv_input_num = null;
    target.recyclerViewEva = null;
    target.re_eva = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // click callback.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}

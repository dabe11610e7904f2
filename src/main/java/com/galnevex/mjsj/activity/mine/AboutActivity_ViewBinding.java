/*
 * Looks up tvVersion and the check button in a root view and sends button clicks through a
 * debouncing listener to onViewClicked; unbind clears both references.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View btnCheckView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheck, "method 'onViewClicked'");
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing the listener drops its reference to the activity.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
  }
}

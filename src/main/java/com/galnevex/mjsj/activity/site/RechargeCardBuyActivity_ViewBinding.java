/*
 * Finds the activity's nine view fields in a root view and sends taps on the add, subtract and
 * commit views to onViewClicked. Each tap goes through a debouncing listener, so rapid repeated
 * taps count as one. The three views that carry listeners are kept so that unbind can remove those
 * listeners. Unbind also nulls every view field, and a second call throws IllegalStateException.
 * The commit button has no field in the activity; it exists here only as a click target.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class RechargeCardBuyActivity_ViewBinding implements Unbinder {
  private RechargeCardBuyActivity target;

  private View ivAddView;

  private View ivSubtactView;

  private View btnCommitView;

  public RechargeCardBuyActivity_ViewBinding(RechargeCardBuyActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCardBuyActivity_ViewBinding(final RechargeCardBuyActivity target, View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The view is looked up once and used both as a field and as a click target, so it is found
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The listener holds the activity, so unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtact, "field 'iv_subtact' and method 'onViewClicked'");
    target.iv_subtact = Utils.castView(view, R.id.iv_subtact, "field 'iv_subtact'", ImageView.class);
    ivSubtactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", EditText.class);
    target.tv_residue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tv_residue'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tv_yprice'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Commit is found only to attach its click handler; the error text names the method, since
    // there is no field.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCardBuyActivity target = this.target;
    // Binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.iv_add = null;
    target.iv_subtact = null;
    target.tv_num = null;
    target.tv_residue = null;
    target.tv_desc = null;
    target.tv_name = null;
    target.tv_yprice = null;
    target.tv_price = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSubtactView.setOnClickListener(null);
    ivSubtactView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}

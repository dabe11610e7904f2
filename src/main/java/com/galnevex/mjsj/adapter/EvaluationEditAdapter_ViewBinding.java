/*
 * Connects the views of an inflated evaluation edit row to the matching fields of an
 * EvaluationEditAdapter. The constructor looks up each view by id and assigns it. unbind nulls
 * those fields again and may be called only once.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.AutoFlowLayout;

public class EvaluationEditAdapter_ViewBinding implements Unbinder {
  private EvaluationEditAdapter target;

  public EvaluationEditAdapter_ViewBinding(EvaluationEditAdapter target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error when it does not.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", SimpleRatingBar.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recyclerViewTag, "field 'recyclerViewTag'", XRecyclerView.class);
    // The flow layout field is filled from the afl_cotent id.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'mFlowLayout'", AutoFlowLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationEditAdapter target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_no = null;
    target.ivHeadImage = null;
    target.ratingbar = null;
    target.recyclerViewTag = null;
    target.mFlowLayout = null;
  }
}

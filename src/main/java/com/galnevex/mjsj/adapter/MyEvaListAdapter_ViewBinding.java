/*
 * Resolves thirteen views of a MyEvaListAdapter row into the adapter's fields: five text views,
 * six image views, an XRecyclerView and an AutoFlowLayout. unbind nulls each of them once.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.view.AutoFlowLayout;

public class MyEvaListAdapter_ViewBinding implements Unbinder {
  private MyEvaListAdapter target;

  /**
   * Any missing id, or a view of another class, throws at once with the quoted field name, so the
   * row layout must contain every id below.
   */
  public MyEvaListAdapter_ViewBinding(MyEvaListAdapter target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_replay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tv_replay'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The five iv_eva ids are looked up one by one, and each is required.
    target.iv_eva1 = Utils.findRequiredViewAsType(source, R.id.iv_eva1, "field 'iv_eva1'", ImageView.class);
    target.iv_eva2 = Utils.findRequiredViewAsType(source, R.id.iv_eva2, "field 'iv_eva2'", ImageView.class);
    target.iv_eva3 = Utils.findRequiredViewAsType(source, R.id.iv_eva3, "field 'iv_eva3'", ImageView.class);
    target.iv_eva4 = Utils.findRequiredViewAsType(source, R.id.iv_eva4, "field 'iv_eva4'", ImageView.class);
    target.iv_eva5 = Utils.findRequiredViewAsType(source, R.id.iv_eva5, "field 'iv_eva5'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    target.recyclerViewEva = Utils.findRequiredViewAsType(source, R.id.recyclerViewEva, "field 'recyclerViewEva'", XRecyclerView.class);
    // mFlowLayout takes its view from id afl_cotent; the quoted text names the field rather than
    // the id, so a failure message says mFlowLayout.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'mFlowLayout'", AutoFlowLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member is dropped.
    MyEvaListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the member before the fields are cleared means a second unbind finds null and
    // throws.
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_replay = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_eva1 = null;
    target.iv_eva2 = null;
    target.iv_eva3 = null;
    target.iv_eva4 = null;
    target.iv_eva5 = null;
    target.ivHeadImage = null;
    target.recyclerViewEva = null;
    target.mFlowLayout = null;
  }
}

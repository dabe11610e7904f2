/*
 * Connects the activity's view fields to views found by id, and later clears them. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor resolves each of the eleven ids through findRequiredViewAsType, passing a
 * description that names the field. unbind nulls those fields and the stored target, so calling it
 * a second time throws IllegalStateException.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkerEvaListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and used by unbind to tell whether the bindings are
   * already cleared.
   */
  private WorkerEvaListActivity target;

  public WorkerEvaListActivity_ViewBinding(WorkerEvaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerEvaListActivity_ViewBinding(WorkerEvaListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    target.iv_eva1 = Utils.findRequiredViewAsType(source, R.id.iv_eva1, "field 'iv_eva1'", ImageView.class);
    target.iv_eva2 = Utils.findRequiredViewAsType(source, R.id.iv_eva2, "field 'iv_eva2'", ImageView.class);
    target.iv_eva3 = Utils.findRequiredViewAsType(source, R.id.iv_eva3, "field 'iv_eva3'", ImageView.class);
    target.iv_eva4 = Utils.findRequiredViewAsType(source, R.id.iv_eva4, "field 'iv_eva4'", ImageView.class);
    target.iv_eva5 = Utils.findRequiredViewAsType(source, R.id.iv_eva5, "field 'iv_eva5'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkerEvaListActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity sees null views, which is why completeRefresh checks
    // smartRefreshLayout before using it.
    target.recyclerView = null;
    target.null_data = null;
    target.smartRefreshLayout = null;
    target.tv_name = null;
    target.ivHeadImage = null;
    target.iv_eva1 = null;
    target.iv_eva2 = null;
    target.iv_eva3 = null;
    target.iv_eva4 = null;
    target.iv_eva5 = null;
    target.tv_score = null;
  }
}

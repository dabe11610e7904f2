/*
 * Finds the recycler view and search field in the given root, fails if either is missing or has
 * the wrong type, and assigns them to the activity. Unbind clears both fields once; a second call
 * throws IllegalStateException.
 */
package com.galnevex.mjsj.activity.site;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

public class PlanSearchActivity_ViewBinding implements Unbinder {
  private PlanSearchActivity target;

  public PlanSearchActivity_ViewBinding(PlanSearchActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public PlanSearchActivity_ViewBinding(PlanSearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    PlanSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_search = null;
  }
}

/*
 * Binds the card-pack screen's RecyclerView and empty-state layout into a CardHolderActivity and
 * clears both on unbind.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;

/**
 * @decs:  卡包
 */
public class CardHolderActivity_ViewBinding implements Unbinder {
  private CardHolderActivity target;

  public CardHolderActivity_ViewBinding(CardHolderActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CardHolderActivity_ViewBinding(CardHolderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardHolderActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.null_data = null;
  }
}

// Stand-in for the map SDK (navigation part): a page with side cards (the host ViewPositionRunnable places them for): o gives the
// card views, a_4 is its context, e hears the computed position.
package com.amap.api.navi.custom;

import android.content.Context;
import android.view.View;

public class k {
    public Context a_4;
    public CardSource o;
    public PositionListener e;

    public interface CardSource {
        View a(i card);
    }

    public interface PositionListener {
        void b(Integer x, Integer y);
    }
}

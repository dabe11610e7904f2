// Stand-in for the RecyclerTabLayout library (com.nshmura.recyclertablayout): a horizontal
// RecyclerView with one tab per page of a support ViewPager, titled by the pager adapter's
// getPageTitle; tapping a tab switches the pager and paging highlights its tab.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RecyclerTabLayout extends RecyclerView {

    private static final int SELECTED_COLOR = 0xFFF39800;

    private ViewPager viewPager;
    private int current;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        // The attributes go only to RecyclerView; unlike the library, which reads its own tab
        // styling attributes (indicator, text appearance, padding) from them, this stub ignores
        // them.
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Builds the tabs from the pager's current adapter; call again after the adapter changes. */
    public void setUpWithViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(pageListener);
        current = vp.getCurrentItem();
        setAdapter(new TabAdapter(vp.getAdapter()));
        scrollToPosition(current);
    }

    private void select(int position) {
        current = position;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        smoothScrollToPosition(position);
    }

    private class TabAdapter extends Adapter<ViewHolder> {
        private final PagerAdapter pages;

        TabAdapter(PagerAdapter pages) {
            this.pages = pages;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return new ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            tab.setText(pages.getPageTitle(position));
            // The current tab is marked only by text colour; unlike the library, this stub draws
            // no indicator line under it.
            tab.setTextColor(position == current ? SELECTED_COLOR : Color.DKGRAY);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int page = holder.getAdapterPosition();
                    if (page != NO_POSITION && viewPager != null) {
                        viewPager.setCurrentItem(page);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return pages == null ? 0 : pages.getCount();
        }
    }
}

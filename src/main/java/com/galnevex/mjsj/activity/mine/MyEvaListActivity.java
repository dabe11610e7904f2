/*
 * Shows the user's evaluation lists as swipeable tabs. Titles come from the eva_tab_title array,
 * an EvaPagerAdapter builds the pages from them, and the sliding tab strip is tied to the pager.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.EvaPagerAdapter;

public class MyEvaListActivity extends RvBaseActivity {

    @BindView(R.id.segmentTabLayout)
    SlidingTabLayout segmentTabLayout;

    @BindView(R.id.viePagerIndex)
    ViewPager viePager;

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returning null means this screen issues no requests of its own.
        return null;
    }

    private String[] titleString;

    /**
     * Entry source from the intent: 1 opens the second tab, and any other value, including a
     * missing extra, opens the first.
     */
    private int from;

    @Override
    public void initData(Bundle savedInstanceState) {

        if (null != getIntent().getSerializableExtra("from")) {
            from = getIntent().getIntExtra("from", 0);
        }

        titleString = getResources().getStringArray(R.array.eva_tab_title);
        EvaPagerAdapter evapageradapter = new EvaPagerAdapter(titleString, getSupportFragmentManager());
        viePager.setAdapter(evapageradapter);
        // Keeps two pages on each side of the current one alive, so switching to a nearby tab does
        // not rebuild it.
        viePager.setOffscreenPageLimit(2);
        segmentTabLayout.setViewPager(viePager, titleString);

        if (from == 1) {
            viePager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_eva_list;
    }
}

/*
 * Shows the user's orders as swipeable pages under a sliding tab strip, one page per title in the
 * order_tab_title string array. OrderPagerAdapter builds the pages from those titles, and the tab
 * strip is tied to the pager using the same array. No network requests are made here.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.flyco.tablayout.SlidingTabLayout;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.OrderPagerAdapter;

/** 个人订单列表 */
public class MyOrderListActivity extends RvBaseActivity {

    private String[] titleString;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleString = this.getResources().getStringArray(R.array.order_tab_title);

        OrderPagerAdapter loginPagerAdapter = new OrderPagerAdapter(titleString, getSupportFragmentManager());
        viePager.setAdapter(loginPagerAdapter);
        // Keeps up to two pages on each side of the current one alive when swiping.
        viePager.setOffscreenPageLimit(2);
        segmentTabLayout.setViewPager(viePager, titleString);
    }

    @Override
    public void initListener() {

    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returns no request object because this screen makes no requests.
        return null;
    }

    @BindView(R.id.segmentTabLayout)
    SlidingTabLayout segmentTabLayout;

    @BindView(R.id.viePagerIndex)
    ViewPager viePager;
}

/*
 * Supplies the pages of an order screen. Each page is an OrderFragment whose "order_type" argument
 * is chosen by position, and page titles come from the constructor's array. Fragments are created
 * on the first getItem for a position and kept in an array sized to the title count.
 */
package com.galnevex.mjsj.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnevex.mjsj.fragment.OrderFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * 选择器标题集合
     */
    private String[] titleString;
    /**
     * 各页面的Fragment缓存
     */
    private Fragment[] fragments;

    /**
     * 构造器
     *
     * @param _titleString 选择器标题集合
     * @param fm           Fragment管理器
     */
    public OrderPagerAdapter(String[] _titleString, FragmentManager fm) {
        super(fm);
        titleString = _titleString;
        // Sizing the cache from the titles keeps its length equal to getCount.
        fragments = new Fragment[_titleString.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map to order_type strings out of order: 0 gets "0", 1 gets "2" and 2 gets "1".
        // A position above 2 matches no case, so nothing is cached and null is returned.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("order_type", "0");
                    OrderFragment orderFragment = new OrderFragment();
                    orderFragment.setArguments(bundle);
                    fragments[position] = orderFragment;
                    break;
                case 1:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("order_type", "2");
                    OrderFragment orderFragment2 = new OrderFragment();
                    orderFragment2.setArguments(bundle2);
                    fragments[position] = orderFragment2;
                    break;
                case 2:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("order_type", "1");
                    OrderFragment orderFragment3 = new OrderFragment();
                    orderFragment3.setArguments(bundle3);
                    fragments[position] = orderFragment3;
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titleString.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titleString[position];
    }
}

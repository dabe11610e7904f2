/*
 * Supplies two evaluation tabs: position 0 gets an EvaNoFragment and position 1 an EvaFragment.
 * Each is created once, given an order_type argument and cached in an array sized to the titles.
 * The tab count and titles come from titleString.
 */
package com.galnevex.mjsj.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnevex.mjsj.fragment.EvaFragment;
import com.galnevex.mjsj.fragment.EvaNoFragment;

public class EvaPagerAdapter extends FragmentPagerAdapter {
    private String[] titleString;
    private Fragment[] fragments;

    public EvaPagerAdapter(String[] titleString, FragmentManager fm) {
        super(fm);
        this.titleString = titleString;
        fragments = new Fragment[titleString.length];
    }

    @Override
    public Fragment getItem(int position) {

        // A cached fragment is returned as it is, with no new arguments.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    // Here order_type is a String ("0" or "1"), unlike the int in
                    // CouponPagerAdapter, so readers must use getString; getInt would return its
                    // default.
                    bundle.putString("order_type", "0");
                    EvaNoFragment evaNoFragment = new EvaNoFragment();
                    evaNoFragment.setArguments(bundle);
                    fragments[position] = evaNoFragment;
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putString("order_type", "1");
                    EvaFragment evaFragment = new EvaFragment();
                    evaFragment.setArguments(bundle);
                    fragments[position] = evaFragment;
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

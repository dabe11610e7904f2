/*
 * Supplies the pages of a tabbed coupon view: one title per tab from titleString, and a
 * CouponFragment per page that carries an order_type int argument. Fragments are created on first
 * request and kept in an array the same length as the titles. Repeated getItem calls for a
 * position therefore return one instance.
 */
package com.galnevex.mjsj.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnevex.mjsj.fragment.CouponFragment;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    private String[] titleString;
    private Fragment[] fragments;

    public CouponPagerAdapter(String[] titleString, FragmentManager fm) {
        super(fm);
        this.titleString = titleString;
        fragments = new Fragment[titleString.length];
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0, 1 and 2 map to order_type 0, 1 and 3; the third tab skips 2.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    // Arguments are attached before the fragment is returned, since setArguments
                    // cannot be called once the fragment is added.
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_type", 0);
                    CouponFragment couponFragment = new CouponFragment();
                    couponFragment.setArguments(bundle);
                    fragments[position] = couponFragment;
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putInt("order_type", 1);
                    couponFragment = new CouponFragment();
                    couponFragment.setArguments(bundle);
                    fragments[position] = couponFragment;
                    break;
                case 2:
                    bundle = new Bundle();
                    bundle.putInt("order_type", 3);
                    couponFragment = new CouponFragment();
                    couponFragment.setArguments(bundle);
                    fragments[position] = couponFragment;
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

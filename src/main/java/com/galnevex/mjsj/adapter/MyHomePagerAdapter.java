/*
 * Serves fragments and tab titles to a ViewPager. The titles array sets both the page count and
 * the size of the fragment cache. getItem fills a cache slot the first time its position is
 * requested.
 */
package com.galnevex.mjsj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnevex.mjsj.fragment.ActivityFragment;
import com.galnevex.mjsj.fragment.ShopFragment;

/**
 * The home page's two station lists: position 0 an ActivityFragment, position 1 a ShopFragment,
 * each created once and cached.
 */
public class MyHomePagerAdapter extends FragmentPagerAdapter {
    private String[] titleString;
    private Fragment[] fragments;

    public MyHomePagerAdapter(String[] titleString, FragmentManager fm) {
        super(fm);
        this.titleString = titleString;
        fragments = new Fragment[titleString.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets an ActivityFragment and every other position a ShopFragment, so a titles
        // array longer than two would repeat ShopFragment.
        if (fragments[position] == null) {
            fragments[position] = position == 0 ? new ActivityFragment() : new ShopFragment();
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

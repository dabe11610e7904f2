/*
 * Shows coupons grouped by use scope as swipeable pages with a tab strip above them. initData asks
 * MemberDao for the scope list. When the list arrives, getUseScopes fills two parallel lists,
 * making one GroupFragment per scope that carries that scope's code, and builds an
 * IndexFragmentAdapter over them. The adapter reads both lists by position, so the pages and tab
 * titles come from whatever the last successful response put there.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.UseScope;
import com.galnevex.mjsj.fragment.GroupFragment;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupCouponActivity extends RvBaseActivity {

    @BindView(R.id.viePagerIndex)
    ViewPager viePager;
    @BindView(R.id.tab_layout)
    RecyclerTabLayout tabLayout;


    /**
     * Holds the tab titles. getPageTitle reads an entry at the same position as the page in
     * fragments.
     */
    private List<UseScope> useScopeList = new ArrayList<>();
    /**
     * Holds the pages in tab order. It is cleared and rebuilt on each non-null response.
     */
    private ArrayList<GroupFragment> fragments = new ArrayList<>();

    private IndexFragmentAdapter adapter;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_group_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getUseScopes(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }

    /**
     * Fetches the scopes through the request object cast to MemberDao, with a loading dialog if
     * showDialog is true. The cast assumes onCreateRequestData supplied that object. A null list
     * leaves everything untouched, while an empty list clears both lists without building an
     * adapter.
     */
    private void getUseScopes(boolean showDialog){
        ((MemberDao) createRequestData).getUseScopes(this, showDialog, new RxNetCallback<List<UseScope>>() {
            @Override
            public void onSuccess(List<UseScope> useScopes) {
                if (useScopes != null){
                    useScopeList.clear();
                    fragments.clear();

                    useScopeList.addAll(useScopes);

                    if (useScopes != null && useScopes.size() > 0){
                        for (int i = 0;i < useScopes.size();i++){
                            // station-specific scopes are shown with the station's name
                            if (useScopes.get(i).useScopeName.equals("指定站点专用")){
                                useScopes.get(i).useScopeName = useScopes.get(i).useScopeStation.sname;
                            }

                            useScopeList.add(useScopes.get(i));

                            Bundle bundle = new Bundle();
                            // Each page gets its scope code under the "useScope" key rather than
                            // the display name, so renaming the title above does not alter the
                            // page's argument.
                            bundle.putString("useScope",useScopes.get(i).useScope);
                            GroupFragment groupFragment = new GroupFragment();
                            groupFragment.setArguments(bundle);
                            fragments.add(groupFragment);
                        }

                        // A fresh adapter is made because the fragment list was replaced. The tab
                        // layout is hooked up after setAdapter so that it finds the adapter on the
                        // pager.
                        adapter = new IndexFragmentAdapter(getSupportFragmentManager());
                        viePager.setAdapter(adapter);
                        tabLayout.setUpWithViewPager(viePager);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String s, String msg) {

            }
        });
    }

    public class IndexFragmentAdapter extends FragmentPagerAdapter {
        public IndexFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
         * position, so an already created page is reused.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return useScopeList.get(position).useScopeName;
        }
    }
}

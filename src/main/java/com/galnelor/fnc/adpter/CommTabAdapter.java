/*
 * Feeds a tabbed ViewPager with a list of fragments and optional tab titles, both supplied by the
 * caller and used as given. The page count comes from the fragment list alone, so the titles never
 * limit the number of pages.
 */
package com.galnelor.fnc.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnelor.fnc.util.CollectionUtils;

import java.util.List;

/**
 * 公共tabViewPager 适配器
 */
public class CommTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragment;
    private List<String> mTitle;

    public CommTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragment = fragments;
        mTitle = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // Without titles every tab gets an empty label. Otherwise titles wrap around: with 2
        // titles, position 3 gives title index 1.
        if (CollectionUtils.isEmpty(mTitle)) {
            return "";
        } else {
            return mTitle.get(position % mTitle.size());
        }
    }
}

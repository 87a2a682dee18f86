/*
 * Feeds a fixed list of fragments to a ViewPager and builds each tab title as the given text
 * preceded by a small image. getCount comes from the fragment list, so the title list needs at
 * least as many entries. The first tab uses one drawable and every other tab another.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnelor.fnc.R;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private Context mContext;

    public TabAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles,Context mContext) {
        super(fm);
        mFragments = fragmentList;
        this.mTitles = mTitles;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only index 0 gets the image span, so the other two leading spaces stay as a gap between
        // the image and the title.
        SpannableString spanText = new SpannableString("   "+mTitles.get(position));    //首个空格由图片替换
        Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.tab_pat_normal);
        if(position == 0){
            mDrawable = mContext.getResources().getDrawable(R.drawable.tab_pat_passed);
        }
        // The bounds are 60 by 60 pixels, so the icon's visible size changes with screen density.
        // Without bounds the ImageSpan would draw nothing.
        mDrawable.setBounds(0, 0, 60, 60);
        ImageSpan imageSpan = new ImageSpan(mDrawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        spanText.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }
}

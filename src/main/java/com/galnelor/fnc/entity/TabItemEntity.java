/*
 * Describes one tab of a tab bar and lazily builds its indicator view, made of an icon, an
 * optional title and a hidden unread badge. getView inflates the layout once, using the Activity
 * passed to the constructor, and stores its three child views in public fields. setChecked and
 * setUnreadNum update those stored views and do nothing while they are null, so getView must run
 * before either has a visible effect. The title text is loaded from its string resource on first
 * use and cached.
 */
package com.galnelor.fnc.entity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.ResUtils;

public class TabItemEntity {

    @DrawableRes
    private int mImageUnSelect;

    @DrawableRes
    private int mImageSelect;

    @StringRes
    private int mTitle;

    private String mStrTitle;

    private Context context;

    /**
     * Fragment class for this tab, exposed for whatever hosts the tab content; the entity itself
     * never creates it.
     */
    public Class<? extends Fragment> mFragmentClass;

    /**
     * Set by getView; null until then.
     */
    public View view;

    public ImageView imageView;
    public TextView textView;
    public TextView tvNum;

    public TabItemEntity(@NonNull Context context, @DrawableRes int mImageUnSelect, @DrawableRes int mImageSelect,
                         @StringRes int mTitle, Class<? extends Fragment> mFragmentClass) {
        this.context = context;
        this.mImageUnSelect = mImageUnSelect;
        this.mImageSelect = mImageSelect;
        this.mTitle = mTitle;
        this.mFragmentClass = mFragmentClass;
    }

    public int getmImageUnSelect() {
        return mImageUnSelect;
    }

    public int getmImageSelect() {
        return mImageSelect;
    }

    public @StringRes
    int getmTitle() {
        return mTitle;
    }

    /**
     * A title resource of 0 means no title and returns "" without touching resources. Otherwise
     * the string is loaded once and reused, though an empty loaded string is looked up again on
     * each call.
     */
    public String getmStrTitle() {
        if (mTitle == 0) {
            return "";
        }

        if (TextUtils.isEmpty(mStrTitle)) {
            mStrTitle = context.getString(mTitle);
        }
        return mStrTitle;
    }

    public Class<? extends Fragment> getmFragmentClass() {
        return mFragmentClass;
    }

    public View getView() {
        if (view == null) {
            // Casts the stored context to Activity to reach its LayoutInflater, so a context that
            // is not an Activity throws ClassCastException here.
            view = ((Activity)context).getLayoutInflater().inflate(R.layout.view_tab_indicator, null);

            imageView = view.findViewById(R.id.iv_tab);
            textView = view.findViewById(R.id.tv_tab);
            tvNum =  view.findViewById(R.id.tv_num);

            // The badge starts hidden; only setUnreadNum shows it.
            tvNum.setVisibility(View.GONE);

            // A title of 0 hides the text view entirely.
            if (mTitle == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(getmStrTitle());
            }

            // A newly built view starts in the unselected state.
            imageView.setImageResource(mImageUnSelect);
        }

        return view;
    }

    /**
     * Swaps the icon between the two drawables and the title colour between colorPrimary and
     * color_mid_font. The colour change is skipped when there is no title.
     */
    public void setChecked(boolean checked) {
        if (imageView != null) {
            if (checked) {
                imageView.setImageResource(mImageSelect);
            } else {
                imageView.setImageResource(mImageUnSelect);
            }
        }

        if (textView != null && mTitle!=0) {
            if (checked) {
                textView.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            } else {
                textView.setTextColor(ResUtils.getColor(R.color.color_mid_font));
            }
        }
    }

    /**
     * Shows the badge for positive counts and caps the text at "99+": 150 shows "99+", 7 shows
     * "7". Zero or a negative count hides it.
     */
    public void setUnreadNum(int num){
        if (tvNum!=null) {
            if(num>0){
                tvNum.setText(num>99?"99+":String.valueOf(num));
                tvNum.setVisibility(View.VISIBLE);
            }else{
                tvNum.setVisibility(View.GONE);
            }
        }
    }
}

package com.galnelor.fnc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnelor.fnc.R;

/**
 * The see-through title bar of TitleTransLayout whose right button shows the "more" dots.
 */
public class TitleTransShowDotsLayout extends TitleTransLayout {

    public TitleTransShowDotsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRightButton().setText(R.string.title_more_dots);
    }
}

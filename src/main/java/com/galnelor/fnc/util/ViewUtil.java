/*
 * Adds star ImageViews to a LinearLayout for a level counted in halves. It adds level/2
 * R.mipmap.ic_star images and fills the rest of five with R.mipmap.ic_star_h. For example, 6 gives
 * 3 ic_star and 2 ic_star_h; 7 gives the same, because the extra odd image is also ic_star_h.
 * Views are added without clearing the layout, so calling twice doubles the row.
 */
package com.galnelor.fnc.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;

/**
 * 对View操作的工具类
 */
public final class ViewUtil {
    //加载游戏的星级
    public static void loadGameStarLevel(Context context, int starLevel, LinearLayout starLevelLayout) {
        // The margins are raw pixels, 5 on each side of every star.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        if (starLevel % 2 == 0) {
            // If the level is above 10, i passes 5 and the second loop runs zero times. For
            // example, 12 shows 6 ic_star.
            int i = starLevel / 2;
            for (int j = 0; j < i; j++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.ic_star);
                starLevelLayout.addView(imageView, lp);
            }
            for (int j = 0; j < 5 - i; j++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.ic_star_h);
                starLevelLayout.addView(imageView, lp);
            }
        } else if (starLevel % 2 == 1) {
            int i = starLevel / 2;
            for (int j = 0; j < i; j++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.ic_star);
                starLevelLayout.addView(imageView, lp);
            }
            // The odd half adds one ic_star_h, and then 4 - i more bring the total to five.
            ImageView imageView1 = new ImageView(context);
            imageView1.setBackgroundResource(R.mipmap.ic_star_h);
            starLevelLayout.addView(imageView1, lp);
            for (int j = 0; j < 4 - i; j++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.ic_star_h);
                starLevelLayout.addView(imageView, lp);
            }
        } else {
            // Reached only for negative odd levels, because Java's % gives -1 for them. For
            // example, -3 shows five ic_star.
            for (int j = 0; j < 5; j++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.ic_star);
                starLevelLayout.addView(imageView, lp);
            }
        }
    }
}

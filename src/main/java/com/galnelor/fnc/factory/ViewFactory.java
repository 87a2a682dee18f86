/*
 * Inflates the view_banner layout with no parent, then loads the image at url into it through
 * ImageLoadUtils, passing color_light_gray as well. The cast only works if that layout's root is
 * an ImageView.
 */
package com.galnelor.fnc.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.ImageLoadUtils;

public class ViewFactory {
    public static ImageView getImageView(Context mContext, String url) {
        ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.view_banner, null);
        ImageLoadUtils.loadImage(mContext, url, imageView, R.color.color_light_gray);
        return imageView;
    }
}

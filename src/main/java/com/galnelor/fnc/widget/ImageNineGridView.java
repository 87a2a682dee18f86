/*
 * Fills each image cell of the inherited nine-grid by loading its URL with ImageLoadUtils.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.ImageLoadUtils;

/**
 * A nine-grid of article images loaded from their URLs.
 */
public class ImageNineGridView extends AbstractNineGridLayout {

    public ImageNineGridView(Context context) {
        super(context);
    }

    public ImageNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the view's context, the URL, the target view and R.mipmap.img_default to
     * ImageLoadUtils.loadImage.
     */
    @Override
    protected void displayImage(ImageView imageView, String url) {
        ImageLoadUtils.loadImage(getContext(), url, imageView, R.mipmap.img_default);
    }
}

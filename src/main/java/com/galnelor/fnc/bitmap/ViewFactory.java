/*
 * Builds banner ImageViews by inflating view_banner without a parent. The view is filled either
 * from a URL through Glide or from a drawable resource set as its background.
 */
package com.galnelor.fnc.bitmap;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;

public class ViewFactory {
    /**
     * 获取ImageView视图的同时加载显示url
     *
     * @param activity
     * @param url
     * @return
     */
    public static ImageView getImageView(Activity activity, String url) {
        // With a null root, the layout params of the XML root are not applied here; the caller
        // sets them when it attaches the view.
        ImageView imageView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.view_banner, null);
        // img_default shows while the URL loads and stays if loading fails; fitCenter scales the
        // image to fit inside the view.
        Glide.with(activity).load(url).fitCenter().placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);
        return imageView;
    }

    /**
     * 获取ImageView视图的同时加载显示drawable
     *
     * @param context
     * @param imgId
     * @return
     */
    public static ImageView getImageView(Context context, int imgId) {
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        // A background resource is stretched to the view's bounds rather than scaled like an image
        // source.
        imageView.setBackgroundResource(imgId);
        return imageView;
    }
}

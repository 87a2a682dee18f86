/*
 * Wraps one row view of a RecyclerView and hands out its child views by id. Each lookup is cached
 * in a sparse array, so later binds of a recycled row skip findViewById. The typed getters all go
 * through one generic lookup, and the setters put text, colours, resource images or Glide-loaded
 * URLs into those cached views.
 */
package com.galnelor.fnc.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnelor.fnc.util.transform.GlideRoundTransform;

/**
 * Holder of the older list adapters: finds the row's views by id (each looked up once) and fills them.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and kept as long as the holder, so its entries stay valid across rebinds of
     * the same item view.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is stored as null, so get returns null again and the next call searches the
        // tree once more.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking a typed getter for an id whose view is of another class throws
        // ClassCastException in that getter.
        return (V) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return getView(viewId);
    }

    public RelativeLayout getRelativeLayout(int viewId) {
        return getView(viewId);
    }

    public MyRecyclerView getMyRecyclerView(int viewId) {
        return getView(viewId);
    }

    public MyOpenGridView getMyOpenGridView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
    }

    public void setImageByUrl(Context context, int viewId, String url) {
        // Glide.with(context) ties the request to that context's lifecycle, and a new into() on
        // the same ImageView replaces any earlier load into it.
        Glide.with(context).load(url).into(getImageView(viewId));
    }

    public void setImageCenterCropByUrl(Context context, int viewId, String url) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(getImageView(viewId));
    }

    /** Loads the picture cut to a circle (the avatars of the lists). */
    public void setRoundImageByUrl(Context context, int viewId, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform())).into(getImageView(viewId));
    }
}

/*
 * Turns a diary's detail list into two parallel lists. The thumbnails go to the base grid's
 * render, and the large URLs stay in mBigUrls, so a tap on cell i reports mBigUrls.get(i). The
 * base grid calls displayImage for each cell and onItemClick on a tap. The host sets
 * mAtParentViweIndex and mOnItemClickListener directly on the fields.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.GraphicDiaryDetail;
import com.galnelor.fnc.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of one diary: shows the thumbnails of its details; a tap reports the row
 * index ({@link #mAtParentViweIndex}), the tapped index, its large image URL and all large URLs.
 */
public class NineGridTestLayout extends AbstractNineGridLayout {

    public interface OnChildItemClickListener {
        void onItemClick(int atParentViweIndex, int childViewIndex, String currentUrl, List<String> data);
    }

    /**
     * Set by the host to the index of the row holding this grid; it is passed through unchanged
     * with each tap.
     */
    public int mAtParentViweIndex;
    public OnChildItemClickListener mOnItemClickListener;
    private final List<String> mBigUrls = new ArrayList<>();

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGraphicDiaryList(List<GraphicDiaryDetail> details) {
        List<String> thumbs = new ArrayList<>();
        // Cleared before rebuilding, so a null detail list renders an empty thumbnail list and
        // leaves no stale large URLs behind.
        mBigUrls.clear();
        if (details != null) {
            for (GraphicDiaryDetail detail : details) {
                thumbs.add(detail.getImgUrl());
                // An empty large URL falls back to the thumbnail, so index i of both lists stays
                // on the same detail.
                mBigUrls.add(TextUtils.isEmpty(detail.getBigImgUrl()) ? detail.getImgUrl() : detail.getBigImgUrl());
            }
        }
        render(thumbs);
    }

    @Override
    protected void displayImage(ImageView imageView, String url) {
        ImageLoadUtils.loadImage(getContext(), url, imageView, R.mipmap.img_default);
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mAtParentViweIndex, position, mBigUrls.get(position), mBigUrls);
        }
    }
}

/*
 * Shows a grid of picture URLs followed by one trailing add tile, which is hidden once the picture
 * count reaches a configurable maximum. The item count is the list size plus one, and the last
 * position maps to the add view type; every other position loads a picture by URL. Taps on the add
 * tile and on a picture's delete icon go to caller-supplied listeners with the row position.
 * Tapping a picture opens a full-screen viewer with the whole URL list and the tapped index. Size,
 * add icon and hint settings from the constructor are applied at bind time.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UploadPicMrAdapter extends BaseRecyclerViewAdapter<String> {

    //数据最大张数
    private int mMaxNum = 4;
    /**
     * getItemViewType returns one of these two ids, and onCreateViewHolder branches on it.
     */
    private static final int TYPE_ADD = 0xff01;
    private static final int TYPE_IMG = 0xff02;
    private LayoutInflater mLayoutInflater;

    /**
     * Drawable for the add button; 0 leaves the layout's own icon in place.
     */
    private int mAddDrawableRes;
    /**
     * When true, the hint container shows only while no picture has been added.
     */
    private boolean mIsShowAddHint;
    /**
     * Width and height in pixels, applied to both the add button and each picture; -1 keeps the
     * layout's sizes.
     */
    private int mImageViewSize;

    /**
     * Only read while the add tile is bound, so a new limit shows once that tile is rebound.
     */
    public void setmMaxNum(int mMaxNum) {
        this.mMaxNum = mMaxNum;
    }

    /**
     * Both listeners are invoked without a null check, so each must be set before the user can tap
     * add or delete.
     */
    private OnItemClickListener onAddClickListener;
    private OnItemClickListener onDeleteClickListener;

    public void setOnAddClickListener(OnItemClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnDeleteClickListener(OnItemClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Defaults: no size override (-1), no custom add icon (0), hint shown.
     */
    public UploadPicMrAdapter(final Context mContext) {
        this(mContext, -1, 0, true);
    }

    /**
     * @param mContext        上下文
     * @param mImageViewSize  图片大小
     * @param mAddDrawableRes +号资源文件
     * @param mIsShowAddHint  是否显示
     */
    public UploadPicMrAdapter(final Context mContext, int mImageViewSize, final int mAddDrawableRes, boolean mIsShowAddHint) {
        // mContext comes from the base adapter and is used later for image loading and for
        // starting the viewer.
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mAddDrawableRes = mAddDrawableRes;
        this.mIsShowAddHint = mIsShowAddHint;
        this.mImageViewSize = mImageViewSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_ADD gets a picture holder.
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(mLayoutInflater.inflate(R.layout.item_photonine_add, parent, false));
        } else {
            return new ImgViewHolder(mLayoutInflater.inflate(R.layout.item_photonine, parent, false));
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile; an empty list still yields a count of 1, so the add
        // tile can show.
        return mDataList.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at index mDataList.size(), right after the last picture; with 3
        // pictures, positions 0–2 are TYPE_IMG and 3 is TYPE_ADD.
        return position == mDataList.size() ? TYPE_ADD : TYPE_IMG;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;

            // The add tile's position equals the picture count. With mMaxNum 4, four pictures put
            // it at position 4 and hide it, while three pictures leave it visible at position 3.
            if (position >= mMaxNum) { //如果超过最大数量，就隐藏"+"
                addViewHolder.itemView.setVisibility(View.GONE);
            } else {
                addViewHolder.itemView.setVisibility(View.VISIBLE);
            }

            if (mIsShowAddHint) {//是否显示文字提示
                // The hint is shown only before the first picture exists.
                if (mDataList.size() > 0) {
                    addViewHolder.mLlAddPic.setVisibility(View.GONE);
                } else {
                    addViewHolder.mLlAddPic.setVisibility(View.VISIBLE);
                }
            } else {
                addViewHolder.mLlAddPic.setVisibility(View.GONE);
            }
            if (mAddDrawableRes != 0) {//+ 按钮icon
                addViewHolder.ibtnAdd.setImageResource(mAddDrawableRes);
            }
            if (mImageViewSize != -1) {//设置图片宽高
                ViewGroup.LayoutParams layoutParams = addViewHolder.ibtnAdd.getLayoutParams();
                // Both sides get the same value, so the tile is square.
                layoutParams.height = layoutParams.width = mImageViewSize;
                addViewHolder.ibtnAdd.setLayoutParams(layoutParams);
            }
            // The position captured here is the one at bind time; the listener receives it with a
            // third argument fixed at 0.
            addViewHolder.ibtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    onAddClickListener.onItemClick(v, position, 0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } else if (holder instanceof ImgViewHolder) {
            ImgViewHolder imgViewHolder = (ImgViewHolder) holder;

            // Same square sizing as the add button, so pictures and the add tile share one size.
            if (mImageViewSize != -1) {
                ViewGroup.LayoutParams layoutParams = imgViewHolder.ivCover.getLayoutParams();
                layoutParams.height = layoutParams.width = mImageViewSize;
                imgViewHolder.ivCover.setLayoutParams(layoutParams);
            }
            // This index is in range because picture holders are only created and bound for
            // positions below the list size.
            ImageLoadUtils.loadImage(mContext, mDataList.get(position), (imgViewHolder).ivCover, R.color.color_placeholder);

            imgViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    onDeleteClickListener.onItemClick(v, position, 0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            imgViewHolder.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The viewer receives the tapped position under image_index and the full URL
                    // list under image_urls as intent extras.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("image_index", position);
                    // This call compiles only because mDataList is an ArrayList of strings in the
                    // base adapter.
                    bundle.putStringArrayList("image_urls", mDataList);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }


    /**
     * Add tile holder; its two fields are filled by id through ButterKnife.
     */
    static class AddViewHolder extends BaseViewHolder {
        @BindView(R.id.ibtn_add)
        ImageButton ibtnAdd;
        @BindView(R.id.ll_add_pic)
        LinearLayout mLlAddPic;

        public AddViewHolder(final View view) {
            super(view);

        }
    }

    /**
     * Picture tile holder: the picture itself and its delete icon.
     */
    static class ImgViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ImgViewHolder(final View view) {
            super(view);

        }
    }

}

/*
 * Shows a list of collected articles: each row gets a cover image, a title and a publication date,
 * and clicking a row reports its position to a listener. onCreateViewHolder inflates the row
 * layout and wraps it in the holder, whose annotated fields are filled from that layout.
 * onBindViewHolder then reads the article at the given position from the inherited data list and
 * fills those fields. The click listener is kept in this adapter's own field, set through
 * setOnItemclickListener.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * @describe 我的收藏列表页
 */

public class MyCollectDataAdapter extends BaseRecyclerViewAdapter<Article> {

    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten with the holder of each bind; nothing else in this adapter reads it between
     * binds.
     */
    private ViewHolder viewHolder;

    public void setOnItemclickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public MyCollectDataAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.item_mycollect, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        final Article child = mDataList.get(position);
        // Only the first title image is used, so a list of three URLs shows the first one; an
        // empty list falls back to the medicine placeholder drawable, which is also handed to the
        // loader.
        if(CollectionUtils.isNotEmpty(child.getArticleTitleImgs())){
            String imgUrl = StringUtils.strSafe(child.getArticleTitleImgs().get(0));
            ImageLoadUtils.loadImage(mContext,imgUrl,viewHolder.ivCover,R.mipmap.img_medicine);
        } else {
            viewHolder.ivCover.setImageResource(R.mipmap.img_medicine);
        }
        viewHolder.tvDate.setText(child.getArticlePubDatetime());
        viewHolder.tvTitle.setText(child.getArticleTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no listener set the click does nothing; the reported type is always 1, and
                // the position is the one captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

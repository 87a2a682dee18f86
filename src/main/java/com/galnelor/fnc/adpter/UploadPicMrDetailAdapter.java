/*
 * Shows a read-only list of picture URLs, one image per row. Null or empty URLs get a default
 * image and no click handler. Other URLs are loaded with that same default as placeholder, and a
 * tap is forwarded with its position to the item listener inherited from the base adapter, if one
 * is set.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UploadPicMrDetailAdapter extends BaseRecyclerViewAdapter<String> {


    public UploadPicMrDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_pic_mr_detail, parent, false);
        return new  ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        String url = mDataList.get(position);

        // TextUtils.isEmpty is true for both null and an empty string, so either one falls into
        // this branch.
        if (TextUtils.isEmpty(url)) {
            ((ViewHolder) holder).mImageView.setImageResource(R.mipmap.img_default);
            // Holders are recycled, so without clearing it a row that once showed a URL would keep
            // that row's click handler.
            holder.itemView.setOnClickListener(null);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoadUtils.loadImage(mContext, url, viewHolder.mImageView, R.mipmap.img_default);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    // Passes the bound position; the third argument is always 0.
                    mOnItemClickListener.onItemClick(v, position, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.upload_pic_iv)
        ImageView mImageView;

        public ViewHolder(View contentView) {
            super(contentView);
        }

    }

}

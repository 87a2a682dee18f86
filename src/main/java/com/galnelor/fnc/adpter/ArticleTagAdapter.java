/*
 * Lists article tags. Each row shows the tag name and, depending on its type, a "New" badge, a
 * "Hot" badge or none, and taps on a row are passed on to a listener. The listener lives in this
 * class's own field, set through setOnItemClickListener, and is checked for null on each tap, so
 * rows work even when none is set.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.ArticleTag;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ArticleTagAdapter extends BaseRecyclerViewAdapter<ArticleTag> {
    /**
     * Listener read by the row click handler; it may stay null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ArticleTagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_article_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;

        ArticleTag item = mDataList.get(position);

        viewHolder.tvTagName.setText(StringUtils.strSafe(item.getName()));
        // Matching is exact and case-sensitive: "new", "HOT" or any other value falls to the
        // default branch and hides the badge.
        String type = StringUtils.strSafe(item.getType());
        switch (type) {
            case "New":
                // Visibility is set in every branch because a recycled holder may still show the
                // badge from its previous row.
                viewHolder.ivTag.setVisibility(View.VISIBLE);
                viewHolder.ivTag.setImageResource(R.mipmap.tag_home_new);
                break;
            case "Hot":
                viewHolder.ivTag.setVisibility(View.VISIBLE);
                viewHolder.ivTag.setImageResource(R.mipmap.tag_home_hot);
                break;
            default:
                viewHolder.ivTag.setVisibility(View.GONE);
                break;
        }

        // A new listener replaces the one from the holder's previous row on each bind.
        viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    // Reports the position captured when the row was bound, with action code 1.
                    mOnItemClickListener.onItemClick(v, position, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView tvTagName;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

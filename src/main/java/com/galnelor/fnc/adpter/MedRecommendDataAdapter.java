/*
 * Lists Article items as medication-guide rows, each with a cover, title, publish date, author
 * line and read count. A caller registers an OnItemClickListener through setOnItemclickListener.
 * Each bind attaches a click handler to the row's content container, and that handler forwards the
 * bound position to the listener. Rows are inflated from item_med_recommend, and the item data
 * comes from the inherited mDataList.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * 用药指南列表
 */

public class MedRecommendDataAdapter extends BaseRecyclerViewAdapter<Article> {


    private LayoutInflater mLayoutInflater;
    private ViewHolder viewHolder;

    /**
     * The listener may be set before or after binding. The click handlers read this field only
     * when a click happens, so a listener set later still gets clicks on rows that are already
     * bound. Setting null turns forwarding off.
     */
    public void setOnItemclickListener(OnItemClickListener onItemclickListener) {
        this.onItemClickListener = onItemclickListener;
    }

    private OnItemClickListener onItemClickListener;

    public MedRecommendDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_med_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        Article article = mDataList.get(position);
        viewHolder.tvTitle.setText(StringUtils.strSafe(article.getArticleTitle()));
        viewHolder.tvDate.setText(StringUtils.strSafe(article.getArticlePubDatetime()));
        // Author name and organization are joined with a hyphen; for example, name "X" and
        // organization "Y" give "X-Y".
        viewHolder.tvAuthor.setText(StringUtils.strSafe(article.getAuthorName()) + "-" + StringUtils.strSafe(article.getAuthorOrgName()));
        // The view count is wrapped as 阅读(n); for example, a count of 12 shows 阅读(12).
        viewHolder.tvRead.setText("阅读(" + article.getViewNum() + ")");
        // Only the first title image is used; with no images the cover view shows the default
        // image.
        if (CollectionUtils.isNotEmpty(article.getArticleTitleImgs())) {
            String imgeUrl = StringUtils.strSafe(article.getArticleTitleImgs().get(0));
            ImageLoadUtils.loadImage(mContext, imgeUrl, viewHolder.ivCover, R.mipmap.img_medicine);
        } else {
            viewHolder.ivCover.setImageResource(R.mipmap.img_medicine);
        }
        // Every bind replaces the previous listener, so a recycled row reports the position of its
        // latest bind. That position is fixed when the listener is created, and the third argument
        // passed is always 1.
        viewHolder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(v,position,1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        ViewHolder(View view) {
            super(view);
        }
    }
}

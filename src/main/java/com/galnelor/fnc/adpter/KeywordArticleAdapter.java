/*
 * Fills a RecyclerView list of articles for a keyword. onCreateViewHolder inflates one row layout,
 * and onBindViewHolder copies the cover image, title, preview and read count from the Article at
 * that position into the holder's views. A click on a row goes to the item listener inherited from
 * BaseRecyclerViewAdapter, as do mContext and mDataList.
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
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 关键词文章列表适配器
 */
public class KeywordArticleAdapter extends BaseRecyclerViewAdapter<Article> {

    /**
     * The context is needed before any row is built, because inflation and image loading both read
     * mContext.
     */
    public KeywordArticleAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_keyword_articel, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Article articleEntity = mDataList.get(position);
        // A null entry returns before any view is set, so the row keeps whatever its holder last
        // displayed.
        if (articleEntity == null) {
            return;
        }
        // Only the first title image is used. If the list is null or empty, the URL stays "" and
        // is passed on together with the img_medicine placeholder.
        String coverImgUrl = "";
        List<String> coverList = articleEntity.getArticleTitleImgs();
        if (CollectionUtils.isNotEmpty(coverList)) {
            coverImgUrl = coverList.get(0);
        }

        ImageLoadUtils.loadImage(mContext, coverImgUrl, viewHolder.mIvCover, R.mipmap.img_medicine);
        viewHolder.mTvDetail.setText(StringUtils.strSafe(articleEntity.getArticlePreview()));
        viewHolder.mTvTitle.setText(StringUtils.strSafe(articleEntity.getArticleTitle()));
        // Example: a view count of 12 is shown as "阅读 （12）", with full-width brackets around the
        // number.
        viewHolder.mTvReadNum.setText(new StringBuilder().append("阅读 （").append(articleEntity.getViewNum()).append("）").toString());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows later inserts and removals. The tag passed is always 1.
                    mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition(), 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The fields are package-visible so that the ButterKnife binding class in this package can
     * assign them by id.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_read_num)
        TextView mTvReadNum;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Feeds a RecyclerView list of articles, filling each row with the title, author and organisation,
 * preview, date, read/like/collect counts, avatar, an optional image grid and a follow button. A
 * full bind sets every view and installs the click handlers. A bind with a non-empty payload list
 * refreshes only the follow state and the counts. Row taps and image-grid taps go to
 * onItemClickListener with type 1, and follow taps go to onFocusItemClickListener with type 2,
 * each with the row position. notifyFocus changes the follow flag on every article whose
 * getAuthorFlow value matches and then triggers a full rebind.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.galnelor.fnc.widget.AbstractNineGridLayout;
import com.galnelor.fnc.widget.ImageNineGridView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHomeDataAdapter extends BaseRecyclerViewAdapter<Article> {
    private LayoutInflater mLayoutInflater;
    /**
     * Receives follow-button taps with type 2. While it is null, those taps do nothing.
     */
    private OnItemClickListener onFocusItemClickListener;
    /**
     * Receives row taps and image-grid taps with type 1. While it is null, those taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten by both bind methods, so it only refers to the row bound most recently.
     */
    private ViewHolder viewHolder;

    public OnItemClickListener getOnFocusItemClickListener() {
        return this.onFocusItemClickListener;
    }

    public void setOnFocusItemClickListener(OnItemClickListener onFocusItemClickListener) {
        this.onFocusItemClickListener = onFocusItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The inflater is created once here and reused for every row. mContext, from the base class,
     * is used later for avatar loading.
     */
    public DiscoverHomeDataAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    // 局部刷新：只更新关注状态和计数
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i, @NonNull List<Object> list) {
        // With no payload this falls back to the full bind. RecyclerView passes an empty list for
        // ordinary binds.
        if (CollectionUtils.isEmpty(list)) {
            onBindViewHolder(holder, i);
            return;
        }
        this.viewHolder = (ViewHolder) holder;
        Article article = (Article) this.mDataList.get(i);
        // Only a flag exactly equal to "Y" counts as followed and gets the gray background. A null
        // or any other value shows the follow label on the primary background.
        if (TextUtils.equals(StringUtils.strSafe(article.getIsFavUser()), "Y")) {
            this.viewHolder.tvFocus.setText("已关注");
            this.viewHolder.tvFocus.setBackgroundResource(R.drawable.shape_gray_radius);
        } else {
            this.viewHolder.tvFocus.setText("关注");
            this.viewHolder.tvFocus.setBackgroundResource(R.drawable.shape_primary_radius);
        }
        // Counts are appended as the getters return them, so a view count of 12 shows 阅读(12).
        this.viewHolder.tvRead.setText("阅读(" + article.getViewNum() + ")");
        this.viewHolder.tvCall.setText("赞(" + article.getPraiseNum() + ")");
        this.viewHolder.tvCollect.setText("收藏(" + article.getFavoriteNum() + ")");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        return new ViewHolder(this.mLayoutInflater.inflate(R.layout.item_discover_home, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        this.viewHolder = (ViewHolder) holder;
        Article article = (Article) this.mDataList.get(position);
        this.viewHolder.tvTitle.setText(StringUtils.strSafe(article.getArticleTitle()));
        // Author and organisation are always joined by a hyphen, even when one is empty. For
        // example, "A" and "" give "A-".
        this.viewHolder.tvAuthor.setText(StringUtils.strSafe(article.getAuthorName()) + "-" + StringUtils.strSafe(article.getAuthorOrgName()));
        this.viewHolder.tvContent.setText(StringUtils.strSafe(article.getArticlePreview()));
        this.viewHolder.tvDate.setText(StringUtils.strSafe(article.getArticlePubDatetime()));
        this.viewHolder.tvRead.setText("阅读(" + article.getViewNum() + ")");
        this.viewHolder.tvCall.setText("赞(" + article.getPraiseNum() + ")");
        this.viewHolder.tvCollect.setText("收藏(" + article.getFavoriteNum() + ")");
        ImageLoadUtils.loadRoundImage(this.mContext, article.getAuthorImg(), this.viewHolder.ivAvatar, R.mipmap.img_doctor);
        ArrayList<String> articleTitleImgs = article.getArticleTitleImgs();
        // The grid is hidden for an empty image list, so a recycled row does not keep the previous
        // article's images. Otherwise it is shown and rendered with the list.
        if (CollectionUtils.isEmpty(articleTitleImgs)) {
            this.viewHolder.nineview.setVisibility(View.GONE);
        } else {
            this.viewHolder.nineview.setVisibility(View.VISIBLE);
            this.viewHolder.nineview.render(articleTitleImgs);
        }
        // The same follow-state rule as the partial bind, repeated here so a full bind also sets
        // the button.
        if (TextUtils.equals(StringUtils.strSafe(article.getIsFavUser()), "Y")) {
            this.viewHolder.tvFocus.setText("已关注");
            this.viewHolder.tvFocus.setBackgroundResource(R.drawable.shape_gray_radius);
        } else {
            this.viewHolder.tvFocus.setText("关注");
            this.viewHolder.tvFocus.setBackgroundResource(R.drawable.shape_primary_radius);
        }
        // The tapped image index i is not forwarded. The listener gets the row position captured
        // at bind time and type 1, exactly as for a row tap.
        this.viewHolder.nineview.setOnItemClickListerner(new AbstractNineGridLayout.OnItemClickListerner() {
            public void onItemClick(View view, int i) {
                if (DiscoverHomeDataAdapter.this.onItemClickListener != null) {
                    DiscoverHomeDataAdapter.this.onItemClickListener.onItemClick(view, position, 1);
                }
            }
        });
        this.viewHolder.rlWrap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The instrumentation enter and exit calls bracket the handler and stay paired
                // around the listener call.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (DiscoverHomeDataAdapter.this.onItemClickListener != null) {
                    DiscoverHomeDataAdapter.this.onItemClickListener.onItemClick(view, position, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.viewHolder.tvFocus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (DiscoverHomeDataAdapter.this.onFocusItemClickListener != null) {
                    DiscoverHomeDataAdapter.this.onFocusItemClickListener.onItemClick(view, position, 2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * str is compared with each article's getAuthorFlow value. An i of 0 sets the flag to "N", and
     * any other i sets "Y". For example, notifyFocus("a1", 1) marks every article whose value is
     * "a1" as followed. An empty str returns without changing anything.
     */
    public void notifyFocus(String str, int i) {
        if (StringUtils.isEmpty(str)) {
            return;
        }
        for (int i2 = 0; i2 < this.mDataList.size(); i2++) {
            if (TextUtils.equals(str, StringUtils.strSafe(((Article) this.mDataList.get(i2)).getAuthorFlow()))) {
                if (i == 0) {
                    ((Article) this.mDataList.get(i2)).setIsFavUser("N");
                } else {
                    ((Article) this.mDataList.get(i2)).setIsFavUser("Y");
                }
            }
        }
        // A full notifyDataSetChanged is used, so rows rebind through the full bind path, not the
        // payload path.
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views. The fields are filled by
     * DiscoverHomeDataAdapter$ViewHolder_ViewBinding and nulled again by its unbind.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.nineview)
        ImageNineGridView nineview;
        @BindView(R.id.rl_wrap)
        RelativeLayout rlWrap;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
        }
    }
}

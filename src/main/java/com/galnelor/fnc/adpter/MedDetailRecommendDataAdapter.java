/*
 * Shows Article titles as RecyclerView rows, each a single underlined text line. Rows are inflated
 * from item_med_detail_recommend and filled for each position from the inherited mDataList. No
 * click handling is attached here.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.util.StringUtils;

public class MedDetailRecommendDataAdapter extends BaseRecyclerViewAdapter<Article> {

   private LayoutInflater mLayoutInflater;
    private ViewHolder viewHolder;

    public MedDetailRecommendDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_med_detail_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewHolder = (ViewHolder) holder;
        Article article=mDataList.get(position);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on in the next step. Reversing the two calls would leave the text
        // underlined but not anti-aliased. Both flags are applied again on each bind.
        viewHolder.tvContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.tvContent.getPaint().setAntiAlias(true);
        viewHolder.tvContent.setText(StringUtils.strSafe(article.getArticleTitle()));
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
        }
    }


}

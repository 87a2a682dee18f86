/*
 * Shows system messages in a RecyclerView from Ads entries in the inherited mDataList, one row per
 * entry. Binding copies the title, content and time into the row. The message's action value
 * decides whether the row shows an arrow and is enabled.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Ads;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.StringUtils;

public class SystemMsgDataAdapter extends BaseRecyclerViewAdapter<Ads>  {

    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten on each bind, so it only ever points at the last bound holder.
     */
    private ViewHolder viewHolder;

    public void setOnItemclickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SystemMsgDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int VIEW_TYPE) {
        View view = mLayoutInflater.inflate(R.layout.item_system_message, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderoder, int position) {
        viewHolder = (ViewHolder) viewHolderoder;
        Ads data = mDataList.get(position);
        String title = StringUtils.strSafe(data.getMsgTitle());
        String content = StringUtils.strSafe(data.getMsgContent());
        String date = StringUtils.strSafe(data.getMsgTime());
        // 有跳转值时才显示箭头并允许点击
        if (StringUtils.isEmpty(data.getMsgActionValue())) {
            // Both branches set the arrow and the enabled state because holders are recycled. A
            // row without an action value must undo what an earlier row with one turned on. An
            // item view left disabled performs no clicks.
            viewHolder.ivArrowRr.setVisibility(View.GONE);
            viewHolder.itemView.setEnabled(false);
        } else {
            viewHolder.ivArrowRr.setVisibility(View.VISIBLE);
            viewHolder.itemView.setEnabled(true);
        }

        viewHolder.tvTitle.setText(title);
        viewHolder.tvContent.setText(content);
        viewHolder.tvDate.setText(date);
    }

    /**
     * The fields are package-private so SystemMsgDataAdapter$ViewHolder_ViewBinding can fill them
     * from the ids in the annotations.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_arrow_rr)
        ImageView ivArrowRr;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

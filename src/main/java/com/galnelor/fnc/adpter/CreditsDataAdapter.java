/*
 * Fills credit-detail rows from mDataList. onCreateViewHolder inflates item_credits.
 * onBindViewHolder writes the entry's title, time and point value, and colors the value by the
 * entry's business type.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Credits;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;

/**
 * @ClassName CreditsDataAdapter
 * @Description 积分明细
 **/
public class CreditsDataAdapter extends BaseRecyclerViewAdapter<Credits> {

    public CreditsDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to parent here, because RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_credits, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Credits credits = mDataList.get(position);
        // Each string passes through StringUtils.strSafe before setText.
        viewHolder.tvDes.setText(StringUtils.strSafe(credits.getCreditsTitle()));
        viewHolder.tvTime.setText(StringUtils.strSafe(credits.getCreditsTime()));
        // TextUtils.equals accepts null, so a missing type id goes to the colorPrimary branch.
        // Only "Deduce" gets color_blue. Both branches set a color because a reused holder keeps
        // the last color it was given.
        if (TextUtils.equals(credits.getCreditsBizTypeId(), "Deduce")) {
            viewHolder.tvValue.setTextColor(ResUtils.getColor(R.color.color_blue));
            viewHolder.tvValue.setText(StringUtils.strSafe(credits.getCreditsPiont()));
        } else {
            viewHolder.tvValue.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            viewHolder.tvValue.setText(StringUtils.strSafe(credits.getCreditsPiont()));
        }
    }

    /**
     * The field ids must match those looked up in CreditsDataAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_value)
        TextView tvValue;

        ViewHolder(View view) {
            super(view);
        }
    }
}

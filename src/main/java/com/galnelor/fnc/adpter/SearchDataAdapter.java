/*
 * Lists plain strings as RecyclerView rows of one text view each. A tap goes to this adapter's own
 * listener when one is set and otherwise to the inherited item-click listener, never to both.
 * Either one receives the row's current adapter position and 0.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.interfaces.OnItemClickListener;

public class SearchDataAdapter extends BaseRecyclerViewAdapter<String> {

    private  OnItemClickListener mMyItemClickListener;

    public  OnItemClickListener getmMyItemClickListener() {
        return mMyItemClickListener;
    }

    public  void setmMyItemClickListener(OnItemClickListener mMyItemClickListener) {
        this.mMyItemClickListener = mMyItemClickListener;
    }

    public SearchDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but without attaching keeps the parent's layout params and
        // lets RecyclerView attach the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv.setText(mDataList.get(position));
        // A new listener is set on every bind, and it reads the position at tap time so that rows
        // that have moved still report the right index.
        holder.itemView.setOnClickListener(v -> {
            if (mMyItemClickListener != null) mMyItemClickListener.onItemClick(v, holder.getAdapterPosition(), 0);
            else if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 0);
        });
    }


    /**
     * Field names must match the generated binding class, which assigns this view by id.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Lists hospitals by name in a RecyclerView and highlights one selected row. The selected position
 * starts at 0. setDataList can move it to a given hospital, and a tap moves it and redraws every
 * row. getSelectedItem reads the list at that position, so the list must not be empty when it is
 * called.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SelectHospitalAdapter extends BaseRecyclerViewAdapter<Hospital> {

    private int index;

    public SelectHospitalAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_hospital_list,
            viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        Hospital bean = mDataList.get(position);
        // A null entry returns early, so the holder keeps the text, background and listener from
        // its previous row.
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvHospitalName.setText(StringUtils.strSafe(bean.getHosName()));
        // Both branches set a background because holders are recycled.
        if (index == position) {
            holder.itemView.setBackgroundResource(R.color.color_light_divider);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                index = position;
                // Redraws every row, so the old highlight is cleared and the new one drawn in one
                // pass.
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public Hospital getSelectedItem() {
        // Throws if the list is empty or the index is past its end.
        return mDataList.get(index);
    }

    /**
     * Locates the given hospital with equals-based indexOf and falls back to row 0 when it is
     * absent: for [A, B, C], B gives 1 and D gives 0. An empty list leaves the previous index
     * unchanged, and the resulting index is returned.
     */
    public int setDataList(List<Hospital> datas, Hospital selectedItme) {
        if (CollectionUtils.isNotEmpty(datas)) {
            index = datas.indexOf(selectedItme);
            index = index == -1 ? 0 : index;
        }
        // The adapter's own list is refilled in place rather than replaced by the caller's list.
        this.mDataList.clear();
        this.mDataList.addAll(datas);
        notifyDataSetChanged();
        return index;
    }


    /**
     * Unlike the other holders, this one extends RecyclerView.ViewHolder directly and binds its
     * own fields with ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hospital_name)
        TextView mTvHospitalName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

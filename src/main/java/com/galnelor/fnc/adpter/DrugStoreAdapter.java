/*
 * Shows a list of MedicineShop entries in rows that reuse the receiver-address item layout: name,
 * phone, address and an optional distance. The receiving-address block of that layout is hidden on
 * every bind. Tapping the info area reports the row position with type 0 to mOnItemClickListener,
 * which is held by the base adapter.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 药店列表
 */
public class DrugStoreAdapter extends BaseRecyclerViewAdapter<MedicineShop> {

    /**
     * No inflater is kept. onCreateViewHolder builds one from mContext each time, so the context
     * set here must be valid whenever rows are created.
     */
    public DrugStoreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.receiver_address_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The base adapter's bind runs first, before any view of this row is set.
        super.onBindViewHolder(holder, position);
        MedicineShop entity = mDataList.get(position);
        // A null entry returns early and leaves the recycled row showing its previous contents.
        if (entity == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        String distance = entity.getDistance();
        // An empty distance is hidden, so the row shows no blank label. A value such as "1.2km" is
        // shown as given.
        if (StringUtils.isEmpty(distance)) {
            viewHolder.mTvDistance.setVisibility(View.GONE);
        } else {
            viewHolder.mTvDistance.setVisibility(View.VISIBLE);

            viewHolder.mTvDistance.setText(distance);
        }

        viewHolder.mTvReceivingName.setText(StringUtils.strSafe(entity.getOrgName()));
        viewHolder.mTvReceivingPhone.setText(StringUtils.strSafe(entity.getOrgPhone()));
        viewHolder.mTvReceivingAddress.setText(StringUtils.strSafe(entity.getOrgAddress()));
        // The receiving-address block from the shared layout is hidden in every pharmacy row.
        viewHolder.mRlReceivingAddress.setVisibility(View.GONE);
        viewHolder.mLlReceiverAddressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Reports the bind-time position with type 0.
                mOnItemClickListener.onItemClick(v, position, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_receiving_name)
        TextView mTvReceivingName;
        @BindView(R.id.tv_receiving_phone)
        TextView mTvReceivingPhone;
        @BindView(R.id.tv_receiving_address)
        TextView mTvReceivingAddress;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.ll_receiver_address_info)
        LinearLayout mLlReceiverAddressInfo;
        @BindView(R.id.rl_receiving_address)
        RelativeLayout mRlReceivingAddress;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

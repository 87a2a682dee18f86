/*
 * Lists recommended medicine shops, one row per MedicineShop, showing the name, labelled address
 * and phone, and a distance line only when a distance is present. Only the phone line is
 * clickable. Its tap goes to the inherited listener with the bind-time position and action code 0.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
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
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RecommendMedicineShopListAdapter extends BaseRecyclerViewAdapter<MedicineShop> {
    public RecommendMedicineShopListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_medicine_shop, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MedicineShop medicineShop = mDataList.get(position);
        // Null entries return early and leave the recycled row's previous content in place.
        if (medicineShop == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        // The name is set as returned, without the strSafe pass the other fields get.
        viewHolder.mTvShopName.setText(medicineShop.getOrgName());
        viewHolder.mTvShopAddress.setText("地址: " + StringUtils.strSafe(medicineShop.getOrgAddress()));
        viewHolder.mTvShopPhone.setText("电话: " + StringUtils.strSafe(medicineShop.getOrgPhone()));
        // GONE removes the distance line from the layout when it is empty. Both branches set
        // visibility because a recycled row may have been hidden by an earlier bind.
        if (StringUtils.isEmpty(medicineShop.getDistance())) {
            viewHolder.mTvShopDistance.setVisibility(View.GONE);
        } else {
            viewHolder.mTvShopDistance.setVisibility(View.VISIBLE);
            viewHolder.mTvShopDistance.setText(medicineShop.getDistance());
        }
        // The listener is called without a null check, so callers must set it before the phone
        // line can be tapped. The captured position is the one from this bind.
        viewHolder.mTvShopPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mOnItemClickListener.onItemClick(v, position, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_shop_address)
        TextView mTvShopAddress;
        @BindView(R.id.tv_shop_phone)
        TextView mTvShopPhone;
        @BindView(R.id.tv_shop_distance)
        TextView mTvShopDistance;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

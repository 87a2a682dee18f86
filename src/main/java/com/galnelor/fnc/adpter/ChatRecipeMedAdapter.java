/*
 * Renders the medicines of a prescription shown in chat, one row per RecipeMedicine. It builds
 * display strings from each medicine's fields for name, dose form and spec, producer, usage and
 * total quantity. Rows are static text only, and no click handling is attached.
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
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.util.StringUtils;

public class ChatRecipeMedAdapter extends BaseRecyclerViewAdapter<RecipeMedicine> {
    private static final String TAG = "TAGChatRecipeMedAdapter";
    public ChatRecipeMedAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_recipe_medicine, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecipeMedicine data = mDataList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvRecipeMedName.setText(data.getItemName());
        // Dose form and spec are joined by two spaces, e.g. "tablet" and "0.5g" give "tablet
        // 0.5g".
        String recipeMedUnit = data.getDoseTypeName() + "  " + data.getItemSpec();
        viewHolder.mTvRecipeMedUnit.setText(recipeMedUnit);
        viewHolder.mTvRecipeMedProducer.setText(data.getFactoryName());


        // Example: amount "2", unit "mg", route "oral", frequency "tid" and duration 7 with unit
        // "days" give "用法用量: 2mg,oral,tid,7days". The duration amount is concatenated directly,
        // without going through strSafe.
        String recipeMedUse = "用法用量: "
                + StringUtils.strSafe(data.getDoseAmount())
                + StringUtils.strSafe(data.getDoseUnitName())
                + "," + StringUtils.strSafe(data.getDosingRouteName())
                + "," + StringUtils.strSafe(data.getAdviceFreqName())
                + "," + data.getDurationAmount()
                + StringUtils.strSafe(data.getDurationUnitName());

        // The special route is appended after a comma only when it is non-empty, e.g.
        // "...,7days,before meals".
        if (StringUtils.isNotEmpty(data.getSpecialRouteName())) {
            recipeMedUse = recipeMedUse + "," + data.getSpecialRouteName();
        }

        viewHolder.mTvRecipeMedUse.setText(recipeMedUse);
        // Example: a total of 3 with unit "box" shows "x3(box)".
        String recipeMedNum = "x" + data.getTotalAmount() + "(" + data.getTotalUnitName() + ")";
        viewHolder.mTvRecipeMedNum.setText(recipeMedNum);

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_recipe_med_name)
        TextView mTvRecipeMedName;
        @BindView(R.id.tv_recipe_med_unit)
        TextView mTvRecipeMedUnit;
        @BindView(R.id.tv_recipe_med_producer)
        TextView mTvRecipeMedProducer;
        @BindView(R.id.tv_recipe_med_use)
        TextView mTvRecipeMedUse;
        @BindView(R.id.tv_recipe_med_num)
        TextView mTvRecipeMedNum;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

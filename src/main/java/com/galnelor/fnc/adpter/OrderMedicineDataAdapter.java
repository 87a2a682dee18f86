/*
 * Shows the goods of an order as list rows, one inflated medicine row per OrderGoods in the
 * inherited data list, filled from that entry's Goods item. The name line gets a leading icon when
 * the goods' type id is "Cool" or "Cold", and is plain text otherwise. The other views show spec
 * and dose type, factory, pack price per unit, and the ordered amount. The constructor stores the
 * inflater and context that creating and binding rows rely on.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;

public class OrderMedicineDataAdapter extends BaseRecyclerViewAdapter<OrderGoods> {

    private LayoutInflater mLayoutInflater;

    /**
     * Caches one inflater for every row and stores the context in the inherited field, which the
     * span builders below need.
     */
    public OrderMedicineDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the list add the row to parent itself.
        final View view = mLayoutInflater.inflate(R.layout.item_order_medicine, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderGoods item = mDataList.get(position);
        Goods good = item.getItem();
        // The match is exact and case-sensitive. Any other id, including a differently cased one,
        // falls through to the plain-name default.
        switch (StringUtils.strSafe(good.getTmpTypeId())) {
            case "Cool":
                // The icon resource is set right after a first single-space segment, and the name
                // follows after one more space, so the icon comes before the name.
                SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                        .append(mContext, " ")
                        .setResourceId(R.mipmap.ic_tag_cold)
                        .append(mContext, " " + StringUtils.strSafe(good.getName()))
                        .create(mContext);
                viewHolder.tvMedName.setText(builder);
                break;
            case "Cold":
                SpannableStringBuilder coldBuilder = SpanStringUtils.getBuilder("")
                        .append(mContext, " ")
                        .setResourceId(R.mipmap.ic_tag_cold_chain)
                        .append(mContext, " " + StringUtils.strSafe(good.getName()))
                        .create(mContext);
                viewHolder.tvMedName.setText(coldBuilder);
                break;
            default:
                viewHolder.tvMedName.setText(StringUtils.strSafe(good.getName()));
                break;

        }
        viewHolder.tvMedParams.setText(StringUtils.strSafe(good.getSpec()) + "   " + StringUtils.strSafe(good.getDoseTypeName()));
        viewHolder.tvMedFrom.setText(StringUtils.strSafe(good.getFactoryName()));
        // For a pack price of 12.5 and a unit of box, this reads "12.5元/box". The count line below
        // reads "x3box" for an amount of 3.
        viewHolder.tvPrice.setText(StringUtils.strSafe(good.getPackPrice()) + "元/" + StringUtils.strSafe(good.getTotalUnitName()));
        viewHolder.tvCount.setText("x" + item.getTotalAmount() + StringUtils.strSafe(good.getTotalUnitName()));

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_med_name)
        TextView tvMedName;
        @BindView(R.id.tv_med_params)
        TextView tvMedParams;
        @BindView(R.id.tv_med_from)
        TextView tvMedFrom;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
        }
    }

}

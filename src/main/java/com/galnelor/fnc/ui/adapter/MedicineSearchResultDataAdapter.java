/*
 * Lists medicine search results in a RecyclerView, one item_medicinesearchresult row per
 * MedListBean. onBindViewHolder picks a type icon from the item's med type and shows or hides the
 * purchase buttons by record status. It builds styled title and price text and attaches three
 * click handlers. Those handlers forward the row position to optional listeners set beforehand
 * through the three setters.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.MedSearchEntity;
import com.galnelor.fnc.interfaces.listener.OnItemClickListener;
import com.galnelor.fnc.ui.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.util.ResourceUtils;
import com.galnelor.fnc.util.SpannableStringUtils;
import com.galnelor.fnc.util.StringUtils;

public class MedicineSearchResultDataAdapter extends BaseRecyclerViewAdapter<MedSearchEntity.MedListBean> {

    private LayoutInflater mLayoutInflater;
    /**
     * Three independent callbacks, one each for a tap on the whole row, on the add-to-cart button
     * and on the pay-now button. Any of them may stay null.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onItemPayNowClickListener;
    private OnItemClickListener onItemAddCartClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemPayNowClickListener(OnItemClickListener onItemPayNowClickListener) {
        this.onItemPayNowClickListener = onItemPayNowClickListener;
    }

    public void setOnItemAddCartClickListener(OnItemClickListener onItemAddCartClickListener) {
        this.onItemAddCartClickListener = onItemAddCartClickListener;
    }

    /**
     * mContext is inherited from BaseRecyclerViewAdapter and is used by the span builders and the
     * color lookup in onBindViewHolder.
     */
    public MedicineSearchResultDataAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_medicinesearchresult,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MedSearchEntity.MedListBean data = mDataList.get(position);

        // The icon that goes in front of the title: "1" picks ic_rx, "3" picks ic_otc, and any
        // other value, including an empty one, picks ic_no_medicine.
        Integer ivArrowResId = 0;
        switch (StringUtils.strSafe(data.getMedType())){
            case "1":
                ivArrowResId = R.mipmap.ic_rx;
                break;
            case "3":
                ivArrowResId = R.mipmap.ic_otc;
                break;
            default:
                ivArrowResId = R.mipmap.ic_no_medicine;
        }
        // Status "N" marks the item as off sale: hide the purchase buttons and show the badge
        switch (StringUtils.strSafe(data.getRecordStatus())){
            case "N":
                viewHolder.tvAddCart.setVisibility(View.GONE);
                viewHolder.tvPayNow.setVisibility(View.GONE);
                viewHolder.ivSaleOff.setVisibility(View.VISIBLE);
                break;
            // Every branch sets all three views, because holders are recycled and a skipped view
            // would keep the state left by a previous off-sale item.
            default:
                viewHolder.tvAddCart.setVisibility(View.VISIBLE);
                viewHolder.tvPayNow.setVisibility(View.VISIBLE);
                viewHolder.ivSaleOff.setVisibility(View.GONE);
                break;
        }
        // The leading space separates the name from the icon segment placed before it.
        String medTitle = " " + StringUtils.strSafe(data.getItemName());
        // "tu" is appended as its own segment, and setResourceId attaches the chosen icon to it
        // before the name is appended.
        SpannableStringBuilder titleSpan = SpannableStringUtils
                .getBuilder("")
                .append(mContext, "tu")
                .setResourceId(ivArrowResId)
                .append(mContext, medTitle)
                .create(mContext);
        viewHolder.tvMedName.setText(titleSpan);
        // Label, currency sign and price go into one span: the label gets the gray color and a 0.8
        // proportion, the "￥" sign a 0.75 proportion. The price text comes last, with no setter
        // after it.
        String priceFront = "参考价：";
        String priceBack = StringUtils.strSafe(data.getMedPackPrice());
        SpannableStringBuilder priceSpan = SpannableStringUtils
                .getBuilder("")
                .append(mContext, priceFront)
                .setForegroundColor(ResourceUtils.getColor(mContext, R.color.font_light_dark_gray_color))
                .setProportion(0.8f)
                .append(mContext, "￥")
                .setProportion(0.75f)
                .append(mContext, priceBack)
                .create(mContext);
        viewHolder.tvPrice.setText(priceSpan);
        viewHolder.tvSpecification.setText(StringUtils.strSafe(data.getItemSpec()));
        viewHolder.tvFrom.setText(StringUtils.strSafe(data.getFactoryName()));
        // Every bind sets new listeners that capture this bind's position, so a recycled holder
        // reports the item it now shows. A click with no listener set does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        // A button with its own click listener takes its taps, so they reach the add-to-cart
        // callback rather than the row callback.
        viewHolder.tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAddCartClickListener != null) {
                    onItemAddCartClickListener.onItemClick(v, position);
                }
            }
        });

        // Same pattern for pay-now. These buttons are hidden for off-sale items, so their
        // callbacks only fire for rows whose status is not "N".
        viewHolder.tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPayNowClickListener != null) {
                    onItemPayNowClickListener.onItemClick(v, position);
                }
            }
        });


    }




    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_med_name)
        TextView tvMedName;
        @Bind(R.id.tv_specification)
        TextView tvSpecification;
        @Bind(R.id.tv_from)
        TextView tvFrom;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.tv_add_cart)
        TextView tvAddCart;
        @Bind(R.id.tv_pay_now)
        TextView tvPayNow;
        @Bind(R.id.iv_sale_off)
        ImageView ivSaleOff;

        ViewHolder(View view) {
            super(view);
            // Invokes the generated ViewBinder, so the row layout must contain every @Bind id with
            // a matching view type.
            ButterKnife.bind(this, view);

        }
    }

}

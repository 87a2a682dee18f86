/*
 * Shows shopping-cart lines in a RecyclerView and tracks which lines are checked and how many of
 * each are wanted. onBindViewHolder uses editTag and each line's flag and recordStatus to decide
 * which of the checkbox, amount stepper, invalid mark and sale-off mark are visible. It then fills
 * in the name, spec, factory and price, and wires the checkbox, amount and row callbacks to the
 * listeners passed to setOnItemSelectListener and setOnItemClick. The checked state lives on each
 * CartListBean, so selectAll, unSelectAll and both isAllChecked methods work on mDataList
 * directly. setEditTag only stores the mode; rows show it when they are next bound.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.ShopCartEntity;
import com.galnelor.fnc.interfaces.listener.OnItemClickListener;
import com.galnelor.fnc.interfaces.listener.OnItemSelectListener;
import com.galnelor.fnc.ui.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.util.ResourceUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.AmountView;

public class ShopCartAdapter extends BaseRecyclerViewAdapter<ShopCartEntity.CartListBean> {

    private LayoutInflater mLayoutInflater;
    /**
     * Mode switch read by onBindViewHolder: 1 takes the first branch and any other value takes the
     * second. It starts at 1.
     */
    private int editTag = 1;
    private OnItemClickListener onItemClick;
    private OnItemSelectListener onItemSelectListener;
    /**
     * Last holder bound; onBindViewHolder reassigns it on every call and makes all of that call's
     * view writes through it.
     */
    private ViewHolder viewHolder;

    public ShopCartAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public int getEditTag() {
        return editTag;
    }

    /**
     * 切换编辑状态
     */
    public void setEditTag(int editTag) {
        this.editTag = editTag;
    }

    /**
     * 选中 与 选中数量 监听
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * item 点击 监听
     */
    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_shopcart, parent, false);
        return new ShopCartAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates ShopCartAdapter.ViewHolder.
        viewHolder = (ViewHolder) holder;
        final ShopCartEntity.CartListBean dataEntity = mDataList.get(position);
        String flag = dataEntity.getFlag();
        String recordStatus = dataEntity.getRecordStatus();

        // Order matters: the recordStatus block runs after the flag block and overrides the cb,
        // viewAmount and ivInvalid visibility, except that in mode 1 an item on sale whose flag is
        // not "Y" keeps the flag block's settings. The name colour and the unchecking always
        // survive from the flag block.
        if (editTag == 1) {
            if ("Y".equals(flag)) {
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.VISIBLE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.tvMedName.setTextColor(ResourceUtils.getColor(mContext, R.color.dark_gray_color));
            } else {
                viewHolder.cb.setVisibility(View.INVISIBLE);
                viewHolder.viewAmount.setVisibility(View.GONE);
                viewHolder.ivInvalid.setVisibility(View.VISIBLE);
                viewHolder.tvMedName.setTextColor(ResourceUtils.getColor(mContext, R.color.font_light_dark_gray_color));
                // In mode 1 a line whose flag is not "Y" is forced unchecked on the bean, so
                // cb.setChecked below shows it unchecked and the isAllChecked counts do not count
                // it.
                dataEntity.setChecked(false);
            }

            // Example in mode 1: flag "Y" with recordStatus "N" ends with the checkbox invisible,
            // no stepper, no invalid mark and the sale-off mark shown, while the name stays dark
            // gray.
            if ("N".equals(recordStatus)) {
                viewHolder.cb.setVisibility(View.INVISIBLE);
                viewHolder.viewAmount.setVisibility(View.GONE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.ivSaleOff.setVisibility(View.VISIBLE);
            } else {
                if ("Y".equals(flag)) {
                    viewHolder.cb.setVisibility(View.VISIBLE);
                    viewHolder.viewAmount.setVisibility(View.VISIBLE);
                    viewHolder.ivInvalid.setVisibility(View.GONE);
                }
                viewHolder.ivSaleOff.setVisibility(View.GONE);
            }
        } else {
            if ("Y".equals(flag)) {
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.VISIBLE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.tvMedName.setTextColor(ResourceUtils.getColor(mContext, R.color.dark_gray_color));
            } else {
                viewHolder.cb.setVisibility(View.INVISIBLE);
                viewHolder.viewAmount.setVisibility(View.GONE);
                viewHolder.ivInvalid.setVisibility(View.VISIBLE);
                viewHolder.tvMedName.setTextColor(ResourceUtils.getColor(mContext, R.color.font_light_dark_gray_color));
            }

            // In the other mode a line with recordStatus "N" still shows its checkbox, so it can
            // be checked, while the stepper stays hidden.
            if ("N".equals(recordStatus)) {
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.GONE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.ivSaleOff.setVisibility(View.VISIBLE);
            } else {
                // For any recordStatus other than "N", including null, the checkbox and stepper
                // are shown whatever the flag is, so only the name colour still reflects the flag.
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.VISIBLE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.ivSaleOff.setVisibility(View.GONE);
            }
        }

        // The checkbox state comes from the bean on every bind, because a view can be reused for a
        // different line.
        viewHolder.cb.setChecked(dataEntity.isChecked());
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean rather than reading the view; the CheckBox toggles itself on
                // click, so the two stay matched as long as they matched at bind time.
                if (dataEntity.isChecked()) {
                    dataEntity.setChecked(false);
                } else {
                    dataEntity.setChecked(true);
                }
                if (onItemSelectListener != null) {
                    // A checkbox change reports an amount of 0 and passes the bound position in
                    // both position arguments.
                    onItemSelectListener.onSelected(position, 0, position);
                }
            }
        });


        // This plain name is replaced by titleSpan a few lines below.
        viewHolder.tvMedName.setText(StringUtils.strSafe(dataEntity.getItemName()));

        // 获取处方类型图文混排
        Integer medTypeImgRes = 0;
        // Recipe types "1", "2" and "3" each pick an icon; any other value falls back to
        // ic_no_medicine, the same icon as "2".
        switch (StringUtils.strSafe(dataEntity.getRecipeTypeId())) {
            case "1":
                medTypeImgRes = R.mipmap.ic_rx;
                break;
            case "2":
                medTypeImgRes = R.mipmap.ic_no_medicine;
                break;
            case "3":
                medTypeImgRes = R.mipmap.ic_otc;
                break;
            default:
                medTypeImgRes = R.mipmap.ic_no_medicine;
                break;
        }
        // The icon id chosen above goes to the builder right after the "tu" segment, and the item
        // name follows after a space.
        SpannableStringBuilder titleSpan = SpanStringUtils
                .getBuilder("")
                .append(mContext,"tu")
                .setResourceId(medTypeImgRes)
                .append(mContext, " " + StringUtils.strSafe(dataEntity.getItemName()))
                .create(mContext);
        viewHolder.tvMedName.setText(titleSpan);

        viewHolder.tvSpecification.setText(StringUtils.strSafe(dataEntity.getItemSpec()));
        viewHolder.tvFrom.setText(StringUtils.strSafe(dataEntity.getFactoryName()));

        // The 0.75 proportion is set right after the ￥ segment, and the pack price from strSafe is
        // appended after it.
        SpannableStringBuilder priceSpan = SpanStringUtils
                .getBuilder("")
                .append(mContext,"￥")
                .setProportion(0.75f)
                .append(mContext, StringUtils.strSafe(dataEntity.getMedPackPrice()))
                .create(mContext);
        viewHolder.tvPrice.setText(priceSpan);

        // The stepper receives the line's sell maximum and its current total. Each change is
        // written back to the bean before the listener hears the new amount.
        viewHolder.viewAmount.setmStorage(dataEntity.getSellMaxNumber());
        viewHolder.viewAmount.setmAmount(dataEntity.getTotalAmount());
        viewHolder.viewAmount.setListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                dataEntity.setTotalAmount(amount);
                if (onItemSelectListener != null) {
                    // The new amount goes in the middle argument, with the bound position passed
                    // on both sides.
                    onItemSelectListener.onSelected(position, amount, position);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps do nothing until setOnItemClick has supplied a listener.
                if (onItemClick != null) {
                    onItemClick.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * 删除选中item
     */
    @Override
    public void remove(int position) {
        // Removes the line and animates it out, then rebinds every later row, because their
        // listeners captured the old positions. E.g. removing position 2 from 5 lines leaves 4 and
        // rebinds positions 2 and 3; removing the last line skips the range call.
        mDataList.remove(position);
        notifyItemRemoved(position);
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    /**
     * 1：选中所有商品   其他：只选中有效商品
     */
    public void selectAll(int type) {
        // Besides type 1, any other type checks lines where neither flag nor recordStatus is "N"
        // and unchecks the rest; a null flag or status counts as valid here.
        if (type == 1){
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setChecked(true);
            }
        }else {
            for (int i = 0; i < mDataList.size(); i++) {
                if (!"N".equals(mDataList.get(i).getFlag()) && !"N".equals(mDataList.get(i).getRecordStatus())) {
                    mDataList.get(i).setChecked(true);
                }else{
                    mDataList.get(i).setChecked(false);
                }

            }
        }

        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 编辑模式下是否全部选中
     */
    public boolean isAllCheckedFromDelete() {
        // True when every line is checked; an empty list gives 0 == 0 and so returns true.
        int number = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                number++;
            }
        }
        return number == mDataList.size();
    }

    /**
     * 非编辑模式下，选中数量等于有效商品数量时为全选
     */
    public boolean isAllCheckedFromSettle() {
        // totalNumber counts lines where neither flag nor recordStatus is "N", and number counts
        // every checked line. E.g. 3 valid lines plus 1 invalid line, with the 3 valid lines
        // checked, gives 3 == 3 and returns true; an empty list also returns true.
        int totalNumber = 0;
        int number = 0;

        for (int i = 0; i < mDataList.size(); i++) {
            if (!"N".equals(mDataList.get(i).getFlag()) && !"N".equals(mDataList.get(i).getRecordStatus())) {
                totalNumber++;
            }
        }

        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                number++;
            }
        }
        return number == totalNumber;
    }

    /**
     * Its fields stay non-private because ButterKnife.bind fills them through the matching
     * ViewBinder when the constructor runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb)
        CheckBox cb;
        @Bind(R.id.tv_med_name)
        TextView tvMedName;
        @Bind(R.id.tv_specification)
        TextView tvSpecification;
        @Bind(R.id.tv_from)
        TextView tvFrom;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_invalid)
        ImageView ivInvalid;
        @Bind(R.id.view_amount)
        AmountView viewAmount;
        @Bind(R.id.iv_sale_off)
        ImageView ivSaleOff;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Shows shopping-cart rows in a RecyclerView, each backed by a Cart in the inherited mDataList.
 * onBindViewHolder fills each row and picks which controls show from the Cart's flag and isSoldOut
 * values and from editTag. Checkbox taps and AmountView changes write into the Cart first and then
 * report through OnItemSelectListener. selectAll, unSelectAll and the two isAllChecked methods
 * read or rewrite the checked state across the list. editTag is read only while binding, so a new
 * mode shows only on rows bound after setEditTag.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Cart;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.OnItemSelectListener;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.AmountView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ShopCartDataAdapter extends BaseRecyclerViewAdapter<Cart> {
    private LayoutInflater mLayoutInflater;
    /**
     * 1 picks the normal layout in onBindViewHolder; any other value picks the delete layout.
     */
    private int editTag = 1;
    private OnItemSelectListener onItemSelectListener;
    /**
     * Overwritten on every bind, so it holds the most recently bound holder rather than any
     * particular row.
     */
    private ViewHolder viewHolder;
    private OnItemClickListener onItemClick;

    public ShopCartDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    public int getEditTag() {
        return editTag;
    }

    public void setEditTag(int editTag) {
        this.editTag = editTag;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int VIEW_TYPE) {
        View view = mLayoutInflater.inflate(R.layout.item_shopcart, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderoder, int position) {
        viewHolder = (ViewHolder) viewHolderoder;
        // 是否编辑状态 1：不是 2：是
        final Cart data = mDataList.get(position);
        // Only the exact string "Y" counts in the branches below. A null or other flag is treated
        // as unavailable, and a null or other isSoldOut as not sold out.
        String flag = data.getFlag();
        String isSoldOut = data.getIsSoldOut();

        // In both modes the sold-out block runs after the flag block, so its visibility settings
        // win, except that in normal mode a row that is not sold out and whose flag is not "Y"
        // keeps the flag block's hidden checkbox and amount and its invalid icon. The flag block
        // still decides the name color.
        if (editTag == 1) {
            // 正常状态
            if ("Y".equals(flag)) {
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.VISIBLE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.tvMedName.setTextColor(ResUtils.getColor(R.color.color_mid_font));
            } else {
                viewHolder.cb.setVisibility(View.INVISIBLE);
                viewHolder.viewAmount.setVisibility(View.GONE);
                viewHolder.ivInvalid.setVisibility(View.VISIBLE);
                viewHolder.tvMedName.setTextColor(ResUtils.getColor(R.color.color_light_font));
                // Once a row whose flag is not "Y" is bound in normal mode, any earlier selection
                // of it, such as one made in delete mode, is dropped from the Cart.
                data.setChecked(false);
            }
            // Example: flag "Y" and isSoldOut "Y" in normal mode ends with the checkbox invisible,
            // the amount and invalid icon gone, the sale-off icon shown and the name in the mid
            // color.
            if ("Y".equals(isSoldOut)) {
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
            // 删除状态
            if ("Y".equals(flag)) {
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.VISIBLE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.tvMedName.setTextColor(ResUtils.getColor(R.color.color_mid_font));
            } else {
                viewHolder.cb.setVisibility(View.INVISIBLE);
                viewHolder.viewAmount.setVisibility(View.GONE);
                viewHolder.ivInvalid.setVisibility(View.VISIBLE);
                viewHolder.tvMedName.setTextColor(ResUtils.getColor(R.color.color_light_font));
            }
            // Delete mode shows the checkbox on every row whatever its flag or sold-out value, so
            // unavailable items can still be picked for deletion; only the amount control and the
            // sale-off icon differ between these branches.
            if ("Y".equals(isSoldOut)) {
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.GONE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.ivSaleOff.setVisibility(View.VISIBLE);
            } else {
                // Example: flag "N", not sold out, in delete mode ends with the checkbox and
                // amount shown and the invalid icon hidden, yet the name keeps the light color
                // from the flag block.
                viewHolder.cb.setVisibility(View.VISIBLE);
                viewHolder.viewAmount.setVisibility(View.VISIBLE);
                viewHolder.ivInvalid.setVisibility(View.GONE);
                viewHolder.ivSaleOff.setVisibility(View.GONE);
            }
        }

        // Set on every bind because a recycled holder still carries the previous row's check.
        viewHolder.cb.setChecked(data.isChecked());
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The Cart is flipped separately from the CheckBox's own toggle on click, so the
                // two agree only because the bind set them equal.
                if (data.isChecked()) {
                    data.setChecked(false);
                } else {
                    data.setChecked(true);
                }
                if (onItemSelectListener != null) {
                    // The new check state is not passed: the amount argument is 0 and both
                    // position arguments are the bind-time position.
                    onItemSelectListener.onSelected(position, 0, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        Integer tmpIcon = null;
        Integer recipeIcon = null;

        String itemName = StringUtils.strSafe(data.getItemName());

        // "Cool" and "Cold" pick two different tag icons; any other value leaves tmpIcon null for
        // the fallback below.
        switch (StringUtils.strSafe(data.getTmpTypeId())) {
            case "Cool":  // 阴凉
                tmpIcon = R.mipmap.ic_tag_cold;
                break;
            case "Cold":  // 冷藏
                tmpIcon = R.mipmap.ic_tag_cold_chain;
                break;
        }

        // Example: "1" gives ic_rx and "3" ic_otc, while "2" and any unmatched value both end as
        // ic_no_medicine after the fallback.
        switch (StringUtils.strSafe(data.getRecipeTypeId())) {
            case "1":
                recipeIcon = R.mipmap.ic_rx;
                break;
            case "2":
                recipeIcon = R.mipmap.ic_no_medicine;
                break;
            case "3":
                recipeIcon = R.mipmap.ic_otc;
                break;
        }

        if (tmpIcon == null)
            tmpIcon = R.drawable.shape_placeholder;
        if (recipeIcon == null)
            recipeIcon = R.mipmap.ic_no_medicine;

        // 占位文字由图标替换
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(mContext, "tu").setResourceId(recipeIcon)
                .append(mContext, " ")
                .append(mContext, " ").setResourceId(tmpIcon)
                .append(mContext, " " + itemName)
                .create(mContext);

        // The name text starts with the recipe icon segment, a space, the temperature icon segment
        // and a space, so with an empty item name only the icons and spaces remain.
        viewHolder.tvMedName.setText(builder);
        viewHolder.tvSpecification.setText(StringUtils.strSafe(data.getItemSpec()));
        viewHolder.tvFrom.setText(StringUtils.strSafe(data.getFactoryName()));
        // Example: a price of "12.50" becomes "¥12.50", with the currency sign carrying its own
        // 0.75 proportion.
        SpannableStringBuilder sb = SpanStringUtils.getBuilder("")
                .append(mContext, "¥").setProportion(0.75f)
                .append(mContext, StringUtils.strSafe(data.getMedPackPrice()))
                .create(mContext);

        viewHolder.tvPrice.setText(sb);
        viewHolder.viewAmount.setmStorage(data.getSellMaxNumber());
        viewHolder.viewAmount.setmAmount(data.getTotalAmount());
        // Writing the amount into the Cart before notifying lets the listener read the new total
        // from the list.
        viewHolder.viewAmount.setListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                data.setTotalAmount(amount);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(position, amount, position);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (onItemClick != null) {
                    // Whole-row taps pass type 1, with the position captured at bind time.
                    onItemClick.onItemClick(view, position, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    @Override
    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position); //进行动画刷新
        // Rows after the removed one are rebound so their listeners capture the shifted positions.
        // Example: with 5 rows, removing position 1 leaves 4 and rebinds positions 1 to 3;
        // removing position 4 leaves size 4, equal to the position, so no range is refreshed.
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, this.mDataList.size() - position); //刷新被删除数据以及其后面的数据
        }
    }

    /**
     * isEdit 1 checks every row. Any other value checks only rows whose flag is not "N" and that
     * are not sold out. Example: flags Y, N, Y with the third row sold out end checked, unchecked,
     * unchecked. The full refresh rebinds every checkbox.
     */
    public void selectAll(int isEdit) {
        if (isEdit == 1) {
            for (int i = 0; i < this.mDataList.size(); i++) {
                this.mDataList.get(i).setChecked(true);
            }
        } else {
            for (int i = 0; i < this.mDataList.size(); i++) {
                if ("N".equals(this.mDataList.get(i).getFlag())
                        || "Y".equals(this.mDataList.get(i).getIsSoldOut())) {
                    this.mDataList.get(i).setChecked(false);
                } else {
                    this.mDataList.get(i).setChecked(true);
                }
            }
        }

        this.notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (int i = 0; i < this.mDataList.size(); i++) {
            this.mDataList.get(i).setChecked(false);
        }
        this.notifyDataSetChanged();
    }

    /**
     * An empty list reports true, since 0 checked equals a size of 0.
     */
    public boolean isAllCheckedFromDelete() {
        int sum = 0;
        for (int i = 0; i < this.mDataList.size(); i++) {
            if (this.mDataList.get(i).isChecked()) {
                sum++;
            }
        }
        if (sum == this.mDataList.size()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Compares counts, not which rows. sumValid counts rows with a flag other than "N" that are
     * not sold out; sum counts checked rows of any kind. Example: three rows, one flagged "N" and
     * the other two checked, gives 2 and 2, so it returns true; an empty list gives 0 and 0, also
     * true.
     */
    public boolean isAllCheckedFromSettle() {

        int sumValid = 0;
        int sum = 0;
        for (int i = 0; i < this.mDataList.size(); i++) {
            if ((!"N".equals(this.mDataList.get(i).getFlag())) &&
                    (!"Y".equals(this.mDataList.get(i).getIsSoldOut()))) {
                sumValid++;
            }
        }
        for (int i = 0; i < this.mDataList.size(); i++) {
            if (this.mDataList.get(i).isChecked()) {
                sum++;
            }
        }
        if (sum == sumValid) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The fields are package-private so ShopCartDataAdapter$ViewHolder_ViewBinding, in the same
     * package, can assign them from the ids named in the annotations.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_med_name)
        TextView tvMedName;
        @BindView(R.id.tv_specification)
        TextView tvSpecification;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_invalid)
        ImageView ivInvalid;
        @BindView(R.id.view_amount)
        AmountView viewAmount;
        @BindView(R.id.iv_sale_off)
        ImageView ivSaleOff;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }



}

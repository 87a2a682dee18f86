/*
 * Lists a visit prescription's medicines with a checkbox per row and keeps checked items within
 * one isXdf group. When the first checked item has a non-empty advice flow, items whose isXdf
 * differs from it become unavailable, and only available rows get an enabled checkbox. Select-all
 * checks a whole group, and unSelectAll clears every check. These methods rewrite the checked and
 * available flags on the data items themselves and then refresh the list. Those items are
 * therefore the state shared between this adapter and whoever reads the selection back.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.interfaces.OnItemSelectListener;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class VisitMedCalculateAdapter extends BaseRecyclerViewAdapter<VisitAdviceRecipe.VisitAdviceRecipeMed> {

    /**
     * Told the row position, passed as both the first and the third argument with 0 between, after
     * a checkbox flips an item's checked flag; may be null.
     */
    private OnItemSelectListener mOnItemSelectListener;

    public VisitMedCalculateAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener mOnItemSelectListener) {
        this.mOnItemSelectListener = mOnItemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_meds_buy, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final VisitAdviceRecipe.VisitAdviceRecipeMed med = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The checkbox is disabled below and re-enabled only for available items, so a recycled
        // holder never keeps the enabled state of a previous row.
        viewHolder.cb.setChecked(med.isChecked());
        viewHolder.cb.setEnabled(false);//默认是false

        if (med.isAvailable()) {//如果能选中，那么选择框和Item点击之间的数据需要绑定
            viewHolder.cb.setEnabled(true);
            viewHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    med.setChecked(!med.isChecked());//选中或者不选中
                    // Only this item's flag changes here; other rows' availability is not
                    // recomputed and the list is not refreshed.
                    if (mOnItemSelectListener != null) {
                        mOnItemSelectListener.onSelected(position, 0, position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        int resId;
        // "1" selects ic_rx, "3" selects ic_otc, and any other value falls to ic_no_medicine.
        switch (StringUtils.strSafe(med.getTypeId())) {
            case "1":
                resId = R.mipmap.ic_rx;
                break;
            case "3":
                resId = R.mipmap.ic_otc;
                break;
            default:
                resId = R.mipmap.ic_no_medicine;
                break;
        }
        // The name text is a one-space segment carrying the type icon, then a space and the item
        // name, so the icon comes first.
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(mContext, " ")
                .setResourceId(resId)
                .append(mContext, " " + StringUtils.strSafe(med.getItemName()))
                .create(mContext);
        viewHolder.tvMedName.setText(builder);
        viewHolder.tvFrom.setText(StringUtils.strSafe(med.getItemSpec()) + " " + StringUtils.strSafe(med.getFactoryName()));
        viewHolder.tvPrice.setText("¥ " + med.getMedPackPrice());
        viewHolder.mTvAmount.setText("x" + med.getTotalAmount());
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_med_name)
        TextView tvMedName;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_invalid)
        ImageView ivInvalid;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;

        public ViewHolder(View contentView) {
            super(contentView);
        }
    }

    /**
     * Picks one isXdf group to check. If the first checked item is a Y item, all Y items are
     * checked and the rest cleared; otherwise non-Y items are checked. Availability is then
     * recomputed and the list refreshed.
     */
    public void selectAll() {

        // isXdf turns true as soon as any checked item is found; med is that first item, or a
        // fresh empty item when none is checked.
        boolean isXdf = false;
        VisitAdviceRecipe.VisitAdviceRecipeMed med = new VisitAdviceRecipe.VisitAdviceRecipeMed();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                med = mDataList.get(i);
                isXdf = true;
                break;
            }
        }
        if (isXdf && StringUtils.equals("Y", med.getIsXdf())) {//已选中的是 Y 类药品时，只选中 Y 类
            setSelectAllBy(true);
        } else {
            // If the check reports true, the non-Y selection just made is kept (the next call
            // repeats it). If it is false, for example because no non-Y item exists so nothing got
            // checked, the Y group is selected instead.
            setSelectAllBy(false);
            if (isAllCheckedFromSettle()) {
                setSelectAllBy(false);
            } else {
                setSelectAllBy(true);
            }
        }
        // Recomputed after the new selection so rows outside the chosen group can be disabled
        // before the refresh.
        setMedAvailableStatus();
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    private void setSelectAllBy(boolean selectXdf) {
        // An item ends up checked exactly when its Y status matches selectXdf: true checks only Y
        // items, false only non-Y items, and everything else is cleared.
        for (int i = 0; i < mDataList.size(); i++) {
            VisitAdviceRecipe.VisitAdviceRecipeMed med = mDataList.get(i);
            if (StringUtils.equals("Y", med.getIsXdf()) && selectXdf) {
                med.setChecked(true);
            } else if (!StringUtils.equals("Y", med.getIsXdf()) && !selectXdf) {
                med.setChecked(true);
            } else {
                med.setChecked(false);
            }
        }
    }

    /**
     * 全都置空
     */
    public void unSelectAll() {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setChecked(false);
        }
        // With nothing checked, this makes every item available again.
        setMedAvailableStatus();
        notifyDataSetChanged();
    }

    /**
     * 全部选择了
     */
    public boolean isAllCheckedFromSettle() {
        // Calling this check also recomputes availability and refreshes the list as a side effect.
        setMedAvailableStatus();
        VisitAdviceRecipe.VisitAdviceRecipeMed med = new VisitAdviceRecipe.VisitAdviceRecipeMed();
        boolean isChecked = false;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                med = mDataList.get(i);
                isChecked = true;
                break;
            }
        }
        // True only when something is checked and no unchecked item shares the first checked
        // item's isXdf. With two Y items and one N item, both Y checked gives true, one Y checked
        // gives false, and nothing checked gives false.
        if (isChecked) {
            for (VisitAdviceRecipe.VisitAdviceRecipeMed medCheck : mDataList) {
                if (!medCheck.isChecked() && StringUtils.equals(medCheck.getIsXdf(), med.getIsXdf())) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置各 Item 是否可选
     */
    private void setMedAvailableStatus() {

        boolean isChecked = false;
        VisitAdviceRecipe.VisitAdviceRecipeMed recipeMedS = new VisitAdviceRecipe.VisitAdviceRecipeMed();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                recipeMedS = mDataList.get(i);
                isChecked = true;
                break;
            }
        }
        // An item is disabled only when its isXdf differs from the first checked item's and that
        // item has a non-empty advice flow. A first checked Y item with a flow disables every
        // non-Y item; without a flow nothing is disabled.
        if (isChecked) {
            for (int i = 0; i < mDataList.size(); i++) {
                VisitAdviceRecipe.VisitAdviceRecipeMed med1 = mDataList.get(i);
                if (!StringUtils.equals(recipeMedS.getIsXdf(), med1.getIsXdf()) && !StringUtils.isEmpty(recipeMedS.getAdviceFlow())) {
                    med1.setAvailable(false);
                } else {
                    med1.setAvailable(true);
                }
            }
        } else {
            // With nothing checked, every item is selectable.
            for (int i = 0; i < mDataList.size(); i++) {
                VisitAdviceRecipe.VisitAdviceRecipeMed med1 = mDataList.get(i);
                med1.setAvailable(true);
            }
        }
        // Refreshes on every call, including the calls made from selectAll and
        // isAllCheckedFromSettle.
        notifyDataSetChanged();
    }

}

/*
 * Feeds a ListView-style widget with order_medicine_list_item rows built from a caller-supplied
 * list of RecipeMedicine. setList stores the list and triggers a redraw. getView then recycles row
 * views through a ViewHolder stored as the view's tag, and bindData writes one medicine's text
 * into it. Discounted items also show a struck-through second price.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.util.StringUtils;

import java.util.List;

public class MedicineInfoGridAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy. Later changes to it show up only after setList or
     * another notifyDataSetChanged call.
     */
    private List<RecipeMedicine> recipeMedicineList;
    private LayoutInflater inflater;
    /**
     * Used for inflating rows and for reading the currency string resource in bindData.
     */
    private Activity mActivity;

    public MedicineInfoGridAdapter(Activity context) {
        super();
        this.mActivity = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replacing the list and notifying in the same call keeps getCount and the visible rows
     * consistent.
     */
    public void setList(List<RecipeMedicine> list) {
        this.recipeMedicineList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so no rows are requested before setList has run.
        return recipeMedicineList == null ? 0 : recipeMedicineList.size();
    }

    @Override
    public Object getItem(int i) {
        // Reads straight from the list, so a null list or an index outside 0 to size-1 throws.
        return recipeMedicineList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Stays null when the list is null, so getView returns null in that case.
        View contentView = null;
        if (recipeMedicineList != null) {
            ViewHolder holder;
            // A null view means no recycled row is available. The new holder is kept in the view's
            // tag so later calls for this view skip the ButterKnife lookups.
            if (view == null) {
                contentView = inflater.inflate(R.layout.order_medicine_list_item, null);

                holder = new ViewHolder(contentView);

                contentView.setTag(holder);

            } else {
                // A recycled view still shows the previous item's data, so bindData must overwrite
                // every field.
                contentView = view;
                holder = (ViewHolder) contentView.getTag();
            }
            RecipeMedicine recipeMedicine = recipeMedicineList.get(i);
            holder.bindData(recipeMedicine);
        }
        return contentView;
    }


    class ViewHolder {
        @Bind(R.id.medicine_name_tv)
        TextView medicineNameTv;
        @Bind(R.id.specification_tv)
        TextView specificationTv;
        @Bind(R.id.medicine_unit_tv)
        TextView medicineUnitTv;
        @Bind(R.id.compant_tv)
        TextView compantTv;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.cost_price_tv)
        TextView costPriceTv;
        @Bind(R.id.unit_tv)
        TextView unitTv;
        @Bind(R.id.num_tv)
        TextView numTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        /**
         * Null name, spec, dose type, factory and unit become empty strings.
         */
        private void bindData(RecipeMedicine recipeMedicine) {
            medicineNameTv.setText(recipeMedicine.getItemName() == null ? "" : recipeMedicine.getItemName());
            specificationTv.setText(recipeMedicine.getItemSpec() == null ? "" : recipeMedicine.getItemSpec());
            medicineUnitTv.setText(recipeMedicine.getDoseTypeName() == null ? "" : recipeMedicine.getDoseTypeName());
            compantTv.setText(recipeMedicine.getFactoryName() == null ? "" : recipeMedicine.getFactoryName());
            // The pack price goes through StringUtils.isEmptyDefaultValue with "0" as fallback, is
            // parsed by Double.valueOf and formatted with FusionField.df. The currency string and
            // a slash follow it. Text that does not parse makes Double.valueOf throw
            // NumberFormatException.
            priceTv.setText(new StringBuilder(FusionField.df.format(Double.valueOf(StringUtils.isEmptyDefaultValue(recipeMedicine.getPackPrice(), "0")))).append(mActivity.getString(R.string.yuan)).append("/"));
            unitTv.setText(recipeMedicine.getTotalUnitName() == null ? "" : recipeMedicine.getTotalUnitName());
            // Quantity shows as "X", the total amount and the unit. For example, amount 3 with
            // unit "box" gives "X3box".
            numTv.setText("X" + recipeMedicine.getTotalAmount() + (recipeMedicine.getTotalUnitName() == null ? "" : recipeMedicine.getTotalUnitName()));
            // Only the exact flag "Y" counts as discounted. Any other value, including null, hides
            // the second price.
            if ("Y".equals(recipeMedicine.getDiscountFlag())) {
                costPriceTv.setVisibility(View.VISIBLE);
                // The second price uses getMedPackPrice, formatted like the main price but with
                // the unit appended after the slash.
                costPriceTv.setText(new StringBuilder(FusionField.df.format(Double.valueOf(StringUtils.isEmptyDefaultValue(recipeMedicine.getMedPackPrice(), "0")))).append(mActivity.getString(R.string.yuan)).append("/").append(recipeMedicine.getTotalUnitName() == null ? "" : recipeMedicine.getTotalUnitName()));
                // setFlags replaces the paint's flags with strike-through, so the second price is
                // drawn crossed out.
                costPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Needed because rows are recycled: without it, a row reused from a discounted
                // item would keep showing the old struck-through price.
                costPriceTv.setVisibility(View.GONE);
            }
        }
    }

}

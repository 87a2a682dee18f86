/*
 * Shows the medicine lines of an order in a RecyclerView, with one order_medicine_list_item row
 * per MedItemsBean in the inherited data list. onCreateViewHolder inflates a row and wraps it in a
 * ViewHolder, whose constructor has ButterKnife fill its TextView fields. onBindViewHolder then
 * writes the item's name, spec, dose type, factory, price, unit and quantity into those fields.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.ChangeOrderInfoEntity;
import com.galnelor.fnc.ui.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.util.StringUtils;

import java.math.BigDecimal;

public class MedicineInfoGrid2DataAdapter extends BaseRecyclerViewAdapter<ChangeOrderInfoEntity.MedItemsBean> {

    private LayoutInflater mLayoutInflater;
    /**
     * Holds whichever holder was bound last. onBindViewHolder overwrites it on every call, then
     * writes through it to the holder it was just passed.
     */
    private ViewHolder viewHolder;

    public MedicineInfoGrid2DataAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.order_medicine_list_item,
                viewGroup, false);
        return new MedicineInfoGrid2DataAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // mDataList and mContext are fields inherited from BaseRecyclerViewAdapter, and position
        // indexes the data list directly.
        ChangeOrderInfoEntity.MedItemsBean recipeMedicine=mDataList.get(position);
        viewHolder = (ViewHolder) holder;


        viewHolder.medicineNameTv.setText(StringUtils.strSafe(recipeMedicine.getItemName()));
        viewHolder.specificationTv.setText(StringUtils.strSafe(recipeMedicine.getItemSpec()));
        viewHolder.medicineUnitTv.setText(StringUtils.strSafe(recipeMedicine.getDoseTypeName()));
        viewHolder.compantTv.setText(StringUtils.strSafe(recipeMedicine.getFactoryName()));
        // A price string that is not a decimal number makes the BigDecimal constructor throw
        // NumberFormatException, which aborts binding this row.
        String packPriceStr = StringUtils.strSafe(recipeMedicine.getPackPrice());
        // The price is rounded half up to two decimals, so "12.5" shows as "12.50" and "12.345"
        // as "12.35". An item with no price shows no amount.
        String priceText = packPriceStr.isEmpty() ? "" : new BigDecimal(packPriceStr).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // The currency suffix and slash are appended even when the price text is empty. The unit
        // after the slash is shown separately in unitTv.
        viewHolder.priceTv.setText(priceText +"元/");
        viewHolder.unitTv.setText(StringUtils.strSafe(recipeMedicine.getTotalUnitName()));
        // Quantity reads as X, then amount, then unit: amount "2" with unit "box" gives "X2box".
        viewHolder.numTv.setText("X"+StringUtils.strSafe(recipeMedicine.getTotalAmount())+StringUtils.strSafe(recipeMedicine.getTotalUnitName()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
            super(view);
            // Runs the matching ViewBinder, which needs every @Bind id in the row and fails
            // otherwise.
            ButterKnife.bind(this, view);

        }
    }
}

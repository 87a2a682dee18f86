/*
 * Lists the medicines of a prescription through a BaseAdapter and totals their price. getView
 * inflates prescription_list_item only for new views and stores a ViewHolder in the view's tag.
 * bindData then fills in the name, spec, dose type, factory, usage text and total quantity.
 * getRecipeTotalPrice sums over the same list given at construction and formats the result with
 * FusionField.df.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.util.StringUtils;

import java.util.List;

public class PrescriptionGridAdapter extends BaseAdapter {

    private List<RecipeMedicine> dataList;

    private Context context;

    private LayoutInflater inflater;

    public PrescriptionGridAdapter(Context context, List<RecipeMedicine> dataList){
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        ViewHolder viewHolder;
        if (dataList != null) {
            // A recycled view already carries its ViewHolder in its tag, so inflation and view
            // binding happen only for new views.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.prescription_list_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.bindData(dataList.get(position));
            view = convertView;
        }

        return view;
    }

    public String getRecipeTotalPrice(){

        // Starts at 0.0, so a null or empty list formats as zero through FusionField.df.
        Double totalPrice = 0.0;

        if(dataList != null && dataList.size()>0){
            for(RecipeMedicine rm : dataList){
                // Each line adds packPrice times totalAmount. For example, packPrice 12.5 and
                // totalAmount 2 add 25.0; an empty packPrice counts as 0.
                totalPrice += Double.valueOf(StringUtils.isEmptyDefaultValue(rm.getPackPrice(), "0")) * rm.getTotalAmount();
            }
        }

        return FusionField.df.format(totalPrice);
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
        @Bind(R.id.explain_tv)
        TextView explainTv;
        @Bind(R.id.num_tv)
        TextView numTv;
        @Bind(R.id.ll_list)
        LinearLayout llList;


        /**
         * Binds the annotated fields to the views inside the given row view through ButterKnife.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(RecipeMedicine recipeMedicine) {
            if (recipeMedicine != null) {

                medicineNameTv.setText(recipeMedicine.getItemName() == null ? "" : recipeMedicine.getItemName());
                specificationTv.setText(recipeMedicine.getItemSpec() == null ? "" : recipeMedicine.getItemSpec());
                medicineUnitTv.setText(recipeMedicine.getDoseTypeName() == null ? "" : recipeMedicine.getDoseTypeName());
                compantTv.setText(recipeMedicine.getFactoryName() == null ? "" : recipeMedicine.getFactoryName());
                // Usage text joins dose amount with its unit, then route, frequency, and duration
                // amount with its unit, separated by commas, for example "1片,口服,每日三次,3天".
                String explainText = recipeMedicine.getDoseAmount() + recipeMedicine.getDoseUnitName() + "," + recipeMedicine.getDosingRouteName() + "," + recipeMedicine.getAdviceFreqName() + "," + recipeMedicine.getDurationAmount() + recipeMedicine.getDurationUnitName();
                // A special route is appended only when it is present and non-empty.
                if(recipeMedicine.getSpecialRouteName() != null && !recipeMedicine.getSpecialRouteName().isEmpty()){
                    explainText += ("," + recipeMedicine.getSpecialRouteName());
                }
                explainTv.setText(explainText);
                // Total amount and unit are joined with no separator; for example, 2 and "盒" give
                // "2盒".
                numTv.setText(recipeMedicine.getTotalAmount() + recipeMedicine.getTotalUnitName());

            }
        }
    }
}

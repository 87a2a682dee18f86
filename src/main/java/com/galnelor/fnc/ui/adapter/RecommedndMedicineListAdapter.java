/*
 * Shows recommended medicines as rows with a name, a factory and an image, and opens
 * MedicinePrefectureActivity for the tapped item. convert fills each row from mList. The click
 * handler captures that row's RecipeMedicine, so each row opens its own item.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.ui.medicine.MedicinePrefectureActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class RecommedndMedicineListAdapter extends BaseRecylerAdapter<RecipeMedicine> {

    private Activity mActivity;

    public RecommedndMedicineListAdapter(Activity mActivity) {
        super(mActivity, R.layout.recommend_medicine_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        final RecipeMedicine department = mList.get(position);

        // A null entry returns early, so a recycled row keeps the previous item's texts, image and
        // click handler.
        if (department == null) {
            return;
        }

        holder.setText(R.id.medicine_name_tv, department.getItemName() == null ? "" : department.getItemName());
        holder.setText(R.id.medicine_factory_tv, department.getFactoryName() == null ? "" : "" + department.getFactoryName());

        ImageView imageView = holder.getImageView(R.id.medicine_iv);
        // Glide shows the bundled medicine image while loading and after a failed load, and
        // loading into the same ImageView replaces any earlier request for a recycled row.
        Glide.with(mActivity).load(department.getItemImg())
                .placeholder(R.mipmap.img_medicine)//设置加载中的图片
                .error(R.mipmap.img_medicine)//设置加载失败的图片
                .into(imageView);

        //进入药品专区
        RelativeLayout departmentRootLayout = holder.getRelativeLayout(R.id.recommend_medicine_rl);
        // The listener is reset on every bind, so a reused row opens the item it now shows.
        departmentRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels as a Serializable under the key "RecipeMedicine", which the
                // opened screen has to read with the same key.
                Bundle b = new Bundle();
                b.putSerializable("RecipeMedicine",department);
                GlobalUtil.getInstance().startPage(mActivity, b, MedicinePrefectureActivity.class);
            }
        });

    }

}

/*
 * Lists recommended pharmacies with name, address and phone, and lets the user dial a shop from
 * its row. convert fills the texts from mList. The call row's listener reads the phone again at
 * tap time and either opens the dialer or shows a toast.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class RecommendMedicineShopListAdapter extends BaseRecylerAdapter<MedicineShop> {

    private Activity mActivity;

    public RecommendMedicineShopListAdapter(Activity mActivity) {
        super(mActivity, R.layout.recommend_medicine_shop_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        final MedicineShop medicineShop = mList.get(position);

        if (medicineShop == null) {
            return;
        }

        holder.setText(R.id.medicine_name_tv, medicineShop.getOrgName() == null ? "" : medicineShop.getOrgName());
        holder.setText(R.id.medicine_address_tv, medicineShop.getOrgAddress() == null ? "" : "" + medicineShop.getOrgAddress());
        holder.setText(R.id.medicine_tel_tv, medicineShop.getOrgPhone() == null ? "" : "" + medicineShop.getOrgPhone());

        //拨打电话
        LinearLayout callTelLayout = holder.getLinearLayout(R.id.call_tel_ll);
        callTelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null phone shows a toast instead of building a "tel:" URI with no
                // number.
                if (!TextUtils.isEmpty(medicineShop.getOrgPhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + medicineShop.getOrgPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                } else {
                    // The message is fixed in code, not taken from string resources.
                    ToastUtil.getInstance().showLong("暂无号码");
                }
            }
        });
    }

}

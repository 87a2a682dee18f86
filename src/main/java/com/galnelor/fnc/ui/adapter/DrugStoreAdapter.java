/*
 * Binds MedicineShop entries into address-style rows that show the organization's name, phone and
 * address, and hides the receiving-address row. When jumpFlag is "1", tapping a row returns the
 * chosen shop to the calling activity with result code 295 and closes it. With any other flag,
 * including null, the tap does nothing.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.presenter.DeliveryAddrPresenter;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class DrugStoreAdapter extends BaseRecylerAdapter<MedicineShop> {

    private Activity mActivity;
    private Dialog dialog;
    private DeliveryAddrPresenter deliveryAddrPresenter;
    private String jumpFlag;

    public DrugStoreAdapter(Activity mActivity) {
        super(mActivity, R.layout.receiver_address_list2_item);
        this.mActivity = mActivity;
    }
    /**
     * Read at click time rather than at bind time, so a value set after binding still decides what
     * a tap does.
     */
    public void setJumpFlag(String jumpFlag){
        this.jumpFlag=jumpFlag;
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final MedicineShop deliveryAddr = mList.get(position);
        if (deliveryAddr != null) {
            holder.setText(R.id.receiving_name_tv, deliveryAddr.getOrgName() == null ? "" : deliveryAddr.getOrgName());
            holder.setText(R.id.receiving_phone_tv, deliveryAddr.getOrgPhone() == null ? "" : deliveryAddr.getOrgPhone());
            holder.setText(R.id.receiving_address_tv, deliveryAddr.getOrgAddress() == null ? "" : deliveryAddr.getOrgAddress());

            LinearLayout receiverAddressInfoLayout = holder.getLinearLayout(R.id.receiver_address_info_layout);
            RelativeLayout receivingAddressRl = holder.getRelativeLayout(R.id.receiving_address_rl);
            // Hidden on every bind, so no row of this list ever shows it.
            receivingAddressRl.setVisibility(View.GONE);
            receiverAddressInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the exact string "1" enables returning a result; null, empty or any
                    // other value leaves the tap with no effect.
                    if(!TextUtils.isEmpty(jumpFlag)&&"1".equals(jumpFlag)){
                        Intent intent=new Intent();
                        // The shop is put in the Intent under "medicineShop", which requires
                        // MedicineShop to be Serializable or Parcelable for this putExtra call to
                        // compile.
                        intent.putExtra("medicineShop",deliveryAddr);
                        // The caller receives result code 295 with this Intent once the activity
                        // finishes on the next line.
                        mActivity.setResult(295,intent);
                        mActivity.finish();
                    }
                }
            });

        }
    }
}

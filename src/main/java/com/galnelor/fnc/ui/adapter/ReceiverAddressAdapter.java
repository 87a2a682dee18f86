/*
 * Lists the user's delivery addresses, each row showing name, phone, the joined province, city,
 * district and detail text, and a default marker. Each row wires four actions. Tapping the info
 * area hands the address back to the caller when jumpFlag is "1"; set-default forwards the row
 * position to an outside listener; edit opens ReceiverAddressActivity for a result; delete asks
 * for confirmation and then calls DeliveryAddrPresenter.delHarvest. A DeliveryAddrView created for
 * each delete holds the row index, and its success callbacks edit mList in place and redraw the
 * list.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.interfaces.contract.DeliveryAddrContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.DeliveryAddrPresenter;
import com.galnelor.fnc.ui.my.ReceiverAddressActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

public class ReceiverAddressAdapter extends BaseRecylerAdapter<DeliveryAddr> {

    private Activity mActivity;
    /**
     * Only the value "1" changes anything: it gives the row's info area a click that returns the
     * address to the caller.
     */
    private String jumpFlag;
    /**
     * Created anew on each confirmed delete, bound to a DeliveryAddrView that carries that row's
     * index.
     */
    private DeliveryAddrPresenter deliveryAddrPresenter;
    /**
     * Holds the most recent delete confirmation dialog; its buttons and delSuccess all close it
     * through this field.
     */
    private Dialog dialog;
    /**
     * Receives set-default taps with the view and row position; while it is null, tapping
     * set-default does nothing.
     */
    private OnItemClickLitener onSetDefItemClickLitener;

    public OnItemClickLitener getOnSetDefItemClickLitener() {
        return onSetDefItemClickLitener;
    }

    public void setOnSetDefItemClickLitener(OnItemClickLitener onSetDefItemClickLitener) {
        this.onSetDefItemClickLitener = onSetDefItemClickLitener;
    }

    public ReceiverAddressAdapter(Activity mActivity) {
        super(mActivity, R.layout.receiver_address_list2_item);
        this.mActivity = mActivity;
    }

    public void setJumpFlag(String jumpFlag) {
        this.jumpFlag = jumpFlag;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        final DeliveryAddr deliveryAddr = mList.get(position);
        if (deliveryAddr == null) {
            return;
        }
        //收货人姓名
        holder.setText(R.id.receiving_name_tv, deliveryAddr.getHarvestName() == null ? "" : deliveryAddr.getHarvestName());
        //收货人电话
        holder.setText(R.id.receiving_phone_tv, deliveryAddr.getMobilePhone() == null ? "" : deliveryAddr.getMobilePhone());
        //收货人地址
        holder.setText(R.id.receiving_address_tv, new StringBuilder(deliveryAddr.getProvinceName() == null ? "" : deliveryAddr.getProvinceName())
                .append(deliveryAddr.getCityName() == null ? "" : deliveryAddr.getCityName())
                .append(deliveryAddr.getDistrictName() == null ? "" : deliveryAddr.getDistrictName())
                .append(deliveryAddr.getDetailedAddress() == null ? "" : deliveryAddr.getDetailedAddress()).toString());

        LinearLayout rootLayout = holder.getLinearLayout(R.id.receiver_address_info_layout);
        //设为默认
        TextView setDefaultTv = holder.getTextView(R.id.set_default_tv);
        //编辑
        TextView editTv = holder.getTextView(R.id.edit_tv);
        //删除
        TextView deleteTv = holder.getTextView(R.id.delete_tv);

        // Only the exact flag "Y" marks the default; "N", null or any other value gets the
        // unselected icon and the normal text colour.
        if ("Y".equals(deliveryAddr.getDefaultFlag())) {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.btn_pick);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setDefaultTv.setCompoundDrawables(drawable, null, null, null);
            setDefaultTv.setTextColor(mActivity.getResources().getColor(R.color.orange_color));
        } else {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.btn_agree);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setDefaultTv.setCompoundDrawables(drawable, null, null, null);
            setDefaultTv.setTextColor(mActivity.getResources().getColor(R.color.font_normal_color));
        }

        if (!TextUtils.isEmpty(jumpFlag) && "1".equals(jumpFlag)) {
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("deliveryAddr", deliveryAddr);
                    // The address goes back in the result intent under "deliveryAddr" with result
                    // code 294, and finishing delivers it to the screen that started this one for
                    // a result.
                    mActivity.setResult(294, intent);
                    mActivity.finish();
                }
            });
        }

        setDefaultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetDefItemClickLitener != null) {
                    // position is the one captured when this row was bound, which the listener
                    // uses to find the entry in its own list.
                    onSetDefItemClickLitener.onItemClick(v, position);
                }
            }
        });

        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with jumpFlag FLAG_EDIT and this address. The result comes back
                // to mActivity with request code 7.
                Intent intent = new Intent(mActivity, ReceiverAddressActivity.class);
                intent.putExtra("jumpFlag", ReceiverAddressActivity.FLAG_EDIT);
                intent.putExtra("deliveryAddr", deliveryAddr);
                mActivity.startActivityForResult(intent, 7);
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                dialog = DialogManager.getInstance().showMessageDialog(mActivity, mActivity.getString(R.string.wether_confirm_delete_the_receiving_address)
                        , mActivity.getString(R.string.cancel), mActivity.getString(R.string.ok), 2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog and sends no request.
                                DialogManager.getInstance().closeDialog(dialog);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is closed before the delete request is built and
                                // sent.
                                DialogManager.getInstance().closeDialog(dialog);
                                // 每次删除都需绑定当前条目的位置
                                deliveryAddrPresenter = new DeliveryAddrPresenter(new DeliveryAddrView(position));
                                // The request carries the stored patientFlow from preferences and
                                // this address's harvestFlow.
                                HarvestParam param = new HarvestParam();
                                param.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(mActivity));
                                param.setHarvestFlow(deliveryAddr.getHarvestFlow());
                                deliveryAddrPresenter.delHarvest(param);
                            }
                        });
            }
        });
    }

    /**
     * Callback tied to one list index. A set-default success updates the default flags and a
     * delete success removes the entry.
     */
    private class DeliveryAddrView implements DeliveryAddrContract.View {

        /**
         * Position in mList that the success callbacks act on, fixed when this callback object is
         * created.
         */
        private int index;

        public DeliveryAddrView(int index) {
            this.index = index;
        }

        /**
         * The progress, page-state, toast and list-load callbacks are empty, so messages and
         * loading states from the presenter show nothing here.
         */
        @Override
        public void showProgress(String msg) {

        }

        @Override
        public void dismissProgress() {

        }

        @Override
        public void toast(String msg) {
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void refreshComplete() {
        }

        @Override
        public void getAddressListSuccess(List<DeliveryAddr> addrInfos) {
        }

        @Override
        public void addOrModHarvestSuccess(String harvestId) {
        }

        @Override
        public void setDefaultSuccess() {
                    int size = mList.size();
                    // The index was captured when the row was bound, so it is checked against the
                    // list's current size first; an index out of range does nothing.
                    if (index < 0 || index >= size) {
                        return;
                    }
                    //设置默认收货地址
                    if ("N".equals(mList.get(index).getDefaultFlag())) {
                        for (int i = 0; i < size; i++) {
                            if (i == index) {
                                mList.get(i).setDefaultFlag("Y");
                            } else {
                                mList.get(i).setDefaultFlag("N");
                            }
                        }
                    } else {
                        for (int i = 0; i < size; i++) {
                            if (i == index) {
                                mList.get(i).setDefaultFlag("N");
                            } else {
                                mList.get(i).setDefaultFlag("Y");
                            }
                        }
                    }
                    // A full redraw rebinds every row, so icons and text colours follow the new
                    // flags.
                    notifyDataSetChanged();
        }

        @Override
        public void delSuccess() {
                    // Closes whichever dialog the shared field holds at this moment.
                    DialogManager.getInstance().closeDialog(dialog);
                    if (index < 0 || index >= mList.size()) {
                        return;
                    }
                    // Removing by index shifts the later entries down one; the full redraw rebinds
                    // every row, so positions captured in click listeners match the new list.
                    mList.remove(index);
                    notifyDataSetChanged();
        }
    }
}

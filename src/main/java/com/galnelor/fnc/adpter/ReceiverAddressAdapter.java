/*
 * Shows a list of delivery addresses, one inflated row per DeliveryAddr, with the name, phone,
 * joined address and a checkbox for the default address. Every tap on the row body, the checkbox,
 * edit or delete goes to one OnItemClickListener as the row index plus an ActionTag, so the caller
 * decides what each action does. The listener is held in a field and called without a null check,
 * so it has to be set before rows can be tapped.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.MyCheckBox;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ReceiverAddressAdapter extends BaseRecyclerViewAdapter<DeliveryAddr> {

    /**
     * Codes passed as actionTag; each is sent by exactly one of the four click handlers in
     * onBindViewHolder.
     */
    public static final int ACTION_TAG_SELECT = 1;
    public static final int ACTION_TAG_EDIT = 2;
    public static final int ACTION_TAG_DELETE = 3;
    public static final int ACTION_TAG_SET_DEFAULT = 4;

    @IntDef({ACTION_TAG_SELECT, ACTION_TAG_EDIT, ACTION_TAG_DELETE, ACTION_TAG_SET_DEFAULT})
    public @interface ActionTag {
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, @ActionTag int actionTag);
    }

    public ReceiverAddressAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row layout params from it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.receiver_address_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        super.onBindViewHolder(holder, index);
        DeliveryAddr deliveryAddr = mDataList.get(index);
        // A null entry returns before any view is touched, so that row keeps whatever a previous
        // bind left in it.
        if (deliveryAddr == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvReceivingName.setText(StringUtils.strSafe(deliveryAddr.getHarvestName()));
        viewHolder.mTvReceivingPhone.setText(StringUtils.strSafe(deliveryAddr.getMobilePhone()));
        // Parts are joined with no separator, so province "P", city "C", an empty district and
        // detail "D" give "PCD".
        String address = StringUtils.strSafe(deliveryAddr.getProvinceName()) + StringUtils.strSafe(deliveryAddr.getCityName())
                + StringUtils.strSafe(deliveryAddr.getDistrictName()) + StringUtils.strSafe(deliveryAddr.getDetailedAddress());
        viewHolder.mTvReceivingAddress.setText(address);
        // Only the flag "Y" marks the default. Both branches set text and checked state, so a
        // recycled row never keeps another row's state.
        if (StringUtils.equals(deliveryAddr.getDefaultFlag(), "Y")) {
            viewHolder.mCbSetDefault.setText("默认地址");
            viewHolder.mCbSetDefault.setChecked(true);
        } else {
            viewHolder.mCbSetDefault.setText("设为默认");
            viewHolder.mCbSetDefault.setChecked(false);
        }

        // Each handler reports the index given to this bind, not the holder's later position,
        // together with its action tag.
        viewHolder.mLlReceiverAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mOnItemClickListener.onItemClick(v, index, ACTION_TAG_SELECT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.mCbSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mOnItemClickListener.onItemClick(v, index, ACTION_TAG_SET_DEFAULT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Returning false leaves the touch unconsumed, so the checkbox's own handling and its
        // click listener still run.
        viewHolder.mCbSetDefault.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        viewHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mOnItemClickListener.onItemClick(v, index, ACTION_TAG_EDIT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mOnItemClickListener.onItemClick(v, index, ACTION_TAG_DELETE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_receiving_name)
        TextView mTvReceivingName;
        @BindView(R.id.tv_receiving_phone)
        TextView mTvReceivingPhone;
        @BindView(R.id.tv_receiving_address)
        TextView mTvReceivingAddress;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.ll_receiver_address_info)
        LinearLayout mLlReceiverAddress;
        @BindView(R.id.cb_set_default)
        MyCheckBox mCbSetDefault;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.rl_receiving_address)
        RelativeLayout mRlReceivingAddress;

        public ViewHolder(View view) {
            super(view);
        }
    }


}

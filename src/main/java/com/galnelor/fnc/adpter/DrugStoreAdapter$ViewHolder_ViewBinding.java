/*
 * Finds the six views of a pharmacy list row by id and assigns them to the row holder, then nulls
 * them on unbind. The constructor runs once per row view. unbind may be called once, because it
 * clears the target and a second call throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class DrugStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is null once unbind has run.
     */
    private DrugStoreAdapter.ViewHolder target;

    @UiThread
    public DrugStoreAdapter$ViewHolder_ViewBinding(DrugStoreAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each view is required: a missing id or a wrong view class makes findRequiredViewAsType
        // throw, and the error names the quoted field.
        viewHolder.mTvReceivingName = Utils.findRequiredViewAsType(view, R.id.tv_receiving_name, "field 'mTvReceivingName'", TextView.class);
        viewHolder.mTvReceivingPhone = Utils.findRequiredViewAsType(view, R.id.tv_receiving_phone, "field 'mTvReceivingPhone'", TextView.class);
        viewHolder.mTvReceivingAddress = Utils.findRequiredViewAsType(view, R.id.tv_receiving_address, "field 'mTvReceivingAddress'", TextView.class);
        viewHolder.mTvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        viewHolder.mLlReceiverAddressInfo = Utils.findRequiredViewAsType(view, R.id.ll_receiver_address_info, "field 'mLlReceiverAddressInfo'", LinearLayout.class);
        viewHolder.mRlReceivingAddress = Utils.findRequiredViewAsType(view, R.id.rl_receiving_address, "field 'mRlReceivingAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrugStoreAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a later unbind fails the null check instead of running
        // twice.
        this.target = null;
        viewHolder.mTvReceivingName = null;
        viewHolder.mTvReceivingPhone = null;
        viewHolder.mTvReceivingAddress = null;
        viewHolder.mTvDistance = null;
        viewHolder.mLlReceiverAddressInfo = null;
        viewHolder.mRlReceivingAddress = null;
    }
}

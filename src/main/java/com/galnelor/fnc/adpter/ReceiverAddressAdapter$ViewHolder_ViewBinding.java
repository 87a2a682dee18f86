/*
 * Butter Knife view binding for a receiver-address list row. The constructor finds each required
 * child of the row view by id, casts it to its declared type and stores it in the matching
 * ViewHolder field. unbind() later nulls those fields. The holder is kept in target between the
 * two calls, and unbind() may run only once.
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
import com.galnelor.fnc.widget.MyCheckBox;

public class ReceiverAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private ReceiverAddressAdapter.ViewHolder target;

  @UiThread
  public ReceiverAddressAdapter$ViewHolder_ViewBinding(ReceiverAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that message.
    target.mTvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'mTvReceivingName'", TextView.class);
    target.mTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiving_phone, "field 'mTvReceivingPhone'", TextView.class);
    target.mTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'mTvReceivingAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mLlReceiverAddress = Utils.findRequiredViewAsType(source, R.id.ll_receiver_address_info, "field 'mLlReceiverAddress'", LinearLayout.class);
    target.mCbSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'mCbSetDefault'", MyCheckBox.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mRlReceivingAddress = Utils.findRequiredViewAsType(source, R.id.rl_receiving_address, "field 'mRlReceivingAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call throws at the check above instead of touching
    // the holder again.
    this.target = null;

    target.mTvReceivingName = null;
    target.mTvReceivingPhone = null;
    target.mTvReceivingAddress = null;
    target.mTvDistance = null;
    target.mLlReceiverAddress = null;
    target.mCbSetDefault = null;
    target.mTvDelete = null;
    target.mTvEdit = null;
    target.mRlReceivingAddress = null;
  }
}

/*
 * Binds one order-list row with ButterKnife: the constructor looks up each view by id in the
 * inflated row and stores it in the matching field of OrderListDataAdapter.ViewHolder, and unbind
 * clears those same fields again. The binding keeps the holder in a single field, and unbind may
 * run only once after construction.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OrderListDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private OrderListDataAdapter.ViewHolder target;

  /**
   * Runs when the holder is built from the inflated item_orderlist view, so `source` must be that
   * row or a view containing all seventeen ids below.
   */
  public OrderListDataAdapter$ViewHolder_ViewBinding(OrderListDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent from the layout or the view has
    // another class, so every field is non-null after construction; the quoted string names the
    // field in that error.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvReceivingType = Utils.findRequiredViewAsType(source, R.id.tv_receiving_type, "field 'mTvReceivingType'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvDelyType = Utils.findRequiredViewAsType(source, R.id.tv_dely_type, "field 'mTvDelyType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvReceiving = Utils.findRequiredViewAsType(source, R.id.tv_receiving, "field 'mTvReceiving'", TextView.class);
    target.mTvBuyagain = Utils.findRequiredViewAsType(source, R.id.tv_buyagain, "field 'mTvBuyagain'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mLlWrapBtn = Utils.findRequiredViewAsType(source, R.id.ll_wrap_btn, "field 'mLlWrapBtn'", LinearLayout.class);
    target.mRvOrderitem = Utils.findRequiredViewAsType(source, R.id.rv_orderitem, "field 'mRvOrderitem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the field resets below still reach the
    // holder after this.target is nulled.
    OrderListDataAdapter.ViewHolder target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder no longer keeps the row's views alive; a holder
    // used after this throws NullPointerException on its first view access.
    target.mLlContent = null;
    target.mTvOrderNo = null;
    target.mTvOrderStatus = null;
    target.mTvOrderDate = null;
    target.mTvReceivingType = null;
    target.mIvAvatar = null;
    target.mTvOrderType = null;
    target.mTvDelyType = null;
    target.mTvDate = null;
    target.mRlItem = null;
    target.mTvPrice = null;
    target.mTvCancel = null;
    target.mTvReceiving = null;
    target.mTvBuyagain = null;
    target.mTvPay = null;
    target.mLlWrapBtn = null;
    target.mRvOrderitem = null;
  }
}

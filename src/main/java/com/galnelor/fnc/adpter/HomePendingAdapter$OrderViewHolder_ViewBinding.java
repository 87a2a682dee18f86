/*
 * Fills an OrderViewHolder's seven TextView fields from its inflated row view, and clears them
 * again on unbind. The constructor looks up each field by its layout id and casts it to TextView.
 * unbind nulls the stored holder before clearing the fields, so a second call finds null and
 * throws IllegalStateException rather than clearing twice.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class HomePendingAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null means the bindings are already
   * cleared.
   */
  private HomePendingAdapter.OrderViewHolder target;

  public HomePendingAdapter$OrderViewHolder_ViewBinding(HomePendingAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view is not a TextView,
    // and the quoted field name goes into that failure's message.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvMed1 = Utils.findRequiredViewAsType(source, R.id.tv_med1, "field 'tvMed1'", TextView.class);
    target.tvMed2 = Utils.findRequiredViewAsType(source, R.id.tv_med2, "field 'tvMed2'", TextView.class);
    target.tvMedSize = Utils.findRequiredViewAsType(source, R.id.tv_med_size, "field 'tvMedSize'", TextView.class);
    target.tvDelyPayType = Utils.findRequiredViewAsType(source, R.id.tv_dely_pay_type, "field 'tvDelyPayType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePendingAdapter.OrderViewHolder target = this.target;
    // A repeated unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvMed1 = null;
    target.tvMed2 = null;
    target.tvMedSize = null;
    target.tvDelyPayType = null;
    target.tvPrice = null;
  }
}

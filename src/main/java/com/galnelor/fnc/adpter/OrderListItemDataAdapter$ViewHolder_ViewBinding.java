/*
 * Binds one goods row with ButterKnife: the constructor looks up five views by id and stores them
 * in OrderListItemDataAdapter.ViewHolder, and unbind nulls them once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OrderListItemDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListItemDataAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a layout lacking any id, or holding a view of another class,
   * fails here rather than on a later null.
   */
  public OrderListItemDataAdapter$ViewHolder_ViewBinding(OrderListItemDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMedName = Utils.findRequiredViewAsType(source, R.id.tv_med_name, "field 'tvMedName'", TextView.class);
    target.tvMedPrice = Utils.findRequiredViewAsType(source, R.id.tv_med_price, "field 'tvMedPrice'", TextView.class);
    target.tvMedParams = Utils.findRequiredViewAsType(source, R.id.tv_med_params, "field 'tvMedParams'", TextView.class);
    target.tvMedNum = Utils.findRequiredViewAsType(source, R.id.tv_med_num, "field 'tvMedNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListItemDataAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because the target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedName = null;
    target.tvMedPrice = null;
    target.tvMedParams = null;
    target.tvMedNum = null;
    target.llContent = null;
  }
}

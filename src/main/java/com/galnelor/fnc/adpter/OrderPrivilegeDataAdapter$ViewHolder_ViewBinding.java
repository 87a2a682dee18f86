/*
 * Binds the two text views of a privilege row to an OrderPrivilegeDataAdapter.ViewHolder. It fails
 * with an exception naming the field if either id is missing or is not a TextView.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OrderPrivilegeDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPrivilegeDataAdapter.ViewHolder target;

  public OrderPrivilegeDataAdapter$ViewHolder_ViewBinding(
      OrderPrivilegeDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPrvilegeName = Utils.findRequiredViewAsType(source, R.id.tv_prvilege_name, "field 'tvPrvilegeName'", TextView.class);
    target.tvPrvilegePrice = Utils.findRequiredViewAsType(source, R.id.tv_prvilege_price, "field 'tvPrvilegePrice'", TextView.class);
  }

  /**
   * Usable once: it drops the holder reference and nulls both fields. A repeat call throws because
   * the holder is already gone.
   */
  @Override
  public void unbind() {
    OrderPrivilegeDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrvilegeName = null;
    target.tvPrvilegePrice = null;
  }
}

/*
 * Butter Knife binding for a recommended medicine-shop row. The constructor fetches the name,
 * address, phone and distance text views by id into the holder's fields. unbind() nulls them and
 * drops target, so a later unbind() throws instead of running twice.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class RecommendMedicineShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendMedicineShopListAdapter.ViewHolder target;

  @UiThread
  public RecommendMedicineShopListAdapter$ViewHolder_ViewBinding(
      RecommendMedicineShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView; the quoted
    // field name identifies it in the message.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'mTvShopPhone'", TextView.class);
    target.mTvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'mTvShopDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMedicineShopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvShopAddress = null;
    target.mTvShopPhone = null;
    target.mTvShopDistance = null;
  }
}

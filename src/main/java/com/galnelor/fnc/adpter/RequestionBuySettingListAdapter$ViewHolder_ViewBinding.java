/*
 * Looks up the five views of a RequestionBuySettingListAdapter.ViewHolder inside its item view by
 * resource id and assigns them to the holder's fields, then clears those same fields on unbind.
 * Each binding can be unbound only once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

/**
 * Keeps the holder between binding and unbinding; a null target marks the binding as released.
 */
public class RequestionBuySettingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestionBuySettingListAdapter.ViewHolder target;

  public RequestionBuySettingListAdapter$ViewHolder_ViewBinding(RequestionBuySettingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view is of another type, so
    // the item layout must contain all five ids.
    target.mRlRequestionBuyListContainer = Utils.findRequiredViewAsType(source, R.id.rl_requestion_buy_list_container, "field 'mRlRequestionBuyListContainer'", RelativeLayout.class);
    target.mIvRequestionBuyBorder = Utils.findRequiredViewAsType(source, R.id.iv_requestion_buy_border, "field 'mIvRequestionBuyBorder'", ImageView.class);
    target.mTvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
    target.mTvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'mTvCountTitle'", TextView.class);
    target.mTvDetaile = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetaile'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestionBuySettingListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRequestionBuyListContainer = null;
    target.mIvRequestionBuyBorder = null;
    target.mTvPriceTitle = null;
    target.mTvCountTitle = null;
    target.mTvDetaile = null;
  }
}

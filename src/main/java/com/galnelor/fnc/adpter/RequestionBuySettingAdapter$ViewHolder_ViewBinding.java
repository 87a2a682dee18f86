/*
 * Butter Knife binding for a question-purchase option row. The constructor finds the container
 * layout and title text view by id and stores them in the holder. unbind() nulls both and clears
 * target, and calling it again throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class RequestionBuySettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestionBuySettingAdapter.ViewHolder target;

  @UiThread
  public RequestionBuySettingAdapter$ViewHolder_ViewBinding(
      RequestionBuySettingAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field from the quoted string.
    target.mLlRequestionBuy = Utils.findRequiredViewAsType(source, R.id.ll_requestion_buy, "field 'mLlRequestionBuy'", LinearLayout.class);
    target.mTvRequestionBuySettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_requestion_buy_setting_title, "field 'mTvRequestionBuySettingTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestionBuySettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRequestionBuy = null;
    target.mTvRequestionBuySettingTitle = null;
  }
}

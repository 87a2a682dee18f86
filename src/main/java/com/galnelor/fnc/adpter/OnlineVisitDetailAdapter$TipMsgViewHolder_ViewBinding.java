/*
 * Binds a tip-message holder's tip text and time views from the row's root view. unbind forgets
 * the holder and sets both fields back to null.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OnlineVisitDetailAdapter$TipMsgViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.TipMsgViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$TipMsgViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.TipMsgViewHolder target, View source) {
    this.target = target;

    // The lookups throw if either id is absent or not a TextView, reporting the quoted field.
    target.mTvSysTip = Utils.findRequiredViewAsType(source, R.id.tv_sys_tip, "field 'mTvSysTip'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.TipMsgViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSysTip = null;
    target.mTvDateTime = null;
  }
}

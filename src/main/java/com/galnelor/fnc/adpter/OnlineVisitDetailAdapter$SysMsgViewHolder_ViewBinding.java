/*
 * Fills the system-message holder's text and time fields from views under the row root, and clears
 * both references once on unbind.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OnlineVisitDetailAdapter$SysMsgViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.SysMsgViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$SysMsgViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.SysMsgViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the inflated layout as TextViews, or the lookup throws with the
    // quoted field name.
    target.mTvSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'mTvSysMsg'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.SysMsgViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSysMsg = null;
    target.mTvDateTime = null;
  }
}

/*
 * Attaches the single text view of the fallback row to its UnknownViewHolder and detaches it on
 * unbind, leaving the holder's field null.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OnlineVisitDetailAdapter$UnknownViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.UnknownViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$UnknownViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.UnknownViewHolder target, View source) {
    this.target = target;

    // Throws if tv_unknown is missing or not a TextView.
    target.mTvUnknown = Utils.findRequiredViewAsType(source, R.id.tv_unknown, "field 'mTvUnknown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.UnknownViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnknown = null;
  }
}

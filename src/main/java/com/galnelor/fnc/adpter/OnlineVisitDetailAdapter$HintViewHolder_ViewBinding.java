/*
 * Wires a HintViewHolder's chat-hint and time text fields to views found under the row's root
 * view, and clears them again on unbind. The constructor is meant for the UI thread, and unbind
 * may be called only once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OnlineVisitDetailAdapter$HintViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.HintViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$HintViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.HintViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is missing from the layout
    // or the view is not a TextView.
    target.tvChatHint = Utils.findRequiredViewAsType(source, R.id.tv_chat_hint, "field 'tvChatHint'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.HintViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatHint = null;
    target.tvDateTime = null;
  }
}

/*
 * Connects a ChatDetailAdapter.HintViewHolder to its item view: the constructor finds the hint
 * text and date views by id and stores them in the holder, and unbind clears them again.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ChatDetailAdapter$HintViewHolder_ViewBinding implements Unbinder {
  private ChatDetailAdapter.HintViewHolder target;

  @UiThread
  public ChatDetailAdapter$HintViewHolder_ViewBinding(ChatDetailAdapter.HintViewHolder target,
      View source) {
    this.target = target;

    target.tvChatHint = Utils.findRequiredViewAsType(source, R.id.tv_chat_hint, "field 'tvChatHint'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailAdapter.HintViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatHint = null;
    target.tvDateTime = null;
  }
}

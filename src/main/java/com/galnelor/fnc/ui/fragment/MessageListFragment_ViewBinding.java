/*
 * Binds the single RecyclerView of a MessageListFragment from its layout, failing if the id is
 * absent or not a RecyclerView. Unbind nulls that field, and a second unbind throws because the
 * target is already cleared.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessage = null;
  }
}

/*
 * Binds and clears the single prompt TextView of a system prompt row, which PromptViewHolder fills
 * with its offline or payment text.
 */
package com.galnelor.fnc.ui.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class ChatMessageActivity$PromptViewHolder$$ViewBinder<T extends com.galnelor.fnc.ui.chat.ChatMessageActivity.PromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_prompt_message_tv, "field 'chatPromptmessageTv'");
    target.chatPromptmessageTv = (TextView) finder.castView(view, R.id.chat_prompt_message_tv, "field 'chatPromptmessageTv'");
  }

  /**
   * Nulls the one field bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.chatPromptmessageTv = null;
  }
}

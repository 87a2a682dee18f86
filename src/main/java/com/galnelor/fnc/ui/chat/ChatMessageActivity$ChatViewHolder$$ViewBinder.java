/*
 * Fills the five view fields of one chat message row (time, avatar, text, picture and picture
 * container) from the row's own view. ChatMessageActivity.ChatViewHolder's constructor calls this
 * with the inflated row, and unbind clears the same five fields.
 */
package com.galnelor.fnc.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class ChatMessageActivity$ChatViewHolder$$ViewBinder<T extends com.galnelor.fnc.ui.chat.ChatMessageActivity.ChatViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout. This holds for both the sent-message and
   * received-message layouts, because showChatView binds both through this holder.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_msg_send_time_tv, "field 'chatMsgSendTimeTv'");
    target.chatMsgSendTimeTv = (TextView) finder.castView(view, R.id.chat_msg_send_time_tv, "field 'chatMsgSendTimeTv'");
    view = finder.findRequiredView(source, R.id.chat_msg_user_head_iv, "field 'chatMsgUserHeadIv'");
    target.chatMsgUserHeadIv = (ImageView) finder.castView(view, R.id.chat_msg_user_head_iv, "field 'chatMsgUserHeadIv'");
    view = finder.findRequiredView(source, R.id.chat_msg_content_tv, "field 'chatMsgContentTv'");
    target.chatMsgContentTv = (TextView) finder.castView(view, R.id.chat_msg_content_tv, "field 'chatMsgContentTv'");
    view = finder.findRequiredView(source, R.id.chat_msg_pic_iv, "field 'chatMsgPicIv'");
    target.chatMsgPicIv = (ImageView) finder.castView(view, R.id.chat_msg_pic_iv, "field 'chatMsgPicIv'");
    view = finder.findRequiredView(source, R.id.chat_msg_pic_layout, "field 'chatMsgPicLayout'");
    target.chatMsgPicLayout = (LinearLayout) finder.castView(view, R.id.chat_msg_pic_layout, "field 'chatMsgPicLayout'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.chatMsgSendTimeTv = null;
    target.chatMsgUserHeadIv = null;
    target.chatMsgContentTv = null;
    target.chatMsgPicIv = null;
    target.chatMsgPicLayout = null;
  }
}

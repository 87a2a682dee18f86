/*
 * Connects the five views of one chat row to the fields of ChatAdapter.ViewHolder through
 * ButterKnife, and releases them again. bind looks up each view by resource id in the source view
 * and casts it to the field's type. unbind sets every field back to null.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class ChatAdapter$ViewHolder$$ViewBinder<T extends com.galnelor.fnc.ui.adapter.ChatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs the id with a field description that ButterKnife puts in its error when
    // the view is absent or of another type, so any layout used with this holder must hold all
    // five ids.
    view = finder.findRequiredView(source, R.id.chat_msg_send_time_tv, "field 'chatMsgSendTimeTv'");
    target.chatMsgSendTimeTv = finder.<TextView>castView(view, R.id.chat_msg_send_time_tv, "field 'chatMsgSendTimeTv'");
    view = finder.findRequiredView(source, R.id.chat_msg_user_head_iv, "field 'chatMsgUserHeadIv'");
    target.chatMsgUserHeadIv = finder.<ImageView>castView(view, R.id.chat_msg_user_head_iv, "field 'chatMsgUserHeadIv'");
    view = finder.findRequiredView(source, R.id.chat_msg_content_tv, "field 'chatMsgContentTv'");
    target.chatMsgContentTv = finder.<TextView>castView(view, R.id.chat_msg_content_tv, "field 'chatMsgContentTv'");
    view = finder.findRequiredView(source, R.id.chat_msg_pic_iv, "field 'chatMsgPicIv'");
    target.chatMsgPicIv = finder.<ImageView>castView(view, R.id.chat_msg_pic_iv, "field 'chatMsgPicIv'");
    view = finder.findRequiredView(source, R.id.chat_msg_pic_layout, "field 'chatMsgPicLayout'");
    target.chatMsgPicLayout = finder.<LinearLayout>castView(view, R.id.chat_msg_pic_layout, "field 'chatMsgPicLayout'");
  }

  @Override public void unbind(T target) {
    target.chatMsgSendTimeTv = null;
    target.chatMsgUserHeadIv = null;
    target.chatMsgContentTv = null;
    target.chatMsgPicIv = null;
    target.chatMsgPicLayout = null;
  }
}

/*
 * Copies the activity's view references out of an inflated hierarchy into its package-private
 * fields, and clears them again. bind looks up each id through the Finder, casts the view to the
 * field's declared type and assigns it. unbind sets every field that bind assigned back to null,
 * so the target keeps no views after it. bind has to run before the activity reads any of these
 * fields; ChatMessageActivity.initView does this through ButterKnife.bind(this).
 */
package com.galnelor.fnc.ui.chat;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.MyScrollView;
import com.galnelor.fnc.view.TitleLayout;

public class ChatMessageActivity$$ViewBinder<T extends com.galnelor.fnc.ui.chat.ChatMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout stops binding with the
   * quoted field description, and no field is left quietly null. The casts check the type the
   * field declares. This is why the activity can use titleLayout, bottomChatLayout and the rest
   * right after binding without null checks.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.chat_msg_et, "field 'chatMsgEt'");
    target.chatMsgEt = (EditText) finder.castView(view, R.id.chat_msg_et, "field 'chatMsgEt'");
    view = finder.findRequiredView(source, R.id.chat_send_btn, "field 'chatSendBtn'");
    target.chatSendBtn = (ImageView) finder.castView(view, R.id.chat_send_btn, "field 'chatSendBtn'");
    view = finder.findRequiredView(source, R.id.face_vp, "field 'faceVp'");
    target.faceVp = (ViewPager) finder.castView(view, R.id.face_vp, "field 'faceVp'");
    view = finder.findRequiredView(source, R.id.point_layout, "field 'pointLayout'");
    target.pointLayout = (LinearLayout) finder.castView(view, R.id.point_layout, "field 'pointLayout'");
    view = finder.findRequiredView(source, R.id.face_choose_layout, "field 'faceChooseLayout'");
    target.faceChooseLayout = (RelativeLayout) finder.castView(view, R.id.face_choose_layout, "field 'faceChooseLayout'");
    view = finder.findRequiredView(source, R.id.bottom_chat_layout, "field 'bottomChatLayout'");
    target.bottomChatLayout = (LinearLayout) finder.castView(view, R.id.bottom_chat_layout, "field 'bottomChatLayout'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The field scrollView takes the swipe_target view, which is the content that
    // swipeToLoadLayout wraps. The name in the message is the field name, not the id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'");
    target.scrollView = (MyScrollView) finder.castView(view, R.id.swipe_target, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.history_chat_recyclerview, "field 'historyChatRecyclerView'");
    target.historyChatRecyclerView = (MyRecyclerView) finder.castView(view, R.id.history_chat_recyclerview, "field 'historyChatRecyclerView'");
    view = finder.findRequiredView(source, R.id.chat_layout, "field 'chatLayout'");
    target.chatLayout = (LinearLayout) finder.castView(view, R.id.chat_layout, "field 'chatLayout'");
    view = finder.findRequiredView(source, R.id.chat_msg_send_tv, "field 'chatMsgSendTv'");
    target.chatMsgSendTv = (TextView) finder.castView(view, R.id.chat_msg_send_tv, "field 'chatMsgSendTv'");
    view = finder.findRequiredView(source, R.id.scroll_inner_ll, "field 'scrollInnerLl'");
    target.scrollInnerLl = (LinearLayout) finder.castView(view, R.id.scroll_inner_ll, "field 'scrollInnerLl'");
  }

  /**
   * Nulls the same thirteen fields, in the same order, that bind assigned. Any code that still
   * touches these views after this call sees null, which is why the activity's delayed scroll
   * tasks check scrollView for null first.
   */
  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.chatMsgEt = null;
    target.chatSendBtn = null;
    target.faceVp = null;
    target.pointLayout = null;
    target.faceChooseLayout = null;
    target.bottomChatLayout = null;
    target.swipeToLoadLayout = null;
    target.scrollView = null;
    target.historyChatRecyclerView = null;
    target.chatLayout = null;
    target.chatMsgSendTv = null;
    target.scrollInnerLl = null;
  }
}

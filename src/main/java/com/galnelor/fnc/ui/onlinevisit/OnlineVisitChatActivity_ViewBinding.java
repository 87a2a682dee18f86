/*
 * Binds OnlineVisitChatActivity's view fields to ids under the given root and sends clicks from
 * six views to its single onViewClicked. Each click goes through a debouncing listener bracketed
 * by click instrumentation enter and exit calls. Two clickable views, the right title button and
 * the chat input row, are also stored as fields; the other four clickable views are click-only.
 * The remaining fields (lists, refresh layout, avatar, daily checkbox and the question-buy area)
 * are bound without listeners. unbind reverses all of this and may run only once.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OnlineVisitChatActivity_ViewBinding implements Unbinder {
  private OnlineVisitChatActivity target;

  /**
   * Each of these fields holds a clickable view only so unbind can remove its listener later.
   */
  private View ibtnRightView;

  private View llChatInputView;

  private View ibtnLeftView;

  private View ivAddPicView;

  private View tvGalleryView;

  private View tvTakePhotoView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; any missing
   * id makes its required lookup fail.
   */
  public OnlineVisitChatActivity_ViewBinding(OnlineVisitChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineVisitChatActivity_ViewBinding(final OnlineVisitChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The right title button is both a field and a click source, so one lookup serves both and
    // castView checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onViewClicked'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; the instrumentation enter and exit
    // calls bracket the handler so its work is attributed to this click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mLlAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'mLlAddPic'", LinearLayout.class);
    target.mTvTopMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_message, "field 'mTvTopMessage'", TextView.class);
    // The chat input row is bound as a LinearLayout field and also routes its taps to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_chat_input, "field 'mLlChatInput' and method 'onViewClicked'");
    target.mLlChatInput = Utils.castView(view, R.id.ll_chat_input, "field 'mLlChatInput'", LinearLayout.class);
    llChatInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // Bound without a click listener here, unlike the views around it.
    target.cbControlDaily = Utils.findRequiredViewAsType(source, R.id.cb_control_daily, "field 'cbControlDaily'", CheckBox.class);
    target.mRlRequestionBuyContainer = Utils.findRequiredViewAsType(source, R.id.rl_requestion_buy_container, "field 'mRlRequestionBuyContainer'", RelativeLayout.class);
    target.mRvRequestionBuy = Utils.findRequiredViewAsType(source, R.id.rv_requestion_buy, "field 'mRvRequestionBuy'", RecyclerView.class);
    target.mTvQuestionBuyRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_question_buy_remaining_time, "field 'mTvQuestionBuyRemainingTime'", TextView.class);
    // The back button, add-picture icon, gallery entry and take-photo entry have no fields; each
    // is found by id and wired to onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "method 'onViewClicked'");
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onViewClicked'");
    tvGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
    tvTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineVisitChatActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds the views after unbind.
    target.mTvTitle = null;
    target.ibtnRight = null;
    target.mRvMessage = null;
    target.mSrl = null;
    target.mSll = null;
    target.mLlAddPic = null;
    target.mTvTopMessage = null;
    target.mLlChatInput = null;
    target.mIvAvatar = null;
    target.cbControlDaily = null;
    target.mRlRequestionBuyContainer = null;
    target.mRvRequestionBuy = null;
    target.mTvQuestionBuyRemainingTime = null;

    // Listeners are removed from the stored views so they can no longer call onViewClicked on the
    // activity.
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    llChatInputView.setOnClickListener(null);
    llChatInputView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
  }
}

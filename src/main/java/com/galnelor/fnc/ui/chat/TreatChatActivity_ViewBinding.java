/*
 * Binds the video-chat screen's layouts, its status text and two TXCloudVideoView surfaces into
 * TreatChatActivity fields, and sends clicks from three buttons to that activity's onClick(View).
 * Views are resolved by id under a root view when the binding is constructed. unbind() nulls the
 * fields and removes the listeners, and it throws if it is called twice.
 */
package com.galnelor.fnc.ui.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TreatChatActivity_ViewBinding implements Unbinder {
  private TreatChatActivity target;

  /**
   * Kept only so unbind() can remove the listeners; none of these three buttons is assigned to an
   * activity field.
   */
  private View btnSendPictureView;

  private View btnFinishVideoView;

  private View btnSwitchVideoView;

  /**
   * Resolves ids under the window's decor view, so the activity's layout must already be in place.
   */
  public TreatChatActivity_ViewBinding(TreatChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TreatChatActivity_ViewBinding(final TreatChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // naming the field in the message.
    target.mFlRemoteVideo = Utils.findRequiredViewAsType(source, R.id.fl_remote_video, "field 'mFlRemoteVideo'", FrameLayout.class);
    target.mFlUserVideo = Utils.findRequiredViewAsType(source, R.id.fl_user_video, "field 'mFlUserVideo'", FrameLayout.class);
    target.mTvVideoStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_video_status_time, "field 'mTvVideoStatusTime'", TextView.class);
    target.mRlVideoChat = Utils.findRequiredViewAsType(source, R.id.rl_video_chat, "field 'mRlVideoChat'", RelativeLayout.class);
    target.mTxRemoteVideo = Utils.findRequiredViewAsType(source, R.id.tx_remote_video, "field 'mTxRemoteVideo'", TXCloudVideoView.class);
    target.mTxUserVideo = Utils.findRequiredViewAsType(source, R.id.tx_user_video, "field 'mTxUserVideo'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_picture, "method 'onClick'");
    btnSendPictureView = view;
    // All three buttons call the same target.onClick, which has to distinguish them by id;
    // debouncing filters rapid repeat taps, and the instrumentation calls bracket the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish_video, "method 'onClick'");
    btnFinishVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_video, "method 'onClick'");
    btnSwitchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    TreatChatActivity target = this.target;
    // Clearing target first turns a repeated unbind() into an IllegalStateException, rather than a
    // NullPointerException on the view references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlRemoteVideo = null;
    target.mFlUserVideo = null;
    target.mTvVideoStatusTime = null;
    target.mRlVideoChat = null;
    target.mTxRemoteVideo = null;
    target.mTxUserVideo = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    btnSendPictureView.setOnClickListener(null);
    btnSendPictureView = null;
    btnFinishVideoView.setOnClickListener(null);
    btnFinishVideoView = null;
    btnSwitchVideoView.setOnClickListener(null);
    btnSwitchVideoView = null;
  }
}

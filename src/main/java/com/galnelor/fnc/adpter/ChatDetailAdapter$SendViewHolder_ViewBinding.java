/*
 * Connects a ChatDetailAdapter.SendViewHolder to its item view: the avatar, image, message and
 * date views are found by id in the constructor and cleared in unbind. A missing id or a wrong
 * view type makes Utils.findRequiredViewAsType throw, and the error names the field.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ChatDetailAdapter$SendViewHolder_ViewBinding implements Unbinder {
  private ChatDetailAdapter.SendViewHolder target;

  @UiThread
  public ChatDetailAdapter$SendViewHolder_ViewBinding(ChatDetailAdapter.SendViewHolder target,
      View source) {
    this.target = target;

    // These ids are the same as in the receive binding. The outgoing layout must therefore define
    // all four, just as the incoming one does.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailAdapter.SendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivImg = null;
    target.tvMsg = null;
    target.tvDateTime = null;
  }
}

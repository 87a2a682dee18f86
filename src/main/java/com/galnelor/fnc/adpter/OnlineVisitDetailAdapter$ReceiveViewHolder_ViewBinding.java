/*
 * Looks up the seven views of a received chat row under the given root and stores them in the
 * matching ReceiveViewHolder fields, so the adapter can fill the text, image and audio parts.
 * unbind drops the holder reference and nulls each of those fields.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OnlineVisitDetailAdapter$ReceiveViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.ReceiveViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$ReceiveViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.ReceiveViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the inflated layout lacks the id
    // or the view there has another type, so the layout and the holder must stay in step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.ivPlayerAnim = Utils.findRequiredViewAsType(source, R.id.iv_player_anim, "field 'ivPlayerAnim'", ImageView.class);
    target.tvPlayerTime = Utils.findRequiredViewAsType(source, R.id.tv_player_time, "field 'tvPlayerTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.ReceiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.ivAvatar = null;
    target.ivImg = null;
    target.tvMsg = null;
    target.tvDateTime = null;
    target.llAudio = null;
    target.ivPlayerAnim = null;
    target.tvPlayerTime = null;
  }
}

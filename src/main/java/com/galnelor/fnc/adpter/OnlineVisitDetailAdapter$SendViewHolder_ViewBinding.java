/*
 * Connects a SendViewHolder to the avatar, image, message, time and detail-number views of a sent
 * chat row. unbind releases the holder and nulls those five references, and binding is meant for
 * the UI thread.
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

public class OnlineVisitDetailAdapter$SendViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.SendViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$SendViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.SendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // requested class, naming the field in its message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_num, "field 'tvDetailNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.SendViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivImg = null;
    target.tvMsg = null;
    target.tvDateTime = null;
    target.tvDetailNum = null;
  }
}

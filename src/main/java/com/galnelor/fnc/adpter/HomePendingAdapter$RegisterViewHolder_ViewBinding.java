/*
 * Fills a RegisterViewHolder's four TextViews and one ImageView from the row view by layout id,
 * and nulls them again on unbind. As with the other holders, the holder reference is cleared
 * first, so a second unbind throws IllegalStateException.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class HomePendingAdapter$RegisterViewHolder_ViewBinding implements Unbinder {
  private HomePendingAdapter.RegisterViewHolder target;

  public HomePendingAdapter$RegisterViewHolder_ViewBinding(HomePendingAdapter.RegisterViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist under this id in the register row layout and have the field's type, or
    // the lookup fails and names the field.
    target.tvPatientLink = Utils.findRequiredViewAsType(source, R.id.tv_patient_link, "field 'tvPatientLink'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvChat1 = Utils.findRequiredViewAsType(source, R.id.tv_chat1, "field 'tvChat1'", TextView.class);
    target.tvChat2 = Utils.findRequiredViewAsType(source, R.id.tv_chat2, "field 'tvChat2'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePendingAdapter.RegisterViewHolder target = this.target;
    // A second unbind call throws here because the first one set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientLink = null;
    target.tvStatus = null;
    target.ivAvatar = null;
    target.tvChat1 = null;
    target.tvChat2 = null;
  }
}

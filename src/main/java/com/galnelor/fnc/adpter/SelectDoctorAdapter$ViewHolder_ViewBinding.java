/*
 * Looks up the avatar, three text views and the clickable container of a
 * SelectDoctorAdapter.ViewHolder by id and clears them on unbind. Each binding can be released
 * only once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class SelectDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SelectDoctorAdapter.ViewHolder target;

  public SelectDoctorAdapter$ViewHolder_ViewBinding(SelectDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the item layout or the view has
    // another type, so all five ids must be present in item_select_doctor.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'tvDoctorCareer'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled so that a repeated call fails at the
    // check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvDoctorName = null;
    target.tvDoctorCareer = null;
    target.tvDoctorDesc = null;
    target.rlContent = null;
  }
}

/*
 * Binds the six view fields of a GridPatientSelectAdapter.ViewHolder to child views of an inflated
 * item layout, and clears them again. The constructor looks up each view by id and casts it to the
 * field's type, so a missing or mistyped view fails during binding. unbind() nulls every field and
 * drops the holder reference, so it can run only once per binding.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class GridPatientSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridPatientSelectAdapter.ViewHolder target;

  public GridPatientSelectAdapter$ViewHolder_ViewBinding(GridPatientSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each string names the field being bound and is used only to describe the failure if that
    // view cannot be found or cast.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mLlPatientInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_info, "field 'mLlPatientInfo'", LinearLayout.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridPatientSelectAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvPatientName = null;
    target.mTvPatientInfo = null;
    target.mLlPatientInfo = null;
    target.mTvAdd = null;
    target.mRlParent = null;
  }
}

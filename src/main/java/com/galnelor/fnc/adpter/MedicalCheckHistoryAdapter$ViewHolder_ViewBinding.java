/*
 * Connects each view field of a MedicalCheckHistoryAdapter.ViewHolder to its view in the row
 * layout through ButterKnife's Utils, and clears those fields again on unbind. The constructor
 * looks up all eight views by resource id, and unbind() nulls the holder reference and then every
 * field it set.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MedicalCheckHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(), so a null here means the bindings are
   * already cleared.
   */
  private MedicalCheckHistoryAdapter.ViewHolder target;

  public MedicalCheckHistoryAdapter$ViewHolder_ViewBinding(
      MedicalCheckHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class; the quoted string names the field in that error.
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mTvCheckNo = Utils.findRequiredViewAsType(source, R.id.tv_check_no, "field 'mTvCheckNo'", TextView.class);
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'mTvCheckName'", TextView.class);
    target.mTvCheckDescription = Utils.findRequiredViewAsType(source, R.id.tv_check_description, "field 'mTvCheckDescription'", TextView.class);
    target.mTvCheckOrg = Utils.findRequiredViewAsType(source, R.id.tv_check_org, "field 'mTvCheckOrg'", TextView.class);
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'mTvCheckTime'", TextView.class);
    target.mTvCheckTarget = Utils.findRequiredViewAsType(source, R.id.tv_check_target, "field 'mTvCheckTarget'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalCheckHistoryAdapter.ViewHolder target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the inflated views.
    target.mLlParent = null;
    target.mTvCheckNo = null;
    target.mTvPatientName = null;
    target.mTvCheckName = null;
    target.mTvCheckDescription = null;
    target.mTvCheckOrg = null;
    target.mTvCheckTime = null;
    target.mTvCheckTarget = null;
  }
}

/*
 * Connects an UploadMrListAdapter.ViewHolder to the five text views of one inflated record row by
 * id. unbind later nulls those five fields and drops the holder. Each instance can be unbound only
 * once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class UploadMrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadMrListAdapter.ViewHolder target;

  /**
   * A missing id, or a view that is not a TextView at one of the ids, makes the lookup fail with
   * an error naming the field.
   */
  @UiThread
  public UploadMrListAdapter$ViewHolder_ViewBinding(UploadMrListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMrListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPatientName = null;
    target.mTvHospital = null;
    target.mTvDiagnose = null;
    target.mTvStatus = null;
    target.mTvEdit = null;
  }
}

/*
 * Connects the row views of a VisitMrSelectAdapter.ViewHolder to that holder's fields, and later
 * clears them. The constructor finds each view by id in the inflated row and stores it on the
 * holder. unbind nulls the same fields and can succeed only once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class VisitMrSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitMrSelectAdapter.ViewHolder target;

  public VisitMrSelectAdapter$ViewHolder_ViewBinding(VisitMrSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the row layout must keep all six ids with these view types.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitMrSelectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mTvPatientName = null;
    target.mTvHospital = null;
    target.mTvDiagnose = null;
    target.mTvStatus = null;
    target.mTvEdit = null;
  }
}

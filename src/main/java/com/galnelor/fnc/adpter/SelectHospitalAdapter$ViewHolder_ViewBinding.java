/*
 * Looks up the hospital name view of a SelectHospitalAdapter.ViewHolder by id and clears it on
 * unbind. A second unbind throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class SelectHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectHospitalAdapter.ViewHolder target;

  public SelectHospitalAdapter$ViewHolder_ViewBinding(SelectHospitalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_select_hospital_list has no TextView with this id.
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectHospitalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHospitalName = null;
  }
}

/*
 * Connects a LinkPatientAdapter.ViewHolder to the views of one linked-patient row: name, sex,
 * birthday, ID number, link type, and the delete, edit and health card buttons. The constructor
 * looks up each id in the row view and assigns the typed view to the holder. unbind nulls the same
 * eight fields and works only once per binding.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class LinkPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinkPatientAdapter.ViewHolder target;

  public LinkPatientAdapter$ViewHolder_ViewBinding(LinkPatientAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any of these ids is missing from item_link_patient_list, or is not a TextView, the lookup
    // throws and names the field.
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'mTvPatientSex'", TextView.class);
    target.mTvPatientBirthday = Utils.findRequiredViewAsType(source, R.id.tv_patient_birthday, "field 'mTvPatientBirthday'", TextView.class);
    target.mTvPatientIdNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_idNo, "field 'mTvPatientIdNo'", TextView.class);
    target.mTvPatientType = Utils.findRequiredViewAsType(source, R.id.tv_patient_type, "field 'mTvPatientType'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mTvHealthCard = Utils.findRequiredViewAsType(source, R.id.tv_health_card, "field 'mTvHealthCard'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkPatientAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, calling unbind a second time throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder once it is unbound.
    target.mTvPatientName = null;
    target.mTvPatientSex = null;
    target.mTvPatientBirthday = null;
    target.mTvPatientIdNo = null;
    target.mTvPatientType = null;
    target.mTvDelete = null;
    target.mTvEdit = null;
    target.mTvHealthCard = null;
  }
}

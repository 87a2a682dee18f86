/*
 * Copies twelve views out of a layout source into the matching package-visible fields of a
 * ConsultRecordDetailActivity, and clears those same fields again on unbind. bind looks each id up
 * through the ButterKnife Finder, which fails with the quoted field description when an id is
 * absent, and then casts the found view to the field's declared type. Binding has to follow
 * setting the content view. After unbind, every field is null, so no code may touch the views
 * after that call.
 */
package com.galnelor.fnc.ui.my;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

/**
 * The bound T lets a subclass of the activity reuse this binder, because only fields declared on
 * ConsultRecordDetailActivity are assigned.
 */
public class ConsultRecordDetailActivity$$ViewBinder<T extends ConsultRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each pair of lines finds and then casts, so a
    // view of the wrong type fails here at the cast rather than later inside the activity.
    View view;
    // The message list is bound through the swipe_target id, the same id the list screen uses for
    // its recycler, so the id and the field name differ.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'consultRecyclerView'");
    target.consultRecyclerView = finder.castView(view, R.id.swipe_target, "field 'consultRecyclerView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.patient_detail_date_tv, "field 'patientDetailDateTv'");
    target.patientDetailDateTv = finder.castView(view, R.id.patient_detail_date_tv, "field 'patientDetailDateTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.price_unit_tv, "field 'priceUnitTv'");
    target.priceUnitTv = finder.castView(view, R.id.price_unit_tv, "field 'priceUnitTv'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'userHeadIv'");
    target.userHeadIv = finder.castView(view, R.id.user_head_iv, "field 'userHeadIv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_title_tv, "field 'userTitleTv'");
    target.userTitleTv = finder.castView(view, R.id.user_title_tv, "field 'userTitleTv'");
    view = finder.findRequiredView(source, R.id.org_name_tv, "field 'orgNameTv'");
    target.orgNameTv = finder.castView(view, R.id.org_name_tv, "field 'orgNameTv'");
    view = finder.findRequiredView(source, R.id.consult_patient_name_tv, "field 'consultPatientNameTv'");
    target.consultPatientNameTv = finder.castView(view, R.id.consult_patient_name_tv, "field 'consultPatientNameTv'");
    view = finder.findRequiredView(source, R.id.add_consult_tv, "field 'addConsultTv'");
    target.addConsultTv = finder.castView(view, R.id.add_consult_tv, "field 'addConsultTv'");
    view = finder.findRequiredView(source, R.id.consult_status_name_tv, "field 'consultStatusNameTv'");
    target.consultStatusNameTv = finder.castView(view, R.id.consult_status_name_tv, "field 'consultStatusNameTv'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order they were bound, releasing every view reference the
    // activity held.
    target.consultRecyclerView = null;
    target.titleLayout = null;
    target.patientDetailDateTv = null;
    target.priceTv = null;
    target.priceUnitTv = null;
    target.userHeadIv = null;
    target.userNameTv = null;
    target.userTitleTv = null;
    target.orgNameTv = null;
    target.consultPatientNameTv = null;
    target.addConsultTv = null;
    target.consultStatusNameTv = null;
  }
}

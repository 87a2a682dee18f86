/*
 * Binds NcdsUploadActivity's views under a source root. Thirteen views are only looked up and cast
 * into the activity's fields. Ten views also get a click listener that forwards to the activity's
 * single onClick between NBS enter and exit calls. Nine of those ten also fill a field, while
 * ll_med_time is kept only here. unbind runs once: it nulls all twenty-two activity fields, then
 * removes and drops each of the ten listener references.
 */
package com.galnelor.fnc.ui.ncds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NcdsUploadActivity_ViewBinding implements Unbinder {
  private NcdsUploadActivity target;

  /**
   * These ten references are the clickable views, kept so unbind can remove their listeners; the
   * display-only views are not stored here.
   */
  private View view2131296581;

  private View view2131296999;

  private View view2131296990;

  private View view2131296985;

  private View view2131296997;

  private View view2131296998;

  private View view2131296995;

  private View view2131296996;

  private View view2131296395;

  private View view2131296738;

  public NcdsUploadActivity_ViewBinding(NcdsUploadActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; any id
    // missing from that layout makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public NcdsUploadActivity_ViewBinding(final NcdsUploadActivity target, View source) {
    this.target = target;

    View view;
    // The back button and each row below hand the tapped view to the same onClick, so the activity
    // must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only views are found and cast in one step with findRequiredViewAsType and get no
    // listener, so unbind only nulls their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    target.tvMedicalPersonValue = Utils.findRequiredViewAsType(source, R.id.tv_medical_person_value, "field 'tvMedicalPersonValue'", TextView.class);
    // The medical person, hospital and doctor rows each pair a clickable RelativeLayout with a
    // separate value TextView bound just before or after it.
    view = Utils.findRequiredView(source, R.id.rl_medical_person, "field 'rlMedicalPerson' and method 'onClick'");
    target.rlMedicalPerson = Utils.castView(view, R.id.rl_medical_person, "field 'rlMedicalPerson'", RelativeLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvHospitalValue = Utils.findRequiredViewAsType(source, R.id.tv_hospital_value, "field 'tvHospitalValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onClick'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvDoctorValue = Utils.findRequiredViewAsType(source, R.id.tv_doctor_value, "field 'tvDoctorValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_doctor, "field 'rlDoctor' and method 'onClick'");
    target.rlDoctor = Utils.castView(view, R.id.rl_doctor, "field 'rlDoctor'", RelativeLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Diagnosis and dose values are EditText fields rather than TextViews, and neither one gets a
    // listener here.
    target.etDiagnosisValue = Utils.findRequiredViewAsType(source, R.id.et_diagnosis_value, "field 'etDiagnosisValue'", EditText.class);
    target.tvMedNameValue = Utils.findRequiredViewAsType(source, R.id.tv_med_name_value, "field 'tvMedNameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_med_name, "field 'rlMedName' and method 'onClick'");
    target.rlMedName = Utils.castView(view, R.id.rl_med_name, "field 'rlMedName'", RelativeLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvMedSpecificationsValue = Utils.findRequiredViewAsType(source, R.id.tv_med_specifications_value, "field 'tvMedSpecificationsValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_med_specifications, "field 'rlMedSpecifications' and method 'onClick'");
    target.rlMedSpecifications = Utils.castView(view, R.id.rl_med_specifications, "field 'rlMedSpecifications'", RelativeLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.etMedDoseValue = Utils.findRequiredViewAsType(source, R.id.et_med_dose_value, "field 'etMedDoseValue'", EditText.class);
    // The dose row is clickable as a whole even though its value view is an editable field.
    view = Utils.findRequiredView(source, R.id.rl_med_dose, "field 'rlMedDose' and method 'onClick'");
    target.rlMedDose = Utils.castView(view, R.id.rl_med_dose, "field 'rlMedDose'", RelativeLayout.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvMedFrequencyValue = Utils.findRequiredViewAsType(source, R.id.tv_med_frequency_value, "field 'tvMedFrequencyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_med_frequency, "field 'rlMedFrequency' and method 'onClick'");
    target.rlMedFrequency = Utils.castView(view, R.id.rl_med_frequency, "field 'rlMedFrequency'", RelativeLayout.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
    // Bound as a TextView, so the layout's btn_upload must be a TextView or a subclass of it;
    // castView rejects anything else.
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", TextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvMedTime = Utils.findRequiredViewAsType(source, R.id.tv_med_time, "field 'tvMedTime'", TextView.class);
    target.tvMedDoseunitValue = Utils.findRequiredViewAsType(source, R.id.tv_med_doseunit_value, "field 'tvMedDoseunitValue'", TextView.class);
    // sll must be a StateLinearLayout in the layout, or the cast check throws.
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    // ll_med_time is bound only for its click: no activity field receives it, so this local
    // reference is the only handle unbind has to remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_med_time, "method 'onClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    NcdsUploadActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view hierarchy; onClick
    // must not run after this point.
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvMedicalPersonValue = null;
    target.rlMedicalPerson = null;
    target.tvHospitalValue = null;
    target.rlHospital = null;
    target.tvDoctorValue = null;
    target.rlDoctor = null;
    target.etDiagnosisValue = null;
    target.tvMedNameValue = null;
    target.rlMedName = null;
    target.tvMedSpecificationsValue = null;
    target.rlMedSpecifications = null;
    target.etMedDoseValue = null;
    target.rlMedDose = null;
    target.tvMedFrequencyValue = null;
    target.rlMedFrequency = null;
    target.btnUpload = null;
    target.tvMedTime = null;
    target.tvMedDoseunitValue = null;
    target.sll = null;

    // Listeners are removed in the same order they were attached, and each reference is nulled
    // right after, so the binding itself holds no views once unbind returns.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}

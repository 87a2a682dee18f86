/*
 * Connects the view fields of UploadMrActivity to views in its layout through ButterKnife. The
 * bind method looks up each of 17 views by resource id in the given source and stores it, cast,
 * into the matching field of the target. The unbind method sets those same 17 fields back to null.
 * The fields are usable only after bind has run, and they are null again once unbind has run, so
 * any code touching them must run between the two calls.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

/**
 * Works on T, which is UploadMrActivity or a subclass, so every field this binder writes must stay
 * reachable from this package and keep the name used here.
 */
public class UploadMrActivity$$ViewBinder<T extends com.galnelor.fnc.ui.my.UploadMrActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each assignment overwrites the previous view
        // once its field has been set.
        View view;
        // Each field takes two steps. findRequiredView fails with the quoted field text when the
        // id is missing from source, and castView then converts the view to the field's declared
        // type. An id that is absent, or a view of the wrong type, therefore stops binding at that
        // field, and later fields stay unset.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.inquiry_patients_tv, "field 'inquiryPatientsTv'");
        target.inquiryPatientsTv = finder.castView(view, R.id.inquiry_patients_tv, "field 'inquiryPatientsTv'");
        view = finder.findRequiredView(source, R.id.inquiry_times_tv, "field 'inquiryTimesTv'");
        target.inquiryTimesTv = finder.castView(view, R.id.inquiry_times_tv, "field 'inquiryTimesTv'");
        view = finder.findRequiredView(source, R.id.inquiry_hospitals_tv, "field 'inquiryHospitalsTv'");
        target.inquiryHospitalsTv = finder.castView(view, R.id.inquiry_hospitals_tv, "field 'inquiryHospitalsTv'");
        view = finder.findRequiredView(source, R.id.inquiry_departmentss_tv, "field 'inquiryDepartmentssTv'");
        target.inquiryDepartmentssTv = finder.castView(view, R.id.inquiry_departmentss_tv, "field 'inquiryDepartmentssTv'");
        view = finder.findRequiredView(source, R.id.doctor_inquirys_tv, "field 'doctorInquirysTv'");
        target.doctorInquirysTv = finder.castView(view, R.id.doctor_inquirys_tv, "field 'doctorInquirysTv'");
        view = finder.findRequiredView(source, R.id.ok_inquirys_tv, "field 'okInquirysTv'");
        target.okInquirysTv = finder.castView(view, R.id.ok_inquirys_tv, "field 'okInquirysTv'");
        view = finder.findRequiredView(source, R.id.condition_sketch_tv, "field 'conditionSketchTv'");
        target.conditionSketchTv = finder.castView(view, R.id.condition_sketch_tv, "field 'conditionSketchTv'");
        // Holding the id and the description text together keeps error messages tied to the right
        // field, so renaming a field means editing both.
        view = finder.findRequiredView(source, R.id.mr_pic_rl, "field 'mrPicRl'");
        target.mrPicRl = finder.castView(view, R.id.mr_pic_rl, "field 'mrPicRl'");
        view = finder.findRequiredView(source, R.id.add_pic_ll, "field 'addPicLl'");
        target.addPicLl = finder.castView(view, R.id.add_pic_ll, "field 'addPicLl'");
        view = finder.findRequiredView(source, R.id.upload_mr_tv, "field 'uploadMrTv'");
        target.uploadMrTv = finder.castView(view, R.id.upload_mr_tv, "field 'uploadMrTv'");
        view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
        target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
        view = finder.findRequiredView(source, R.id.select_times_rl, "field 'selectTimesRl'");
        target.selectTimesRl = finder.castView(view, R.id.select_times_rl, "field 'selectTimesRl'");
        view = finder.findRequiredView(source, R.id.select_hospitals_rl, "field 'selectHospitalsRl'");
        target.selectHospitalsRl = finder.castView(view, R.id.select_hospitals_rl, "field 'selectHospitalsRl'");
        view = finder.findRequiredView(source, R.id.select_doctors_rl, "field 'selectDoctorsRl'");
        target.selectDoctorsRl = finder.castView(view, R.id.select_doctors_rl, "field 'selectDoctorsRl'");
        view = finder.findRequiredView(source, R.id.select_patient_rl, "field 'selectPatientRl'");
        target.selectPatientRl = finder.castView(view, R.id.select_patient_rl, "field 'selectPatientRl'");
        // The fields are written in this order, so a failure partway leaves only the earlier
        // fields filled.
        view = finder.findRequiredView(source, R.id.ok_inquirys_rl, "field 'okInquirysRl'");
        target.okInquirysRl = finder.castView(view, R.id.ok_inquirys_rl, "field 'okInquirysRl'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the target no longer holds the views. Any field added
        // to bind needs a matching line here.
        target.titleLayout = null;
        target.inquiryPatientsTv = null;
        target.inquiryTimesTv = null;
        target.inquiryHospitalsTv = null;
        target.inquiryDepartmentssTv = null;
        target.doctorInquirysTv = null;
        target.okInquirysTv = null;
        target.conditionSketchTv = null;
        target.mrPicRl = null;
        target.addPicLl = null;
        target.uploadMrTv = null;
        target.numTv = null;
        target.selectTimesRl = null;
        target.selectHospitalsRl = null;
        target.selectDoctorsRl = null;
        target.selectPatientRl = null;
        target.okInquirysRl = null;
    }
}

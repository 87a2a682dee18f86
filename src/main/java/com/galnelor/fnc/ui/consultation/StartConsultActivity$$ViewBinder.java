/*
 * Binds the eight views of the consultation screen's layout into StartConsultActivity's fields in
 * bind, and sets the same fields back to null in unbind. Each view is looked up by its id with
 * findRequiredView and then cast to the field's declared type. The quoted field name is used only
 * to name the field in the error raised when a view is missing or has the wrong type.
 */
package com.galnelor.fnc.ui.consultation;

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
 * ButterKnife视图绑定类
 */
public class StartConsultActivity$$ViewBinder<T extends StartConsultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup and cast pair must use the same id. The target's fields are not private, so this
     * class can assign them directly.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.condition_sketch_tv, "field 'conditionSketchTv'");
        target.conditionSketchTv = finder.castView(view, R.id.condition_sketch_tv, "field 'conditionSketchTv'");
        view = finder.findRequiredView(source, R.id.mr_pic_rl, "field 'mrPicRl'");
        target.mrPicRl = finder.castView(view, R.id.mr_pic_rl, "field 'mrPicRl'");
        view = finder.findRequiredView(source, R.id.add_pic_ll, "field 'addPicLl'");
        target.addPicLl = finder.castView(view, R.id.add_pic_ll, "field 'addPicLl'");
        view = finder.findRequiredView(source, R.id.start_consult_tv, "field 'startConsultTv'");
        target.startConsultTv = finder.castView(view, R.id.start_consult_tv, "field 'startConsultTv'");
        view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
        target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
        view = finder.findRequiredView(source, R.id.inquiry_dept_tv, "field 'inquiryDeptTv'");
        target.inquiryDeptTv = finder.castView(view, R.id.inquiry_dept_tv, "field 'inquiryDeptTv'");
        view = finder.findRequiredView(source, R.id.select_dept_rl, "field 'selectDeptRl'");
        target.selectDeptRl = finder.castView(view, R.id.select_dept_rl, "field 'selectDeptRl'");
    }

    /**
     * Clears exactly the eight fields that bind fills, so the activity no longer holds the views
     * once it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.titleLayout = null;
        target.conditionSketchTv = null;
        target.mrPicRl = null;
        target.addPicLl = null;
        target.startConsultTv = null;
        target.numTv = null;
        target.inquiryDeptTv = null;
        target.selectDeptRl = null;
    }
}

/*
 * Binds DiseaseDetailFragment's two input fields, their counter labels and the photo RecyclerView
 * from the root view. No click handlers are attached here, because the fragment sets its own
 * listeners. unbind nulls the same five fields and may run only once.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class DiseaseDetailFragment_ViewBinding implements Unbinder {
  private DiseaseDetailFragment target;

  public DiseaseDetailFragment_ViewBinding(DiseaseDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // one of these views fails at bind time instead of later with a null field.
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mTvDescriptionCount = Utils.findRequiredViewAsType(source, R.id.tv_description_count, "field 'mTvDescriptionCount'", TextView.class);
    target.mEtDrugUse = Utils.findRequiredViewAsType(source, R.id.et_drug_use, "field 'mEtDrugUse'", EditText.class);
    target.mTvDrugUseCount = Utils.findRequiredViewAsType(source, R.id.tv_drug_use_count, "field 'mTvDrugUseCount'", TextView.class);
    target.mRvQuestionAddPic = Utils.findRequiredViewAsType(source, R.id.rv_question_add_pic, "field 'mRvQuestionAddPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiseaseDetailFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDescription = null;
    target.mTvDescriptionCount = null;
    target.mEtDrugUse = null;
    target.mTvDrugUseCount = null;
    target.mRvQuestionAddPic = null;
  }
}

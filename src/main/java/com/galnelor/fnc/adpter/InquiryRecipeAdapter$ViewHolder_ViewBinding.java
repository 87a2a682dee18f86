/*
 * Binds the title, medicine and diagnosis TextViews of InquiryRecipeAdapter.ViewHolder by resource
 * id, and nulls them in unbind. A second unbind call throws IllegalStateException, because the
 * holder reference is cleared on the first call.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class InquiryRecipeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InquiryRecipeAdapter.ViewHolder target;

    public InquiryRecipeAdapter$ViewHolder_ViewBinding(InquiryRecipeAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup fails if the id is absent from the inflated item view or is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRecipeMed = Utils.findRequiredViewAsType(view, R.id.tv_recipe_med, "field 'mTvRecipeMed'",
                TextView.class);
        target.mTvDiagnose = Utils.findRequiredViewAsType(view, R.id.tv_diagnose, "field 'mTvDiagnose'",
                TextView.class);
    }

    @Override
    public void unbind() {
        InquiryRecipeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mTvRecipeMed = null;
        target.mTvDiagnose = null;
    }
}

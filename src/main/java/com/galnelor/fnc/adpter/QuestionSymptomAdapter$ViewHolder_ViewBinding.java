/*
 * Connects the disease label and the add label of a QuestionSymptomAdapter.ViewHolder to their
 * views in a row. unbind nulls both and fails if it is called a second time.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class QuestionSymptomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionSymptomAdapter.ViewHolder target;

    
    public QuestionSymptomAdapter$ViewHolder_ViewBinding(QuestionSymptomAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
        target.mTvAddDisease = Utils.findRequiredViewAsType(source, R.id.tv_add_disease, "field 'mTvAddDisease'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionSymptomAdapter.ViewHolder target = this.target;
        // A cleared target signals a repeated unbind, which throws rather than being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvDisease = null;
        target.mTvAddDisease = null;
    }
}

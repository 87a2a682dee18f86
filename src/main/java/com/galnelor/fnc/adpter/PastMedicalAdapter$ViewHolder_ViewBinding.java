/*
 * Binds the history text view and the delete icon of a past-medical row to a
 * PastMedicalAdapter.ViewHolder. unbind clears both fields once, and a second call throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class PastMedicalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastMedicalAdapter.ViewHolder target;

  public PastMedicalAdapter$ViewHolder_ViewBinding(PastMedicalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPastMedical = Utils.findRequiredViewAsType(source, R.id.tv_past_medical, "field 'mTvPastMedical'", TextView.class);
    // The delete view must be an ImageView. A missing id or any other type fails with an exception
    // naming the field.
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PastMedicalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPastMedical = null;
    target.mIvDelete = null;
  }
}

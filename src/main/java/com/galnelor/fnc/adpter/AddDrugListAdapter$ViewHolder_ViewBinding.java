/*
 * Binds the three views of a drug input row to the holder's fields, and clears them again on
 * unbind.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class AddDrugListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddDrugListAdapter.ViewHolder target;

  public AddDrugListAdapter$ViewHolder_ViewBinding(AddDrugListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, and the
    // quoted field name goes into the message.
    target.mEtDrugName = Utils.findRequiredViewAsType(source, R.id.et_drug_name, "field 'mEtDrugName'", EditText.class);
    target.mIvRemoveDrug = Utils.findRequiredViewAsType(source, R.id.iv_remove_drug, "field 'mIvRemoveDrug'", ImageView.class);
    target.mIvSearchDrug = Utils.findRequiredViewAsType(source, R.id.iv_search_drug, "field 'mIvSearchDrug'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddDrugListAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDrugName = null;
    target.mIvRemoveDrug = null;
    target.mIvSearchDrug = null;
  }
}

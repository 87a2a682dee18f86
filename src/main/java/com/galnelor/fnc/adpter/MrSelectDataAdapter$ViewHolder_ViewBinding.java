/*
 * Connects the checkbox and the detail icon of an MrSelectDataAdapter.ViewHolder to their views by
 * id through ButterKnife's Utils. unbind() clears both fields once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MrSelectDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MrSelectDataAdapter.ViewHolder target;

  public MrSelectDataAdapter$ViewHolder_ViewBinding(MrSelectDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks either id or a view has a different class.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.mIvMrDetail = Utils.findRequiredViewAsType(source, R.id.iv_mr_detail, "field 'mIvMrDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    MrSelectDataAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvMrDetail = null;
  }
}

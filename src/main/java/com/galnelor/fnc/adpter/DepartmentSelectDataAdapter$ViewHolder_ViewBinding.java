/*
 * Connects the checkbox and detail icon of a DepartmentSelectDataAdapter.ViewHolder to the
 * cb_select and iv_mr_detail views of an item_select row. unbind clears them and may be called
 * only once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class DepartmentSelectDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepartmentSelectDataAdapter.ViewHolder target;

  @UiThread
  public DepartmentSelectDataAdapter$ViewHolder_ViewBinding(DepartmentSelectDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout missing either id fails here with the quoted
    // field name.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.mIvMrDetail = Utils.findRequiredViewAsType(source, R.id.iv_mr_detail, "field 'mIvMrDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentSelectDataAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvMrDetail = null;
  }
}

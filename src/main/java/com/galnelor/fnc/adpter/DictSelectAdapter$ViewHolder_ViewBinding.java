/*
 * Connects the checkbox and detail icon of a DictSelectAdapter.ViewHolder to the cb_select and
 * iv_mr_detail views of an item_select row, and nulls them again when unbind is called once.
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

public class DictSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DictSelectAdapter.ViewHolder target;

  @UiThread
  public DictSelectAdapter$ViewHolder_ViewBinding(DictSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id fails this required lookup with the quoted field name in the error.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.mIvMrDetail = Utils.findRequiredViewAsType(source, R.id.iv_mr_detail, "field 'mIvMrDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictSelectAdapter.ViewHolder target = this.target;
    // target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvMrDetail = null;
  }
}

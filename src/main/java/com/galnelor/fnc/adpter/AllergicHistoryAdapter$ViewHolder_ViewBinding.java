/*
 * Wires an AllergicHistoryAdapter.ViewHolder to its row layout. The constructor looks up each
 * required view by id and stores it in the holder, and unbind releases those references again.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class AllergicHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllergicHistoryAdapter.ViewHolder target;

  public AllergicHistoryAdapter$ViewHolder_ViewBinding(AllergicHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, with the quoted field name in its message, if the layout lacks
    // this id or the view there has a different type.
    target.mTvAllergic = Utils.findRequiredViewAsType(source, R.id.tv_allergic, "field 'mTvAllergic'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllergicHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllergic = null;
    target.mIvDelete = null;
  }
}

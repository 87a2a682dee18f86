/*
 * Finds the add button and the add-hint container in an add tile's inflated view and stores them
 * on the holder. unbind clears both fields once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class UploadPicMrAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private UploadPicMrAdapter.AddViewHolder target;

  public UploadPicMrAdapter$AddViewHolder_ViewBinding(UploadPicMrAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.ibtnAdd = Utils.findRequiredViewAsType(source, R.id.ibtn_add, "field 'ibtnAdd'", ImageButton.class);
    target.mLlAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'mLlAddPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadPicMrAdapter.AddViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnAdd = null;
    target.mLlAddPic = null;
  }
}

/*
 * Finds the cover image and delete icon in a picture tile's view and assigns them to the holder.
 * unbind drops the holder reference first, then nulls both fields.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class UploadPicMrAdapter$ImgViewHolder_ViewBinding implements Unbinder {
  private UploadPicMrAdapter.ImgViewHolder target;

  public UploadPicMrAdapter$ImgViewHolder_ViewBinding(UploadPicMrAdapter.ImgViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails here when the holder is
    // built, not later.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadPicMrAdapter.ImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivDelete = null;
  }
}

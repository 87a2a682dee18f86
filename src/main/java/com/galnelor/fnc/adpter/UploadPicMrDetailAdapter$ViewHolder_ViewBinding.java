/*
 * Binds the single image view of a detail row to the holder's mImageView field and nulls it on
 * unbind. A second unbind throws because the target reference is cleared first.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class UploadPicMrDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadPicMrDetailAdapter.ViewHolder target;

  public UploadPicMrDetailAdapter$ViewHolder_ViewBinding(UploadPicMrDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.upload_pic_iv, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadPicMrDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}

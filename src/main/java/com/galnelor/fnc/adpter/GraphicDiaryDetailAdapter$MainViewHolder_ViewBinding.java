/*
 * Wires the four widgets of a diary image row into a GraphicDiaryDetailAdapter.MainViewHolder and
 * releases them. Each lookup is by resource id with a type cast, and it fails if the view is
 * missing. imDetailImageReupload is found under detail_image_reupload. unbind drops the held
 * target first, so a repeated call throws IllegalStateException.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class GraphicDiaryDetailAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private GraphicDiaryDetailAdapter.MainViewHolder target;

  public GraphicDiaryDetailAdapter$MainViewHolder_ViewBinding(
      GraphicDiaryDetailAdapter.MainViewHolder target, View source) {
    this.target = target;

    target.imGraphicDiaryDetailImage = Utils.findRequiredViewAsType(source, R.id.im_graphic_diary_detail_image, "field 'imGraphicDiaryDetailImage'", ImageView.class);
    target.detailImageMoreImage = Utils.findRequiredViewAsType(source, R.id.detail_image_more_image, "field 'detailImageMoreImage'", ImageView.class);
    target.etGraphicDiaryDetailNote = Utils.findRequiredViewAsType(source, R.id.et_graphic_diary_detail_note, "field 'etGraphicDiaryDetailNote'", EditText.class);
    target.imDetailImageReupload = Utils.findRequiredViewAsType(source, R.id.detail_image_reupload, "field 'imDetailImageReupload'", ImageView.class);
  }

  @Override
  public void unbind() {
    GraphicDiaryDetailAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means this binding stops holding the holder even though
    // the view fields are released afterwards.
    this.target = null;

    target.imGraphicDiaryDetailImage = null;
    target.detailImageMoreImage = null;
    target.etGraphicDiaryDetailNote = null;
    target.imDetailImageReupload = null;
  }
}

/*
 * Connects a GraphicDiaryAdapter.ViewHolder to the views inside its row. The constructor looks up
 * five views in the source view by id, checks that each has the expected type, and stores them in
 * the holder's fields. unbind clears those fields again. Each lookup is required: if an id is
 * missing or points to a view of another type, it fails with an exception that names the field.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class GraphicDiaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GraphicDiaryAdapter.ViewHolder target;

  public GraphicDiaryAdapter$ViewHolder_ViewBinding(GraphicDiaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvModity = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModity'", TextView.class);
    target.tvGraphicDiaryDate = Utils.findRequiredViewAsType(source, R.id.tv_graphic_diary_date, "field 'tvGraphicDiaryDate'", TextView.class);
    target.tvGraphicDiaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_graphic_diary_title, "field 'tvGraphicDiaryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GraphicDiaryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. The reference is cleared before the fields, so a
    // second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvDelete = null;
    target.tvModity = null;
    target.tvGraphicDiaryDate = null;
    target.tvGraphicDiaryTitle = null;
  }
}

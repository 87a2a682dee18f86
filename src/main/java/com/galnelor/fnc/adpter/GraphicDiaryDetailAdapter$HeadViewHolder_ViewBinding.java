/*
 * Binds the header row's six widgets from an inflated item view into the fields of a
 * GraphicDiaryDetailAdapter.HeadViewHolder, and clears them again. The constructor looks up each
 * widget by resource id and casts it to the field's type. It fails at once if a required view is
 * absent. unbind nulls every field and may run only once, because a second call finds no target
 * and throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class GraphicDiaryDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private GraphicDiaryDetailAdapter.HeadViewHolder target;

  public GraphicDiaryDetailAdapter$HeadViewHolder_ViewBinding(
      GraphicDiaryDetailAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.tvPatientLinkNameSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_link_name_sex, "field 'tvPatientLinkNameSex'", TextView.class);
    target.tvPatientLinkBirthday = Utils.findRequiredViewAsType(source, R.id.tv_patient_link_birthday, "field 'tvPatientLinkBirthday'", TextView.class);
    target.tvDateSelect = Utils.findRequiredViewAsType(source, R.id.tv_date_select, "field 'tvDateSelect'", TextView.class);
    target.rlDateSelect = Utils.findRequiredViewAsType(source, R.id.rl_date_select, "field 'rlDateSelect'", RelativeLayout.class);
    target.btnAddGraphicDiary = Utils.findRequiredViewAsType(source, R.id.btn_add_graphic_diary, "field 'btnAddGraphicDiary'", Button.class);
    target.etGraphicDiaryTitle = Utils.findRequiredViewAsType(source, R.id.et_graphic_diary_title, "field 'etGraphicDiaryTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    GraphicDiaryDetailAdapter.HeadViewHolder target = this.target;
    // The target field doubles as the bound flag: nulling it before the field loop makes any later
    // unbind fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientLinkNameSex = null;
    target.tvPatientLinkBirthday = null;
    target.tvDateSelect = null;
    target.rlDateSelect = null;
    target.btnAddGraphicDiary = null;
    target.etGraphicDiaryTitle = null;
  }
}

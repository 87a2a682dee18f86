/*
 * Binds the five text views of a ChatRecipeMedAdapter.ViewHolder (name, dose form and spec,
 * producer, usage and quantity) from the row layout, and unbind clears them again.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ChatRecipeMedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRecipeMedAdapter.ViewHolder target;

  public ChatRecipeMedAdapter$ViewHolder_ViewBinding(ChatRecipeMedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a TextView under the given id. Otherwise findRequiredViewAsType
    // throws, naming the field given in the quoted text.
    target.mTvRecipeMedName = Utils.findRequiredViewAsType(source, R.id.tv_recipe_med_name, "field 'mTvRecipeMedName'", TextView.class);
    target.mTvRecipeMedUnit = Utils.findRequiredViewAsType(source, R.id.tv_recipe_med_unit, "field 'mTvRecipeMedUnit'", TextView.class);
    target.mTvRecipeMedProducer = Utils.findRequiredViewAsType(source, R.id.tv_recipe_med_producer, "field 'mTvRecipeMedProducer'", TextView.class);
    target.mTvRecipeMedUse = Utils.findRequiredViewAsType(source, R.id.tv_recipe_med_use, "field 'mTvRecipeMedUse'", TextView.class);
    target.mTvRecipeMedNum = Utils.findRequiredViewAsType(source, R.id.tv_recipe_med_num, "field 'mTvRecipeMedNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRecipeMedAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: target is nulled before the fields, so a repeated call fails
    // at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecipeMedName = null;
    target.mTvRecipeMedUnit = null;
    target.mTvRecipeMedProducer = null;
    target.mTvRecipeMedUse = null;
    target.mTvRecipeMedNum = null;
  }
}

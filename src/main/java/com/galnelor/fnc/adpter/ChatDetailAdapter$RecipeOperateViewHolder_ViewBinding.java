/*
 * Connects a ChatDetailAdapter.RecipeOperateViewHolder to its item view: the confirm hint text and
 * the button are found by id in the constructor and cleared again in unbind.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ChatDetailAdapter$RecipeOperateViewHolder_ViewBinding implements Unbinder {
  private ChatDetailAdapter.RecipeOperateViewHolder target;

  @UiThread
  public ChatDetailAdapter$RecipeOperateViewHolder_ViewBinding(
      ChatDetailAdapter.RecipeOperateViewHolder target, View source) {
    this.target = target;

    // RecipeViewHolder's binding also binds these two ids, as mTvHint and mBtnConfirmRecipe.
    target.mTvConfirmStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status_hint, "field 'mTvConfirmStatusHint'", TextView.class);
    target.mBtnConfirmRecipe = Utils.findRequiredViewAsType(source, R.id.btn_confirm_recipe, "field 'mBtnConfirmRecipe'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailAdapter.RecipeOperateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirmStatusHint = null;
    target.mBtnConfirmRecipe = null;
  }
}

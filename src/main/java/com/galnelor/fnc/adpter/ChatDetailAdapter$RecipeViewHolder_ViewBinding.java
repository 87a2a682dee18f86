/*
 * Connects a ChatDetailAdapter.RecipeViewHolder to its prescription item view. The constructor
 * resolves fourteen views by id: text views, three nested RecyclerViews with their LinearLayout
 * sections, and the confirm area. unbind later sets each of them back to null. Every lookup is
 * required, so the inflated layout must contain all fourteen ids with matching view types.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ChatDetailAdapter$RecipeViewHolder_ViewBinding implements Unbinder {
  private ChatDetailAdapter.RecipeViewHolder target;

  @UiThread
  public ChatDetailAdapter$RecipeViewHolder_ViewBinding(ChatDetailAdapter.RecipeViewHolder target,
      View source) {
    this.target = target;

    target.mTvRecipeTitle = Utils.findRequiredViewAsType(source, R.id.tv_recipe_title, "field 'mTvRecipeTitle'", TextView.class);
    target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
    target.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'mTvSuggest'", TextView.class);
    target.mTvRecipe = Utils.findRequiredViewAsType(source, R.id.tv_recipe, "field 'mTvRecipe'", TextView.class);
    target.mRvRecipeMedList = Utils.findRequiredViewAsType(source, R.id.rv_recipe_med_list, "field 'mRvRecipeMedList'", RecyclerView.class);
    target.mTvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'mTvZs'", TextView.class);
    target.mRvCheckList = Utils.findRequiredViewAsType(source, R.id.rv_check_list, "field 'mRvCheckList'", RecyclerView.class);
    target.mLlRecipeContent = Utils.findRequiredViewAsType(source, R.id.ll_recipe_content, "field 'mLlRecipeContent'", LinearLayout.class);
    target.mLlCheckContent = Utils.findRequiredViewAsType(source, R.id.ll_check_content, "field 'mLlCheckContent'", LinearLayout.class);
    target.mLlExamineContent = Utils.findRequiredViewAsType(source, R.id.ll_examine_content, "field 'mLlExamineContent'", LinearLayout.class);
    target.mRvExamineList = Utils.findRequiredViewAsType(source, R.id.rv_examine_list, "field 'mRvExamineList'", RecyclerView.class);
    // These two ids are the same ones the operate holder binds. In this row the adapter relabels
    // them from the advice's confirm status.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status_hint, "field 'mTvHint'", TextView.class);
    target.mBtnConfirmRecipe = Utils.findRequiredViewAsType(source, R.id.btn_confirm_recipe, "field 'mBtnConfirmRecipe'", Button.class);
    // The adapter hides this container as a whole once a newer advice with the same register flow
    // arrives.
    target.mLLOperate = Utils.findRequiredViewAsType(source, R.id.ll_chat_recipe_operate, "field 'mLLOperate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailAdapter.RecipeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the null check above.
    this.target = null;

    target.mTvRecipeTitle = null;
    target.mTvDiagnose = null;
    target.mTvSuggest = null;
    target.mTvRecipe = null;
    target.mRvRecipeMedList = null;
    target.mTvZs = null;
    target.mRvCheckList = null;
    target.mLlRecipeContent = null;
    target.mLlCheckContent = null;
    target.mLlExamineContent = null;
    target.mRvExamineList = null;
    target.mTvHint = null;
    target.mBtnConfirmRecipe = null;
    target.mLLOperate = null;
  }
}

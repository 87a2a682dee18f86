/*
 * Resolves the seven views of the prescription card into a VisitRecipeViewHolder, including the
 * recipe list and the confirm and buy buttons. unbind releases the holder and nulls each field, so
 * the holder no longer refers to those views.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OnlineVisitDetailAdapter$VisitRecipeViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.VisitRecipeViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$VisitRecipeViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.VisitRecipeViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the inflated layout or the view found
    // there does not match the given class, with the quoted field name in the message.
    target.mTvRecipeTitle = Utils.findRequiredViewAsType(source, R.id.tv_recipe_title, "field 'mTvRecipeTitle'", TextView.class);
    target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
    target.mTvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'mTvZs'", TextView.class);
    target.mRvRecipeList = Utils.findRequiredViewAsType(source, R.id.rv_recipe_list, "field 'mRvRecipeList'", RecyclerView.class);
    // Both buttons are typed as Button, so the layout must declare Button views, or subclasses,
    // under these ids.
    target.mBtnConfirmRecipe = Utils.findRequiredViewAsType(source, R.id.btn_confirm_recipe, "field 'mBtnConfirmRecipe'", Button.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.VisitRecipeViewHolder target = this.target;
    // A cleared binding throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecipeTitle = null;
    target.mTvDiagnose = null;
    target.mTvZs = null;
    target.mRvRecipeList = null;
    target.mBtnConfirmRecipe = null;
    target.mBtnBuy = null;
    target.mTvDateTime = null;
  }
}

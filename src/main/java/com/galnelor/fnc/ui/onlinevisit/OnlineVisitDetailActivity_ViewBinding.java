/*
 * Binds OnlineVisitDetailActivity's annotated view fields and its click method to the inflated
 * layout. The constructor finds each required view by id, casts it and stores it in the activity's
 * fields. On six views it sets debouncing listeners that call onViewClicked between
 * instrumentation enter and exit calls. unbind clears every field, removes those listeners and
 * drops the activity reference, so a second unbind throws.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OnlineVisitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private OnlineVisitDetailActivity target;

  /**
   * These six fields keep the views that have listeners, so unbind can remove the listeners; two
   * of them have no matching field on the activity.
   */
  private View view2131296581;

  private View view2131296986;

  private View view2131297223;

  private View view2131297233;

  private View view2131297250;

  private View view2131297436;

  public OnlineVisitDetailActivity_ViewBinding(OnlineVisitDetailActivity target) {
    // Without a given root, views are looked up from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineVisitDetailActivity_ViewBinding(final OnlineVisitDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the layout lacks the id or the view is of
    // the wrong type, so layout and fields must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'mTvDoctorHospital'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mTvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "field 'mTvYz'", TextView.class);
    target.mTvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'mTvZs'", TextView.class);
    target.mRvRecipeList = Utils.findRequiredViewAsType(source, R.id.rv_recipe_list, "field 'mRvRecipeList'", RecyclerView.class);
    // Views that are both a field and a click target are found once, cast for the field, and then
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_chat_detail, "field 'mTvChatDetail' and method 'onViewClicked'");
    target.mTvChatDetail = Utils.castView(view, R.id.tv_chat_detail, "field 'mTvChatDetail'", TextView.class);
    view2131297233 = view;
    // The debouncing listener ignores a rapid second click, so one tap opens only one screen or
    // sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler brackets the activity's onViewClicked with instrumentation enter and exit
        // calls, so each click is recorded as one action.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_med, "field 'mTvBuyMed' and method 'onViewClicked'");
    target.mTvBuyMed = Utils.castView(view, R.id.tv_buy_med, "field 'mTvBuyMed'", TextView.class);
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mLlRecipeDetail = Utils.findRequiredViewAsType(source, R.id.ll_recipe_detail, "field 'mLlRecipeDetail'", LinearLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_recipe, "field 'mTvConfirmRecipe' and method 'onViewClicked'");
    target.mTvConfirmRecipe = Utils.castView(view, R.id.tv_confirm_recipe, "field 'mTvConfirmRecipe'", TextView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back button and the doctor row have only a click method, not a field, so they are stored
    // only here.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_info, "method 'onViewClicked'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineVisitDetailActivity target = this.target;
    // Fails fast on a second call, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views once the bindings are released.
    target.mTvTitle = null;
    target.mTvId = null;
    target.mTvPrice = null;
    target.mTvStatus = null;
    target.mIvAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorHospital = null;
    target.mIvArrow = null;
    target.mTvDate = null;
    target.mTvPatientInfo = null;
    target.mTvYz = null;
    target.mTvZs = null;
    target.mRvRecipeList = null;
    target.mTvChatDetail = null;
    target.mTvBuyMed = null;
    target.mTvPay = null;
    target.mSll = null;
    target.mLlRecipeDetail = null;
    target.mTvHint = null;
    target.mTvConfirmRecipe = null;

    // Listeners are removed before the stored views are dropped, so no listener still refers to
    // the activity.
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}

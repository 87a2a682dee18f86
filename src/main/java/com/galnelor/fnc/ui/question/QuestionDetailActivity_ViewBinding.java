/*
 * Connects QuestionDetailActivity to its views. The constructor finds each required view under the
 * root, writes it into the activity's fields and attaches a debounced click listener to six views,
 * each of which forwards to the activity's single onClicked method. The click views are also kept
 * in private fields, so unbind can detach their listeners after it nulls the activity's view
 * fields. Binding must happen after the layout is set, because any absent id throws during
 * construction, and unbind may run only once.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Views kept so that unbind can remove their click listeners. Four of these six also back
   * activity fields, while ibtn_left and rl_user_info are bound only for their clicks.
   */
  private View ibtnRightClickView;

  private View tvFocusClickView;

  private View llChatInputClickView;

  private View tvPayClickView;

  private View ibtnLeftClickView;

  private View rlUserInfoClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; this requires the content view to be set already.
   */
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is fetched once and then cast, so the same
    // instance ends up in the activity field and in the click slot that unbind uses.
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClicked'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled a posted re-enable, so a quick double tap runs onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket the forwarded click; every listener
        // below repeats the same pattern.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDocCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'mTvDocCareer'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHosName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onClicked'");
    target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    tvFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvQuestionInfo = Utils.findRequiredViewAsType(source, R.id.tv_question_info, "field 'mTvQuestionInfo'", TextView.class);
    // These views are looked up as their concrete widget classes, so a layout element of a
    // different class makes findRequiredViewAsType throw.
    target.mLrvConsultDetail = Utils.findRequiredViewAsType(source, R.id.lrv_consult_detail, "field 'mLrvConsultDetail'", LuRecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_input, "field 'mLlChatInput' and method 'onClicked'");
    target.mLlChatInput = Utils.castView(view, R.id.ll_chat_input, "field 'mLlChatInput'", LinearLayoutCompat.class);
    llChatInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvLeftTimes = Utils.findRequiredViewAsType(source, R.id.tv_left_times, "field 'mTvLeftTimes'", TextView.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwip'", SwipeRefreshLayout.class);
    target.mLlInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'mLlInformation'", LinearLayout.class);
    target.cbControlDaily = Utils.findRequiredViewAsType(source, R.id.cb_control_daily, "field 'cbControlDaily'", CheckBox.class);
    // ibtn_left has no matching activity field, so only its click slot is kept; it still shares
    // onClicked with the other click targets.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClicked'");
    ibtnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClicked'");
    rlUserInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A null target means unbind already ran; throwing here blocks a second pass that would
    // dereference the already-nulled click slots.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they cannot be reached
    // through the activity after unbinding.
    target.mTvTitle = null;
    target.ibtnRight = null;
    target.mTvTip = null;
    target.mIvDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDocCareer = null;
    target.mTvHosName = null;
    target.mTvFocus = null;
    target.mTvQuestionInfo = null;
    target.mLrvConsultDetail = null;
    target.mSll = null;
    target.mLlChatInput = null;
    target.mIvAvatar = null;
    target.mTvLeftTimes = null;
    target.mLlPay = null;
    target.mTvPay = null;
    target.mSwip = null;
    target.mLlInformation = null;
    target.cbControlDaily = null;

    // Each anonymous listener holds the activity, so removing it cuts the link from the view back
    // to the activity before the slot itself is cleared.
    ibtnRightClickView.setOnClickListener(null);
    ibtnRightClickView = null;
    tvFocusClickView.setOnClickListener(null);
    tvFocusClickView = null;
    llChatInputClickView.setOnClickListener(null);
    llChatInputClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    ibtnLeftClickView.setOnClickListener(null);
    ibtnLeftClickView = null;
    rlUserInfoClickView.setOnClickListener(null);
    rlUserInfoClickView = null;
  }
}

/*
 * Connects MyFragment's layout to its fields and routes its clicks. The constructor looks up each
 * required view in the inflated source view and casts the typed ones into the fragment's fields.
 * Clickable views get a debouncing listener that calls the fragment's single onClick(View),
 * wrapped in NBSActionInstrumentation enter/exit calls. Those clickable views are also kept here
 * so that unbind() can later detach their listeners. unbind() nulls the fragment's view fields and
 * the stored views and may run only once per binding; a second call throws, and the fragment must
 * not rely on its bound fields afterwards.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Holds the fragment and every clickable view from construction until unbind() releases them.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private MyFragment target;

  /**
   * Each of these twenty fields keeps a view that received a click listener and is used only so
   * unbind() can remove that listener; views that are bound to fragment fields but take no clicks
   * have no entry here.
   */
  private View tvUnLoginView;
  private View ivAvatarView;
  private View tvPatientInfoView;
  private View tvPatientMobileView;
  private View ibtnMsgView;
  private View llMyCollectView;
  private View llMyFollowView;
  private View llCreditsView;
  private View tvHelpView;
  private View ibtnSettingView;
  private View tvMenuPersonView;
  private View tvLinkPatientView;
  private View tvMyMrListView;
  private View tvReceivingAddressView;
  private View tvInquiryRecordView;
  private View tvOrderListView;
  private View tvMyConsultView;
  private View tvVisitHistoryView;
  private View tvCheckHistoryView;
  private View tvGraphicDariyView;

  /**
   * Binds at once against source, the root of the fragment's layout. Every lookup is required, so
   * a layout missing any of these ids, or holding the wrong widget class for a typed field, makes
   * the constructor throw instead of leaving a field null. The quoted strings only describe the
   * field or method for that error message.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is looked up once, then cast into a field and/or
    // remembered for unbind().
    View view;
    // The swipe-refresh container is bound to a field only, with no click handling.
    target.mSwipRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwipRefresh'", SwipeRefreshLayout.class);
    // The first four clickable views are both fragment fields and click sources, so their lookup
    // description names the field and 'onClick' together.
    view = Utils.findRequiredView(source, R.id.tv_un_login, "field 'mTvUnLogin' and method 'onClick'");
    target.mTvUnLogin = Utils.castView(view, R.id.tv_un_login, "field 'mTvUnLogin'", TextView.class);
    tvUnLoginView = view;
    // Every listener calls the same target.onClick(View), so the fragment must tell the sources
    // apart by the clicked view's id. The DebouncingOnClickListener base drops further clicks
    // until it re-enables itself on a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Enter and exit bracket the fragment's handler so NBSActionInstrumentation can attribute
        // the work done in onClick to this click.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patient_info, "field 'mTvPatientInfo' and method 'onClick'");
    target.mTvPatientInfo = Utils.castView(view, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    tvPatientInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patient_mobile, "field 'mTvPatientMobile' and method 'onClick'");
    target.mTvPatientMobile = Utils.castView(view, R.id.tv_patient_mobile, "field 'mTvPatientMobile'", TextView.class);
    tvPatientMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The three count labels are display-only: they are bound to fields, get no listener and have
    // no entry in the fields above.
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    target.mTvCreditsNum = Utils.findRequiredViewAsType(source, R.id.tv_credits_num, "field 'mTvCreditsNum'", TextView.class);
    // Cast to ImageButton; a different widget class under this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.ibtn_msg, "field 'mIbgnMsg' and method 'onClick'");
    target.mIbgnMsg = Utils.castView(view, R.id.ibtn_msg, "field 'mIbgnMsg'", ImageButton.class);
    ibtnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // From here on, the views only forward clicks: the fragment gets no field for them, and the
    // view is stored solely so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onClick'");
    llMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "method 'onClick'");
    llMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credits, "method 'onClick'");
    llCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_setting, "method 'onClick'");
    ibtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_person, "method 'onClick'");
    tvMenuPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_patient, "method 'onClick'");
    tvLinkPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_mr_list, "method 'onClick'");
    tvMyMrListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receiving_address, "method 'onClick'");
    tvReceivingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry_record, "method 'onClick'");
    tvInquiryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_list, "method 'onClick'");
    tvOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_consult, "method 'onClick'");
    tvMyConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_history, "method 'onClick'");
    tvVisitHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_history, "method 'onClick'");
    tvCheckHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Last of the click-only views. Any new clickable id needs the same steps here (required
    // lookup, store in a field, attach a listener) plus the matching two lines in unbind().
    view = Utils.findRequiredView(source, R.id.tv_graphic_dariy, "method 'onClick'");
    tvGraphicDariyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Releases what the constructor set up, in a fixed order: claim and clear target first, then
   * null the fragment's view fields, then detach and drop each stored listener view.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind() already ran; a second call is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding stops holding the fragment; the local copy is used
    // for the field resets below.
    this.target = null;

    // Only the nine fields the constructor assigned are reset; any fragment code that reads them
    // afterwards gets null.
    target.mSwipRefresh = null;
    target.mTvUnLogin = null;
    target.mIvAvatar = null;
    target.mTvPatientInfo = null;
    target.mTvPatientMobile = null;
    target.mTvCollectNum = null;
    target.mTvFollowNum = null;
    target.mTvCreditsNum = null;
    target.mIbgnMsg = null;

    // Removing each listener matters because the anonymous listeners capture target; otherwise a
    // view that outlives unbind() would still reach the fragment and could call its onClick.
    tvUnLoginView.setOnClickListener(null);
    tvUnLoginView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvPatientInfoView.setOnClickListener(null);
    tvPatientInfoView = null;
    tvPatientMobileView.setOnClickListener(null);
    tvPatientMobileView = null;
    ibtnMsgView.setOnClickListener(null);
    ibtnMsgView = null;
    llMyCollectView.setOnClickListener(null);
    llMyCollectView = null;
    llMyFollowView.setOnClickListener(null);
    llMyFollowView = null;
    llCreditsView.setOnClickListener(null);
    llCreditsView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    ibtnSettingView.setOnClickListener(null);
    ibtnSettingView = null;
    tvMenuPersonView.setOnClickListener(null);
    tvMenuPersonView = null;
    tvLinkPatientView.setOnClickListener(null);
    tvLinkPatientView = null;
    tvMyMrListView.setOnClickListener(null);
    tvMyMrListView = null;
    tvReceivingAddressView.setOnClickListener(null);
    tvReceivingAddressView = null;
    tvInquiryRecordView.setOnClickListener(null);
    tvInquiryRecordView = null;
    tvOrderListView.setOnClickListener(null);
    tvOrderListView = null;
    tvMyConsultView.setOnClickListener(null);
    tvMyConsultView = null;
    tvVisitHistoryView.setOnClickListener(null);
    tvVisitHistoryView = null;
    tvCheckHistoryView.setOnClickListener(null);
    tvCheckHistoryView = null;
    tvGraphicDariyView.setOnClickListener(null);
    tvGraphicDariyView = null;
  }
}

/*
 * Connects an OrderDetailActivity to its laid-out views and routes their clicks back to it. The
 * constructor looks up each view by resource id under a root view, casts it to the declared widget
 * type and stores it in the matching field of the activity. For eighteen of those views it also
 * installs a debouncing click listener that forwards every click to the activity's single onClick
 * method, wrapped in instrumentation enter and exit calls. It keeps its own reference to each
 * clickable view, so unbind can later null every activity field and detach every listener. The
 * expected order is one construction followed by at most one unbind; a second unbind throws.
 */
package com.galnelor.fnc.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Holds the activity only between construction and unbind; the activity's own view fields are
 * written directly, so they must be visible to this class.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and uses null to detect a repeated call.
   */
  private OrderDetailActivity target;

  /**
   * These eighteen fields point to the same objects as the matching activity fields, typed as
   * plain View, so unbind can clear the listeners after the activity fields are already nulled.
   */
  private View ibtnLeftView;
  private View rlMedicalPersonView;
  private View rlMrUploadView;
  private View rlDelyTypeView;
  private View rlPayTypeView;
  private View llWrapAddressView;
  private View ivNeedInvoiceView;
  private View tvCancelView;
  private View tvPayView;
  private View tvDecoctFeeTitleView;
  private View cbDecoctView;
  private View tvDelyTitleView;
  private View tvConfirmView;
  private View tvSubmitView;
  private View rlInvoiceView;
  private View tvBuyAgainView;
  private View tvCreditsLableView;
  private View tvCreditsModifyView;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched;
   * the content view must already be set, or the first required lookup fails with
   * IllegalStateException.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order written; if one is missing, the constructor throws partway
   * and the activity fields assigned before that point stay set.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view is not of the given class; the quoted description is used in that message to name
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    // One local is reused for every clickable view, because each needs both the typed field and
    // the untyped reference for unbinding.
    View view;
    // The description names both the field and the onClick method, so an error for a missing view
    // points at the click binding as well.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    // castView converts the view already found instead of searching again, and fails with the
    // field name if the type does not match.
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap on any of these views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls bracket the handler, so any work inside
        // target.onClick is attributed to this click event.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The clicked view is passed on, so the activity's one onClick must tell the eighteen
        // sources apart by their ids.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The right button is only bound as a field; its clicks are not routed to onClick from here.
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llWrapOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_wrap_order_status, "field 'llWrapOrderStatus'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // The value text is bound separately from the clickable row below it, so tapping the row
    // reaches onClick while the activity updates this text.
    target.tvMedicalPersonValue = Utils.findRequiredViewAsType(source, R.id.tv_medical_person_value, "field 'tvMedicalPersonValue'", TextView.class);
    // Each clickable view repeats the same four steps: find, cast, keep the reference, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_medical_person, "field 'rlMedicalPerson' and method 'onClick'");
    target.rlMedicalPerson = Utils.castView(view, R.id.rl_medical_person, "field 'rlMedicalPerson'", RelativeLayout.class);
    rlMedicalPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same split as the medical person row: a display text plus a clickable container row.
    target.tvMrUploadValue = Utils.findRequiredViewAsType(source, R.id.tv_mr_upload_value, "field 'tvMrUploadValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mr_upload, "field 'rlMrUpload' and method 'onClick'");
    target.rlMrUpload = Utils.castView(view, R.id.rl_mr_upload, "field 'rlMrUpload'", RelativeLayout.class);
    rlMrUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same split again for the delivery type row, with the text bound before its clickable row.
    target.tvDelyTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_dely_type_value, "field 'tvDelyTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dely_type, "field 'rlDelyType' and method 'onClick'");
    target.rlDelyType = Utils.castView(view, R.id.rl_dely_type, "field 'rlDelyType'", RelativeLayout.class);
    rlDelyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same split for the payment type row.
    target.tvPayTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_value, "field 'tvPayTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_type, "field 'rlPayType' and method 'onClick'");
    target.rlPayType = Utils.castView(view, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
    rlPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The receiving and take-address groups are bound only as fields; neither these texts nor
    // their wrappers receive clicks.
    target.tvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'tvReceivingName'", TextView.class);
    target.tvReceivingMobile = Utils.findRequiredViewAsType(source, R.id.tv_receiving_mobile, "field 'tvReceivingMobile'", TextView.class);
    target.tvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'tvReceivingAddress'", TextView.class);
    target.llWrapReceiving = Utils.findRequiredViewAsType(source, R.id.ll_wrap_receiving, "field 'llWrapReceiving'", LinearLayout.class);
    target.tvTakeaddressName = Utils.findRequiredViewAsType(source, R.id.tv_takeaddress_name, "field 'tvTakeaddressName'", TextView.class);
    target.tvTakeaddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_takeaddress_mobile, "field 'tvTakeaddressMobile'", TextView.class);
    target.tvTakeaddress = Utils.findRequiredViewAsType(source, R.id.tv_takeaddress, "field 'tvTakeaddress'", TextView.class);
    target.llWrapTakeaddress = Utils.findRequiredViewAsType(source, R.id.ll_wrap_takeaddress, "field 'llWrapTakeaddress'", LinearLayout.class);
    // The clickable wrapper is separate from the two inner wrappers above, so a tap on either
    // address group is handled through this one view.
    view = Utils.findRequiredView(source, R.id.ll_wrap_address, "field 'llWrapAddress' and method 'onClick'");
    target.llWrapAddress = Utils.castView(view, R.id.ll_wrap_address, "field 'llWrapAddress'", LinearLayout.class);
    llWrapAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The id uses mixed case, unlike most ids here; the lookup depends on the exact resource name.
    view = Utils.findRequiredView(source, R.id.iv_needInvoice, "field 'ivNeedInvoice' and method 'onClick'");
    target.ivNeedInvoice = Utils.castView(view, R.id.iv_needInvoice, "field 'ivNeedInvoice'", ImageView.class);
    ivNeedInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Only the reference is stored; nothing in this class sets a layout manager or adapter on the
    // list.
    target.rvMedList = Utils.findRequiredViewAsType(source, R.id.rv_med_list, "field 'rvMedList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Cancel and pay are separate sources, so onClick must handle each id.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The button containers are bound without listeners, leaving the activity free to show or hide
    // them as a group.
    target.llWrapBtn = Utils.findRequiredViewAsType(source, R.id.ll_wrap_btn, "field 'llWrapBtn'", LinearLayout.class);
    target.rlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    target.llWrapOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_wrap_orderinfo, "field 'llWrapOrderinfo'", LinearLayout.class);
    target.tvRemid = Utils.findRequiredViewAsType(source, R.id.tv_remid, "field 'tvRemid'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // The fee row itself is not clickable; only its title text and its checkbox, bound next,
    // forward clicks.
    target.rlDecoctFee = Utils.findRequiredViewAsType(source, R.id.rl_decoct_fee, "field 'rlDecoctFee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_decoct_fee_title, "field 'tvDecoctFeeTitle' and method 'onClick'");
    target.tvDecoctFeeTitle = Utils.castView(view, R.id.tv_decoct_fee_title, "field 'tvDecoctFeeTitle'", TextView.class);
    tvDecoctFeeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The id and field names differ in word order here, so the lookup relies on the id alone; a
    // CheckBox toggles its checked state before the click listener runs, so onClick sees the new
    // state.
    view = Utils.findRequiredView(source, R.id.decoct_cb, "field 'cbDecoct' and method 'onClick'");
    target.cbDecoct = Utils.castView(view, R.id.decoct_cb, "field 'cbDecoct'", CheckBox.class);
    cbDecoctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Field and id differ (PackPrice against pack_fee); the description string carries the field
    // name, so an error message names tvDecoctPackPrice.
    target.tvDecoctPackPrice = Utils.findRequiredViewAsType(source, R.id.tv_decoct_pack_fee, "field 'tvDecoctPackPrice'", TextView.class);
    target.tvDecoctPrice = Utils.findRequiredViewAsType(source, R.id.tv_decoct_price, "field 'tvDecoctPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dely_title, "field 'tvDelyTitle' and method 'onClick'");
    target.tvDelyTitle = Utils.castView(view, R.id.tv_dely_title, "field 'tvDelyTitle'", TextView.class);
    tvDelyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Price texts are display only; none of these four are clickable.
    target.tvDelyPrice = Utils.findRequiredViewAsType(source, R.id.tv_dely_price, "field 'tvDelyPrice'", TextView.class);
    // Two views hold the actual price, one in the body and one in the bottom bar, and the activity
    // has to keep both up to date itself.
    target.tvActualprice = Utils.findRequiredViewAsType(source, R.id.tv_actualprice, "field 'tvActualprice'", TextView.class);
    target.tvActualpriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_actualprice_bottom, "field 'tvActualpriceBottom'", TextView.class);
    // Confirm and submit are two more distinct onClick sources alongside cancel and pay.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same pattern as the earlier rows: value text first, then the clickable row that opens the
    // invoice choice.
    target.tvInvoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_value, "field 'tvInvoiceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onClick'");
    target.rlInvoice = Utils.castView(view, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Invoice name, number and wrapper are display only.
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
    target.llWrapInvoice = Utils.findRequiredViewAsType(source, R.id.ll_wrap_invoice, "field 'llWrapInvoice'", LinearLayout.class);
    // The id has no underscore between its words while the field is camel case; both must stay as
    // written for the lookup and the message.
    view = Utils.findRequiredView(source, R.id.tv_buyagain, "field 'tvBuyAgain' and method 'onClick'");
    target.tvBuyAgain = Utils.castView(view, R.id.tv_buyagain, "field 'tvBuyAgain'", TextView.class);
    tvBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The field and id spell the word as they do; renaming either side without the other makes the
    // lookup fail.
    view = Utils.findRequiredView(source, R.id.tv_credits_lable, "field 'tvCreditsLable' and method 'onClick'");
    target.tvCreditsLable = Utils.castView(view, R.id.tv_credits_lable, "field 'tvCreditsLable'", TextView.class);
    tvCreditsLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Earned and price credit texts are bound without listeners; only the label and modify texts
    // forward clicks.
    target.tvCreditsPrice = Utils.findRequiredViewAsType(source, R.id.tv_credits_price, "field 'tvCreditsPrice'", TextView.class);
    target.tvGetCredits = Utils.findRequiredViewAsType(source, R.id.tv_get_credits, "field 'tvGetCredits'", TextView.class);
    // Last clickable view; from here on every click from these eighteen views reaches
    // target.onClick until unbind.
    view = Utils.findRequiredView(source, R.id.tv_credits_modify, "field 'tvCreditsModify' and method 'onClick'");
    target.tvCreditsModify = Utils.castView(view, R.id.tv_credits_modify, "field 'tvCreditsModify'", TextView.class);
    tvCreditsModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Must be called at most once per instance and only after a successful construction.
   */
  @Override
  public void unbind() {
    // Copying the target into a local and clearing the field first means a second call sees null
    // and throws, instead of repeating the work.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from using views after unbind; afterwards any access
    // to them in the activity gets null.
    target.tvTitle = null;
    target.sll = null;
    target.ibtnLeft = null;
    target.ibtnRight = null;
    target.tvOrderStatus = null;
    target.llWrapOrderStatus = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvMedicalPersonValue = null;
    target.rlMedicalPerson = null;
    target.tvMrUploadValue = null;
    target.rlMrUpload = null;
    target.tvDelyTypeValue = null;
    target.rlDelyType = null;
    target.tvPayTypeValue = null;
    target.rlPayType = null;
    target.tvReceivingName = null;
    target.tvReceivingMobile = null;
    target.tvReceivingAddress = null;
    target.llWrapReceiving = null;
    target.tvTakeaddressName = null;
    target.tvTakeaddressMobile = null;
    target.tvTakeaddress = null;
    target.llWrapTakeaddress = null;
    target.llWrapAddress = null;
    target.ivNeedInvoice = null;
    target.rvMedList = null;
    target.tvCancel = null;
    target.tvPay = null;
    // Containers and lists are nulled like the other fields, even those that never had a listener.
    target.llWrapBtn = null;
    target.rlBottomBtn = null;
    target.rvPrivilege = null;
    target.llWrapOrderinfo = null;
    target.tvRemid = null;
    target.tvOrderPrice = null;
    target.rlDecoctFee = null;
    target.tvDecoctFeeTitle = null;
    target.cbDecoct = null;
    target.tvDecoctPackPrice = null;
    target.tvDecoctPrice = null;
    target.tvDelyTitle = null;
    target.tvDelyPrice = null;
    target.tvActualprice = null;
    target.tvActualpriceBottom = null;
    target.tvConfirm = null;
    target.tvSubmit = null;
    target.tvInvoiceValue = null;
    target.rlInvoice = null;
    target.tvInvoiceName = null;
    target.tvInvoiceNo = null;
    target.llWrapInvoice = null;
    target.tvBuyAgain = null;
    target.tvCreditsLable = null;
    target.tvCreditsPrice = null;
    target.tvGetCredits = null;
    target.tvCreditsModify = null;

    // The listeners reference the activity through the captured target, so leaving them on the
    // views would keep the activity reachable from the view tree; each is detached before its
    // reference is dropped.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    rlMedicalPersonView.setOnClickListener(null);
    rlMedicalPersonView = null;
    rlMrUploadView.setOnClickListener(null);
    rlMrUploadView = null;
    rlDelyTypeView.setOnClickListener(null);
    rlDelyTypeView = null;
    rlPayTypeView.setOnClickListener(null);
    rlPayTypeView = null;
    llWrapAddressView.setOnClickListener(null);
    llWrapAddressView = null;
    ivNeedInvoiceView.setOnClickListener(null);
    ivNeedInvoiceView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvDecoctFeeTitleView.setOnClickListener(null);
    tvDecoctFeeTitleView = null;
    // Clearing the checkbox's listener does not change its checked state; only the forwarding to
    // onClick stops.
    cbDecoctView.setOnClickListener(null);
    cbDecoctView = null;
    tvDelyTitleView.setOnClickListener(null);
    tvDelyTitleView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    tvBuyAgainView.setOnClickListener(null);
    tvBuyAgainView = null;
    tvCreditsLableView.setOnClickListener(null);
    tvCreditsLableView = null;
    // After this, no field of this instance refers to a view or to the activity.
    tvCreditsModifyView.setOnClickListener(null);
    tvCreditsModifyView = null;
  }
}

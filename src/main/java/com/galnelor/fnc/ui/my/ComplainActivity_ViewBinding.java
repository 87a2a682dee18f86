/*
 * Connects ComplainActivity's view fields and click handling to a layout tree. The constructor
 * looks up each required view by id and stores it in the matching activity field. For the six
 * clickable views (date, complaint type, ID type, city, submit and back button) it also installs a
 * debouncing listener that forwards the click to the activity's single onViewClicked(View),
 * wrapped in NBS instrumentation enter and exit calls. Those six views are kept in this binding's
 * own fields so unbind() can detach their listeners later. unbind() clears everything the
 * constructor set and throws if it is called a second time.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ComplainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private ComplainActivity target;

  /**
   * Kept only so unbind() can clear the listener installed on this view; the other view fields
   * below follow the same pattern.
   */
  private View viewSelectDate;

  private View viewSelectComplainType;

  private View viewSelectIdType;

  private View viewSelectCity;

  private View viewSubmit;

  private View viewIbtnLeft;

  /**
   * Binds against the window's decor view, so the activity's content must already be set,
   * otherwise findRequiredView cannot find the ids and throws.
   */
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text is the description used in that exception message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtRespondentName = Utils.findRequiredViewAsType(source, R.id.et_respondent_name, "field 'mEtRespondentName'", EditText.class);
    // A view that both fills a field and takes a click is looked up once and then cast, so the
    // field, the listener and the stored reference all point to the same View.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'mTvSelectDate' and method 'onViewClicked'");
    target.mTvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'mTvSelectDate'", TextView.class);
    viewSelectDate = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one and
    // calls doClick for the rest; every clickable view here routes to the same onViewClicked,
    // which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter/exit pair surrounds the forwarded call so the instrumentation records the
        // click around the activity's handler.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRbDemandTypeComplain = Utils.findRequiredViewAsType(source, R.id.rb_demand_type_complain, "field 'mRbDemandTypeComplain'", RadioButton.class);
    target.mRbDemandTypeReport = Utils.findRequiredViewAsType(source, R.id.rb_demand_type_report, "field 'mRbDemandTypeReport'", RadioButton.class);
    target.mRgDemandType = Utils.findRequiredViewAsType(source, R.id.rg_demand_type, "field 'mRgDemandType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_select_complain_type, "field 'mTvSelectComplainType' and method 'onViewClicked'");
    target.mTvSelectComplainType = Utils.castView(view, R.id.tv_select_complain_type, "field 'mTvSelectComplainType'", TextView.class);
    viewSelectComplainType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtComplainTitle = Utils.findRequiredViewAsType(source, R.id.et_complain_title, "field 'mEtComplainTitle'", EditText.class);
    target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'mTvContentNum'", TextView.class);
    target.mEtComplainContent = Utils.findRequiredViewAsType(source, R.id.et_complain_content, "field 'mEtComplainContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_id_type, "field 'mTvSelectIdType' and method 'onViewClicked'");
    target.mTvSelectIdType = Utils.castView(view, R.id.tv_select_id_type, "field 'mTvSelectIdType'", TextView.class);
    viewSelectIdType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", EditText.class);
    target.mEtComplainantName = Utils.findRequiredViewAsType(source, R.id.et_complainant_name, "field 'mEtComplainantName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onViewClicked'");
    target.mTvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back button has no field in the activity, only the click binding, so unbind() only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    viewIbtnLeft = view;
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
    // The field is copied to a local and nulled before anything else, so a repeated unbind() fails
    // fast with IllegalStateException instead of clearing the fields twice.
    ComplainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's view fields releases the view tree even if the activity object itself
    // is still referenced.
    target.mTvTitle = null;
    target.mEtRespondentName = null;
    target.mTvSelectDate = null;
    target.mRbDemandTypeComplain = null;
    target.mRbDemandTypeReport = null;
    target.mRgDemandType = null;
    target.mTvSelectComplainType = null;
    target.mEtComplainTitle = null;
    target.mTvContentNum = null;
    target.mEtComplainContent = null;
    target.mTvSelectIdType = null;
    target.mEtIdNum = null;
    target.mEtComplainantName = null;
    target.mEtPhone = null;
    target.mTvSelectCity = null;
    target.mEtAddress = null;
    target.mBtnSubmit = null;

    // Listeners are removed because each anonymous listener captures the activity through target.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewSelectComplainType.setOnClickListener(null);
    viewSelectComplainType = null;
    viewSelectIdType.setOnClickListener(null);
    viewSelectIdType = null;
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
  }
}

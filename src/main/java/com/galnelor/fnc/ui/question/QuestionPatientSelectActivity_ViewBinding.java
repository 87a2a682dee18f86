/*
 * Connects the activity's title, patient grid and state layout fields to their views by id, and
 * sends both the confirm and back buttons to onClicked, which tells them apart by view id. Each
 * click passes through a debouncing listener wrapped in instrumentation enter/exit calls. The two
 * clickable views are kept in fields so that unbind can detach their listeners and drop every
 * reference to the activity.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class QuestionPatientSelectActivity_ViewBinding implements Unbinder {
  private QuestionPatientSelectActivity target;

  private View view7f090071;

  private View view7f090145;

  public QuestionPatientSelectActivity_ViewBinding(QuestionPatientSelectActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionPatientSelectActivity_ViewBinding(final QuestionPatientSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // changes show up at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvPatientList = Utils.findRequiredViewAsType(source, R.id.rv_patient_list, "field 'mRvPatientList'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_select, "method 'onClicked'");
    // view7f090071 holds the confirm button and view7f090145 holds the back button; unbind needs
    // both to clear their listeners.
    view7f090071 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which stops a
    // double tap from launching the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClicked'");
    view7f090145 = view;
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
    QuestionPatientSelectActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvPatientList = null;
    target.mSll = null;

    // Clearing the listeners breaks the views' references to the activity through the anonymous
    // listeners.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}

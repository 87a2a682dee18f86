/*
 * Binds the views of LinkPatientListActivity's layout to that activity's fields. The constructor
 * finds and casts six required views by id under the given root. The back button and the add
 * button also get debouncing listeners that call target.onViewClicked inside NBS enter and exit
 * calls. unbind, called once, nulls those six fields and removes both listeners.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LinkPatientListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private LinkPatientListActivity target;

  /**
   * These two fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View ibtnLeftView;

  private View btnAddLinkPatientView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set for the
   * required lookups to succeed.
   */
  public LinkPatientListActivity_ViewBinding(LinkPatientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkPatientListActivity_ViewBinding(final LinkPatientListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onViewClicked'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // The click goes to the same onViewClicked that switches on view id, here with the back-button
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLrvLinkPatient = Utils.findRequiredViewAsType(source, R.id.rv_link_patient, "field 'mLrvLinkPatient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_link_patient, "field 'mBtnAddLinkPatient' and method 'onViewClicked'");
    target.mBtnAddLinkPatient = Utils.castView(view, R.id.btn_add_link_patient, "field 'mBtnAddLinkPatient'", Button.class);
    btnAddLinkPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These two views are only looked up and cast into the activity's fields; they get no listener
    // here.
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the six activity fields first, then detaches and drops the two saved clickable views.
   */
  @Override
  public void unbind() {
    LinkPatientListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnLeft = null;
    target.mTvTitle = null;
    target.mLrvLinkPatient = null;
    target.mBtnAddLinkPatient = null;
    target.mSll = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener also drops its captured reference to the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnAddLinkPatientView.setOnClickListener(null);
    btnAddLinkPatientView = null;
  }
}

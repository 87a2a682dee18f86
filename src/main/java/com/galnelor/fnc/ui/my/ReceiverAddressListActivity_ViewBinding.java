/*
 * Wires the receiver-address list screen's views into fields of ReceiverAddressListActivity and
 * sends clicks on the right button, the add-address button and the left button to its single
 * onClick method. The constructor finds every view by id under a source root, and throws if a
 * required view is missing or has the wrong type. It also keeps each clickable view in a private
 * field so that unbind can later remove its listener. Every click goes through a debouncing
 * listener and sits between instrumentation enter and exit calls, and unbind clears everything and
 * may run only once.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ReceiverAddressListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind checks for null to detect a second call.
   */
  private ReceiverAddressListActivity target;

  private View ibtnRightView;
  private View btnAddAddressView;
  private View ibtnLeftView;

  @UiThread
  public ReceiverAddressListActivity_ViewBinding(ReceiverAddressListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverAddressListActivity_ViewBinding(final ReceiverAddressListActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // This view is both stored in a field and given a click handler, so it is looked up untyped
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'mIbtnRight' and method 'onClick'");
    target.mIbtnRight = Utils.castView(view, R.id.ibtn_right, "field 'mIbtnRight'", ImageButton.class);
    ibtnRightView = view;
    // The debouncing listener ignores further clicks until its re-enable is posted back to the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.rv_receiver_address, "field 'mRvReceiverAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'mBtnAddAddress' and method 'onClick'");
    target.mBtnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'mBtnAddAddress'", Button.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    // The left button gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields means any later unbind call fails at the check
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.mIbtnRight = null;
    target.mRvReceiverAddress = null;
    target.mBtnAddAddress = null;
    target.mSll = null;
    target.mSrl = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, from views
    // that may outlive it.
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

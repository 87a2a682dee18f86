/*
 * Binds AllergicHistoryFragment's RecyclerView and add button from the root view. Clicks on tv_add
 * are sent to onViewClicked through a debouncing listener, with instrumentation calls around the
 * call. unbind clears the fields and the listener, and it may run only once per binding.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AllergicHistoryFragment_ViewBinding implements Unbinder {
  private AllergicHistoryFragment target;

  private View tvAddView;

  public AllergicHistoryFragment_ViewBinding(final AllergicHistoryFragment target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.mRvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_allergic_history, "field 'mRvInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    // The view is kept here so that unbind can still remove its click listener after it has
    // cleared the fragment's field.
    tvAddView = view;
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
    AllergicHistoryFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails fast instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInfoList = null;
    target.mTvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

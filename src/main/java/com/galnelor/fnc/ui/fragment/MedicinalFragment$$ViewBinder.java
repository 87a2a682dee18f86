/*
 * Connects the cart fragment's layout to its fields and its click handler. bind looks up each
 * required view by id in the source, casts it to the field's widget type and stores it on the
 * target. For the five clickable views it also attaches a debouncing listener that forwards to the
 * target's single onClick, which tells them apart by view id. The search button gets only the
 * listener and has no field. unbind nulls the eight fields but leaves the listeners on the views.
 */
package com.galnelor.fnc.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galnelor.fnc.R;

public class MedicinalFragment$$ViewBinder<T extends MedicinalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names what the view is bound to, for the error reported when a
   * required id is absent; every view here is looked up as required, so the layout must contain
   * all of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = (CheckBox) finder.castView(view, R.id.cb, "field 'cb'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = (TextView) finder.castView(view, R.id.tv_modify, "field 'tvModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = (TextView) finder.castView(view, R.id.tv_settlement, "field 'tvSettlement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.btn_go_login, "field 'btnGoLogin' and method 'onClick'");
    target.btnGoLogin = (Button) finder.castView(view, R.id.btn_go_login, "field 'btnGoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_login, "field 'rlNoLogin'");
    target.rlNoLogin = (RelativeLayout) finder.castView(view, R.id.rl_no_login, "field 'rlNoLogin'");
    view = finder.findRequiredView(source, R.id.btn_go_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the search button has no field, so nothing here refers to it.
   */
  @Override public void unbind(T target) {
    target.cb = null;
    target.tvModify = null;
    target.rv = null;
    target.tvTotal = null;
    target.tvSettlement = null;
    target.rlEmpty = null;
    target.btnGoLogin = null;
    target.rlNoLogin = null;
  }
}

/*
 * Binds the fragment's layout views to its fields and its click handler, and clears those fields
 * again. bind looks up each id in source through the finder, casts the view into the matching
 * field, and gives each clickable view a listener that forwards to target.onClick. unbind nulls
 * the fields so the fragment no longer holds the released views.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galnelor.fnc.R;

public class NoMedicinalFragment$$ViewBinder<T extends NoMedicinalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id bound
    // here must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    // DebouncingOnClickListener suppresses a repeated click that arrives before the first one has
    // been handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = finder.castView(view, R.id.tv_modify, "field 'tvModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = finder.castView(view, R.id.tv_settlement, "field 'tvSettlement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.btn_go_login, "field 'btnGoLogin' and method 'onClick'");
    target.btnGoLogin = finder.castView(view, R.id.btn_go_login, "field 'btnGoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_login, "field 'rlNoLogin'");
    target.rlNoLogin = finder.castView(view, R.id.rl_no_login, "field 'rlNoLogin'");
    // btn_go_search gets a click listener but no field on the target, which is why unbind below
    // does not touch it.
    view = finder.findRequiredView(source, R.id.btn_go_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind filled; the listeners stay attached to the views
    // themselves.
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

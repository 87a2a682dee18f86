/*
 * Looks up the two text views of a privilege row by id and stores them in the holder's fields. A
 * missing view fails with the field name in the message. unbind sets both fields back to null so
 * the holder stops referencing the views.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class PrivilegeList2Adapter$ViewHolder$$ViewBinder<T extends PrivilegeList2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privilege_type_tv, "field 'privilegeTypeTv'");
    target.privilegeTypeTv = finder.castView(view, R.id.privilege_type_tv, "field 'privilegeTypeTv'");
    view = finder.findRequiredView(source, R.id.privilege_price_tv, "field 'privilegePriceTv'");
    target.privilegePriceTv = finder.castView(view, R.id.privilege_price_tv, "field 'privilegePriceTv'");
  }

  @Override public void unbind(T target) {
    target.privilegeTypeTv = null;
    target.privilegePriceTv = null;
  }
}

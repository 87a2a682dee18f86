/*
 * Connects three views from the ReceiverAddressList2Activity layout to that activity's fields by
 * id. Binding fills the fields, and unbinding sets the same three fields back to null.
 */
package com.galnelor.fnc.ui.my;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class ReceiverAddressList2Activity$$ViewBinder<T extends ReceiverAddressList2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source. The description string names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.receiver_address_rv, "field 'receiverAddressRv'");
    target.receiverAddressRv = finder.castView(view, R.id.receiver_address_rv, "field 'receiverAddressRv'");
    view = finder.findRequiredView(source, R.id.add_address_ll, "field 'addAddressLl'");
    target.addAddressLl = finder.castView(view, R.id.add_address_ll, "field 'addAddressLl'");
  }

  /**
   * Clears exactly the three fields filled in bind, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.receiverAddressRv = null;
    target.addAddressLl = null;
  }
}

/*
 * Fills six view fields of a BuyMedicineOrderListActivity from a source, which runs when the
 * activity calls ButterKnife.bind(this) in initView, and clears the same fields in unbind. Each
 * field is looked up by its resource id and cast to the field's declared type, and the quoted
 * field name passed along is only a label for that lookup.
 */
package com.galnelor.fnc.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class BuyMedicineOrderListActivity$$ViewBinder<T extends BuyMedicineOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.screen_tv, "field 'screenTv'");
    target.screenTv = finder.castView(view, R.id.screen_tv, "field 'screenTv'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The id swipe_target does not match the field name, so the label names buyOrderRecyclerView
    // to tie the lookup to the field it fills.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'buyOrderRecyclerView'");
    target.buyOrderRecyclerView = finder.castView(view, R.id.swipe_target, "field 'buyOrderRecyclerView'");
  }

  /**
   * Nulls exactly the six fields set in bind, so the activity stops holding references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.screenTv = null;
    target.searchEt = null;
    target.searchIv = null;
    target.swipeToLoadLayout = null;
    target.buyOrderRecyclerView = null;
  }
}

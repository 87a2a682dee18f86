/*
 * Copies views from the activity's layout into its fields and clears them again. bind looks up
 * each id through the ButterKnife Finder in the given source, casts the view to the field's
 * declared type and assigns it directly on the target, so those fields must be reachable from this
 * package. unbind sets the same fields back to null. bind must run before the activity touches any
 * of these fields, and after unbind every one of them is null.
 */
package com.galnelor.fnc.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyOpenGridView;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

/**
 * The type bound lets any subclass of OrderConfirmationActivity be bound with the same lookups,
 * because every field is reached through T.
 */
public class OrderConfirmationActivity$$ViewBinder<T extends OrderConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids; ButterKnife.bind(this) passes the activity as both
   * target and source. One local view is reused for every lookup, and each assignment happens
   * right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field text ("field 'titleLayout'"), when the id is
    // missing from the inflated layout. A removed or renamed id therefore stops binding here
    // instead of leaving a null field. castView throws in the same way when the view is not of the
    // expected type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'payPriceTv'");
    target.payPriceTv = (TextView) finder.castView(view, R.id.pay_price_tv, "field 'payPriceTv'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.payLayout = (LinearLayout) finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.order_id_num_tv, "field 'orderIdNumTv'");
    target.orderIdNumTv = (TextView) finder.castView(view, R.id.order_id_num_tv, "field 'orderIdNumTv'");
    view = finder.findRequiredView(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = (TextView) finder.castView(view, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.receiving_name_tv, "field 'receivingNameTv'");
    target.receivingNameTv = (TextView) finder.castView(view, R.id.receiving_name_tv, "field 'receivingNameTv'");
    view = finder.findRequiredView(source, R.id.receiving_phone_tv, "field 'receivingPhoneTv'");
    target.receivingPhoneTv = (TextView) finder.castView(view, R.id.receiving_phone_tv, "field 'receivingPhoneTv'");
    view = finder.findRequiredView(source, R.id.receiving_layout, "field 'receivingLayout'");
    target.receivingLayout = (RelativeLayout) finder.castView(view, R.id.receiving_layout, "field 'receivingLayout'");
    view = finder.findRequiredView(source, R.id.receiving_addr_tv, "field 'receivingAddrTv'");
    target.receivingAddrTv = (TextView) finder.castView(view, R.id.receiving_addr_tv, "field 'receivingAddrTv'");
    // MyOpenGridView and MyRecyclerView are app view classes. The cast only succeeds if the layout
    // declares that class or a subclass of it under this id.
    view = finder.findRequiredView(source, R.id.medicine_info_gv, "field 'medicineInfoGv'");
    target.medicineInfoGv = (MyOpenGridView) finder.castView(view, R.id.medicine_info_gv, "field 'medicineInfoGv'");
    view = finder.findRequiredView(source, R.id.recipe_price_tv, "field 'recipePriceTv'");
    target.recipePriceTv = (TextView) finder.castView(view, R.id.recipe_price_tv, "field 'recipePriceTv'");
    view = finder.findRequiredView(source, R.id.receiving_way_layout, "field 'receivingWayLayout'");
    target.receivingWayLayout = (RelativeLayout) finder.castView(view, R.id.receiving_way_layout, "field 'receivingWayLayout'");
    view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'payWayLayout'");
    target.payWayLayout = (RelativeLayout) finder.castView(view, R.id.pay_way_layout, "field 'payWayLayout'");
    view = finder.findRequiredView(source, R.id.receiving_way_tv, "field 'receivingWayTv'");
    target.receivingWayTv = (TextView) finder.castView(view, R.id.receiving_way_tv, "field 'receivingWayTv'");
    view = finder.findRequiredView(source, R.id.pay_way_tv, "field 'payWayTv'");
    target.payWayTv = (TextView) finder.castView(view, R.id.pay_way_tv, "field 'payWayTv'");
    view = finder.findRequiredView(source, R.id.receiving_info_tv, "field 'receivingInfoTv'");
    target.receivingInfoTv = (TextView) finder.castView(view, R.id.receiving_info_tv, "field 'receivingInfoTv'");
    view = finder.findRequiredView(source, R.id.order_ok_tv, "field 'orderOkTv'");
    target.orderOkTv = (TextView) finder.castView(view, R.id.order_ok_tv, "field 'orderOkTv'");
    view = finder.findRequiredView(source, R.id.yuan_tv, "field 'yuanTv'");
    target.yuanTv = (TextView) finder.castView(view, R.id.yuan_tv, "field 'yuanTv'");
    view = finder.findRequiredView(source, R.id.dely_price_tv, "field 'delyPriceTv'");
    target.delyPriceTv = (TextView) finder.castView(view, R.id.dely_price_tv, "field 'delyPriceTv'");
    view = finder.findRequiredView(source, R.id.privilege_rv, "field 'privilegeRv'");
    target.privilegeRv = (MyRecyclerView) finder.castView(view, R.id.privilege_rv, "field 'privilegeRv'");
    // The id is tv_payremind but the field is tvPayRemind, so the two spellings differ when
    // searching.
    view = finder.findRequiredView(source, R.id.tv_payremind, "field 'tvPayRemind'");
    target.tvPayRemind = (TextView) finder.castView(view, R.id.tv_payremind, "field 'tvPayRemind'");
  }

  /**
   * Clears the same fields that bind filled. The views themselves and any listeners attached to
   * them are left as they are, so nothing may read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.payPriceTv = null;
    target.payLayout = null;
    target.orderIdNumTv = null;
    target.orderCreateTimeTv = null;
    target.receivingNameTv = null;
    target.receivingPhoneTv = null;
    target.receivingLayout = null;
    target.receivingAddrTv = null;
    target.medicineInfoGv = null;
    target.recipePriceTv = null;
    target.receivingWayLayout = null;
    target.payWayLayout = null;
    target.receivingWayTv = null;
    target.payWayTv = null;
    target.receivingInfoTv = null;
    target.orderOkTv = null;
    target.yuanTv = null;
    target.delyPriceTv = null;
    target.privilegeRv = null;
    target.tvPayRemind = null;
  }
}

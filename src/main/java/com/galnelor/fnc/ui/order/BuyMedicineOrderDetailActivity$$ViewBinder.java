/*
 * Binds the order detail screen's views to the activity's fields, and later clears them. bind
 * looks up each view by its resource id inside source, casts it to the field's declared type and
 * assigns it to target. unbind sets the same 25 fields back to null. Both methods list the fields
 * in the same order, so a field added to the activity needs a lookup pair in bind and a null
 * assignment in unbind.
 */
package com.galnelor.fnc.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyOpenGridView;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

/**
 * Generic over T, so the binder also serves subclasses of the activity. It writes the fields
 * directly, which works because the activity declares them package-visible.
 */
public class BuyMedicineOrderDetailActivity$$ViewBinder<T extends BuyMedicineOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the layout held by
   * source. castView fails when the found view is not the field's type. In both cases the quoted
   * string names the field in the failure, so every listed id must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch holder reused for every lookup; it only carries a view from
    // findRequiredView to the castView that follows.
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.order_id_num_tv, "field 'orderIdNumTv'");
    target.orderIdNumTv = finder.castView(view, R.id.order_id_num_tv, "field 'orderIdNumTv'");
    view = finder.findRequiredView(source, R.id.lack_medicine_iv, "field 'lackMedicineIv'");
    target.lackMedicineIv = finder.castView(view, R.id.lack_medicine_iv, "field 'lackMedicineIv'");
    view = finder.findRequiredView(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = finder.castView(view, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.recipe_price_tv, "field 'recipePriceTv'");
    target.recipePriceTv = finder.castView(view, R.id.recipe_price_tv, "field 'recipePriceTv'");
    view = finder.findRequiredView(source, R.id.deal_status_tv, "field 'dealStatusTv'");
    target.dealStatusTv = finder.castView(view, R.id.deal_status_tv, "field 'dealStatusTv'");
    view = finder.findRequiredView(source, R.id.pay_status_tv, "field 'payStatusTv'");
    target.payStatusTv = finder.castView(view, R.id.pay_status_tv, "field 'payStatusTv'");
    view = finder.findRequiredView(source, R.id.delivering_status_tv, "field 'deliveringStatusTv'");
    target.deliveringStatusTv = finder.castView(view, R.id.delivering_status_tv, "field 'deliveringStatusTv'");
    view = finder.findRequiredView(source, R.id.receiving_way_tv, "field 'receivingWayTv'");
    target.receivingWayTv = finder.castView(view, R.id.receiving_way_tv, "field 'receivingWayTv'");
    view = finder.findRequiredView(source, R.id.pay_way_tv, "field 'payWayTv'");
    target.payWayTv = finder.castView(view, R.id.pay_way_tv, "field 'payWayTv'");
    view = finder.findRequiredView(source, R.id.receiving_arrow_layout, "field 'receivingArrowLayout'");
    target.receivingArrowLayout = finder.castView(view, R.id.receiving_arrow_layout, "field 'receivingArrowLayout'");
    view = finder.findRequiredView(source, R.id.receiving_name_tv, "field 'receivingNameTv'");
    target.receivingNameTv = finder.castView(view, R.id.receiving_name_tv, "field 'receivingNameTv'");
    view = finder.findRequiredView(source, R.id.receiving_phone_tv, "field 'receivingPhoneTv'");
    target.receivingPhoneTv = finder.castView(view, R.id.receiving_phone_tv, "field 'receivingPhoneTv'");
    view = finder.findRequiredView(source, R.id.receiving_addr_tv, "field 'receivingAddrTv'");
    target.receivingAddrTv = finder.castView(view, R.id.receiving_addr_tv, "field 'receivingAddrTv'");
    // medicineInfoGv and privilegeRv are the app's own view classes; castView's generic return
    // type gives them their field types without an explicit cast.
    view = finder.findRequiredView(source, R.id.medicine_info_gv, "field 'medicineInfoGv'");
    target.medicineInfoGv = finder.castView(view, R.id.medicine_info_gv, "field 'medicineInfoGv'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'payPriceTv'");
    target.payPriceTv = finder.castView(view, R.id.pay_price_tv, "field 'payPriceTv'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.receiving_info_tv, "field 'receivingInfoTv'");
    target.receivingInfoTv = finder.castView(view, R.id.receiving_info_tv, "field 'receivingInfoTv'");
    view = finder.findRequiredView(source, R.id.receiving_way_layout, "field 'receivingWayLayout'");
    target.receivingWayLayout = finder.castView(view, R.id.receiving_way_layout, "field 'receivingWayLayout'");
    view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'payWayLayout'");
    target.payWayLayout = finder.castView(view, R.id.pay_way_layout, "field 'payWayLayout'");
    view = finder.findRequiredView(source, R.id.order_ok_tv, "field 'orderOkTv'");
    target.orderOkTv = finder.castView(view, R.id.order_ok_tv, "field 'orderOkTv'");
    view = finder.findRequiredView(source, R.id.yuan_tv, "field 'yuanTv'");
    target.yuanTv = finder.castView(view, R.id.yuan_tv, "field 'yuanTv'");
    view = finder.findRequiredView(source, R.id.dely_price_tv, "field 'delyPriceTv'");
    target.delyPriceTv = finder.castView(view, R.id.dely_price_tv, "field 'delyPriceTv'");
    view = finder.findRequiredView(source, R.id.privilege_rv, "field 'privilegeRv'");
    target.privilegeRv = finder.castView(view, R.id.privilege_rv, "field 'privilegeRv'");
    // tvPayRemind is the last binding; the activity shows or hides it from each response's
    // payRemind text.
    view = finder.findRequiredView(source, R.id.tv_payremind, "field 'tvPayRemind'");
    target.tvPayRemind = finder.castView(view, R.id.tv_payremind, "field 'tvPayRemind'");
  }

  /**
   * Drops the activity's references to the views so the view hierarchy can be released. After
   * this, any code in the activity that touches these fields meets null.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.orderIdNumTv = null;
    target.lackMedicineIv = null;
    target.orderCreateTimeTv = null;
    target.recipePriceTv = null;
    target.dealStatusTv = null;
    target.payStatusTv = null;
    target.deliveringStatusTv = null;
    target.receivingWayTv = null;
    target.payWayTv = null;
    target.receivingArrowLayout = null;
    target.receivingNameTv = null;
    target.receivingPhoneTv = null;
    target.receivingAddrTv = null;
    target.medicineInfoGv = null;
    target.payPriceTv = null;
    target.payLayout = null;
    target.receivingInfoTv = null;
    target.receivingWayLayout = null;
    target.payWayLayout = null;
    target.orderOkTv = null;
    target.yuanTv = null;
    target.delyPriceTv = null;
    target.privilegeRv = null;
    target.tvPayRemind = null;
  }
}

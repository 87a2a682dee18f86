/*
 * Looks up the order confirmation screen's views in a layout source, stores them in the activity's
 * fields, and wires the clickable ones to the activity's single onClick. bind must run after the
 * layout exists, because each lookup is required and throws when an id is absent or its view has
 * another type. unbind then clears every stored field but leaves the click listeners on the views.
 * The activity and this class share the field names, so renaming or retyping a field means
 * changing both.
 */
package com.galnelor.fnc.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galnelor.fnc.R;

/**
 * The type parameter lets subclasses of the activity reuse this binder. Every field it writes must
 * stay non-private in the activity for these direct assignments to compile.
 */
public class OrderConfirmation2Activity$$ViewBinder<T extends OrderConfirmation2Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each found view. A click listener is attached to it before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight'");
        target.ibtnRight = finder.castView(view, R.id.ibtn_right, "field 'ibtnRight'");
        view = finder.findRequiredView(source, R.id.tv_medical_person, "field 'tvMedicalPerson'");
        target.tvMedicalPerson = finder.castView(view, R.id.tv_medical_person, "field 'tvMedicalPerson'");
        // The description names both the field and onClick because this view serves both roles, so
        // a missing id reports both in the error.
        view = finder.findRequiredView(source, R.id.rl_medical_person, "field 'rlMedicalPerson' and method 'onClick'");
        target.rlMedicalPerson = finder.castView(view, R.id.rl_medical_person, "field 'rlMedicalPerson'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a quick double tap reaches onClick once. Each clickable region gets its own
        // listener, but all call the same target.onClick, which must tell them apart by the view
        // it receives.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_mr_upload, "field 'tvMrUpload'");
        target.tvMrUpload = finder.castView(view, R.id.tv_mr_upload, "field 'tvMrUpload'");
        view = finder.findRequiredView(source, R.id.rl_mr_upload, "field 'rlMrUpload' and method 'onClick'");
        target.rlMrUpload = finder.castView(view, R.id.rl_mr_upload, "field 'rlMrUpload'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_receiving_way, "field 'tvReceivingWay'");
        target.tvReceivingWay = finder.castView(view, R.id.tv_receiving_way, "field 'tvReceivingWay'");
        view = finder.findRequiredView(source, R.id.rl_receiving_way, "field 'rlReceivingWay' and method 'onClick'");
        target.rlReceivingWay = finder.castView(view, R.id.rl_receiving_way, "field 'rlReceivingWay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
        view = finder.findRequiredView(source, R.id.rl_pay_way, "field 'rlPayWay' and method 'onClick'");
        target.rlPayWay = finder.castView(view, R.id.rl_pay_way, "field 'rlPayWay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0
                        );
                    }
                });
        // Clicks are taken on the address wrapper. rlAddress and the receiver name and address
        // views below are bound as plain fields without listeners.
        view = finder.findRequiredView(source, R.id.ll_address_wrap, "field 'llAddressWrap' and method 'onClick'");
        target.llAddressWrap = finder.castView(view, R.id.ll_address_wrap, "field 'llAddressWrap'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view = finder.findRequiredView(source, R.id.tv_receiving_name, "field 'tvReceivingName'");
        target.tvReceivingName = finder.castView(view, R.id.tv_receiving_name, "field 'tvReceivingName'");
        view = finder.findRequiredView(source, R.id.tv_receiving_address, "field 'tvReceivingAddress'");
        target.tvReceivingAddress = finder.castView(view, R.id.tv_receiving_address, "field 'tvReceivingAddress'");
        // castView converts to the field's declared type. If the view at this id is of another
        // type it throws, so a mismatched reference is never stored.
        view = finder.findRequiredView(source, R.id.rv_med_info_lists, "field 'rvMedInfoLists'");
        target.rvMedInfoLists = finder.castView(view, R.id.rv_med_info_lists, "field 'rvMedInfoLists'");
        view = finder.findRequiredView(source, R.id.rl_privilegelist, "field 'rlPrivilegelist'");
        target.rlPrivilegelist = finder.castView(view, R.id.rl_privilegelist, "field 'rlPrivilegelist'");
        view = finder.findRequiredView(source, R.id.tv_receiving_title, "field 'tvReceivingTitle'");
        target.tvReceivingTitle = finder.castView(view, R.id.tv_receiving_title, "field 'tvReceivingTitle'");
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
        target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
        view = finder.findRequiredView(source, R.id.recipe_price_tv, "field 'recipePriceTv'");
        target.recipePriceTv = finder.castView(view, R.id.recipe_price_tv, "field 'recipePriceTv'");
        view = finder.findRequiredView(source, R.id.tv_dely_price, "field 'tvDelyPrice'");
        target.tvDelyPrice = finder.castView(view, R.id.tv_dely_price, "field 'tvDelyPrice'");
        // The pay button is both stored for later updates and routed to onClick through a
        // debounced listener.
        view = finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onClick'");
        target.tvPayNow = finder.castView(view, R.id.tv_pay_now, "field 'tvPayNow'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0
                        );
                    }
                });
        // Field names do not always follow the ids: ll_orderinfo goes to mLlOrderInfoWrap and
        // tv_last_total_price goes to tvLastPrice. Match ids to fields by the description string,
        // not by spelling.
        view = finder.findRequiredView(source, R.id.ll_orderinfo, "field 'mLlOrderInfoWrap'");
        target.mLlOrderInfoWrap = finder.castView(view, R.id.ll_orderinfo, "field 'mLlOrderInfoWrap'");
        view = finder.findRequiredView(source, R.id.tv_order_id_num, "field 'tvOrderIdNum'");
        target.tvOrderIdNum = finder.castView(view, R.id.tv_order_id_num, "field 'tvOrderIdNum'");
        view = finder.findRequiredView(source, R.id.lack_medicine_iv, "field 'lackMedicineIv'");
        target.lackMedicineIv = finder.castView(view, R.id.lack_medicine_iv, "field 'lackMedicineIv'");
        view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
        target.tvOrderCreateTime = finder.castView(view, R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_deal_status, "field 'tvDealStatus'");
        target.tvDealStatus = finder.castView(view, R.id.tv_deal_status, "field 'tvDealStatus'");
        view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
        target.tvPayStatus = finder.castView(view, R.id.tv_pay_status, "field 'tvPayStatus'");
        view = finder.findRequiredView(source, R.id.tv_delivering_status, "field 'tvDeliveringStatus'");
        target.tvDeliveringStatus = finder.castView(view, R.id.tv_delivering_status, "field 'tvDeliveringStatus'");
        view = finder.findRequiredView(source, R.id.tv_last_total_price, "field 'tvLastPrice'");
        target.tvLastPrice = finder.castView(view, R.id.tv_last_total_price, "field 'tvLastPrice'");
        view = finder.findRequiredView(source, R.id.tv_payremind, "field 'tvPayRemind'");
        target.tvPayRemind = finder.castView(view, R.id.tv_payremind, "field 'tvPayRemind'");
        // The left title button has only a method binding, so no field is set and unbind has
        // nothing to clear for it. The layout must still contain ibtn_left, or bind throws.
        view = finder.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0
                        );
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ibtnRight = null;
        target.tvMedicalPerson = null;
        target.rlMedicalPerson = null;
        target.tvMrUpload = null;
        target.rlMrUpload = null;
        target.tvReceivingWay = null;
        target.rlReceivingWay = null;
        target.tvPayWay = null;
        target.rlPayWay = null;
        target.llAddressWrap = null;
        target.rlAddress = null;
        target.tvReceivingName = null;
        target.tvReceivingAddress = null;
        target.rvMedInfoLists = null;
        target.rlPrivilegelist = null;
        target.tvReceivingTitle = null;
        target.tvAllPrice = null;
        target.recipePriceTv = null;
        target.tvDelyPrice = null;
        target.tvPayNow = null;
        target.mLlOrderInfoWrap = null;
        target.tvOrderIdNum = null;
        target.lackMedicineIv = null;
        target.tvOrderCreateTime = null;
        target.tvDealStatus = null;
        target.tvPayStatus = null;
        target.tvDeliveringStatus = null;
        target.tvLastPrice = null;
        target.tvPayRemind = null;
    }
}

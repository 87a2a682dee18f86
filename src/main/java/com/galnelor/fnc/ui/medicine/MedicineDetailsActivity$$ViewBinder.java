/*
 * Wires MedicineDetailsActivity to its layout. bind looks up each required view by resource id in
 * the given source, casts it to the type of the matching field on the target and stores it there.
 * It also attaches click listeners that all forward to the target's single onClick. unbind undoes
 * only the field assignments, setting each bound field back to null, so it belongs after bind, and
 * the target must not use those fields once it has run. Fields are written directly on the target,
 * which works because the binder shares the activity's package.
 */
package com.galnelor.fnc.ui.medicine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;

/**
 * Typed on T so the same binder serves MedicineDetailsActivity and any subclass of it; every field
 * written here is declared on MedicineDetailsActivity itself.
 */
public class MedicineDetailsActivity$$ViewBinder<T extends MedicineDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description passed with each lookup names the field or method that needs the view, and
     * ButterKnife puts it in the exception raised when the id is missing from source. A layout
     * lacking any of these ids therefore fails here, during binding, instead of with a null field
     * later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each cast or listener call must use the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight'");
        target.ibtnRight = finder.castView(view, R.id.ibtn_right, "field 'ibtnRight'");
        view = finder.findRequiredView(source, R.id.tv_med_name, "field 'tvMedName'");
        target.tvMedName = finder.castView(view, R.id.tv_med_name, "field 'tvMedName'");
        view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
        target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
        target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart'");
        target.llShopcart = finder.castView(view, R.id.ll_shopcart, "field 'llShopcart'");
        // iv_tab_cart both fills a field and receives a click listener, so its description names
        // both uses; the listener is set on the same View instance that was just cast.
        view = finder.findRequiredView(source, R.id.iv_tab_cart, "field 'mIvTabCart' and method 'onClick'");
        target.mIvTabCart = finder.castView(view, R.id.iv_tab_cart, "field 'mIvTabCart'");
        // DebouncingOnClickListener drops clicks that arrive before ButterKnife re-enables
        // clicking on the main thread, so a fast double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sll, "field 'sll'");
        target.sll = finder.castView(view, R.id.sll, "field 'sll'");
        view = finder.findRequiredView(source, R.id.tv_indications, "field 'tvIndications'");
        target.tvIndications = finder.castView(view, R.id.tv_indications, "field 'tvIndications'");
        view = finder.findRequiredView(source, R.id.tv_dosingrouteinfo, "field 'tvDosingrouteinfo'");
        target.tvDosingrouteinfo = finder.castView(view, R.id.tv_dosingrouteinfo, "field 'tvDosingrouteinfo'");
        view = finder.findRequiredView(source, R.id.tv_contraindication, "field 'tvContraindication'");
        target.tvContraindication = finder.castView(view, R.id.tv_contraindication, "field 'tvContraindication'");
        view = finder.findRequiredView(source, R.id.tv_medattention, "field 'tvMedattention'");
        target.tvMedattention = finder.castView(view, R.id.tv_medattention, "field 'tvMedattention'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.tv_medpackprice, "field 'tvMedpackprice'");
        target.tvMedpackprice = finder.castView(view, R.id.tv_medpackprice, "field 'tvMedpackprice'");
        view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
        target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
        view = finder.findRequiredView(source, R.id.iv_sale_off, "field 'ivSaleOff'");
        target.ivSaleOff = finder.castView(view, R.id.iv_sale_off, "field 'ivSaleOff'");
        view = finder.findRequiredView(source, R.id.ll_wrap_join, "field 'llWrapJoin'");
        target.llWrapJoin = finder.castView(view, R.id.ll_wrap_join, "field 'llWrapJoin'");
        view = finder.findRequiredView(source, R.id.ll_shopcart_saleoff, "field 'llShopcartSaleoff'");
        target.llShopcartSaleoff = finder.castView(view, R.id.ll_shopcart_saleoff, "field 'llShopcartSaleoff'");
        view = finder.findRequiredView(source, R.id.ll_wrap_saleoff, "field 'llWrapSaleoff'");
        target.llWrapSaleoff = finder.castView(view, R.id.ll_wrap_saleoff, "field 'llWrapSaleoff'");
        view = finder.findRequiredView(source, R.id.iv_tab_cart_saleoff, "field 'ivTabCartSaleOff'");
        target.ivTabCartSaleOff = finder.castView(view, R.id.iv_tab_cart_saleoff, "field 'ivTabCartSaleOff'");
        // ibtn_left, tv_add_cart and tv_pay_now are looked up only to get a listener; no field
        // keeps them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_cart, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_now, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the fields only. The listeners set in bind stay on their views, and each anonymous
     * listener still holds the target it captured.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ibtnRight = null;
        target.tvMedName = null;
        target.tvSpecification = null;
        target.tvFrom = null;
        target.tvPrice = null;
        target.llShopcart = null;
        target.mIvTabCart = null;
        target.sll = null;
        target.tvIndications = null;
        target.tvDosingrouteinfo = null;
        target.tvContraindication = null;
        target.tvMedattention = null;
        target.tvHint = null;
        target.tvMedpackprice = null;
        target.ivType = null;
        target.ivSaleOff = null;
        target.llWrapJoin = null;
        target.llShopcartSaleoff = null;
        target.llWrapSaleoff = null;
        target.ivTabCartSaleOff = null;
    }
}

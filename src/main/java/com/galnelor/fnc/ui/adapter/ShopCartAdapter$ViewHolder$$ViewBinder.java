/*
 * Attaches the eight views of a ShopCartAdapter.ViewHolder by id and clears them again. bind looks
 * up each id with findRequiredView, which fails with the given field description if the layout
 * lacks that id. castView then converts the view to the field's declared type, e.g.
 * R.id.view_amount into an AmountView for viewAmount. unbind sets every one of those fields to
 * null, so the holder stops referencing the views. The ids and fields here must stay in step with
 * the @Bind annotations on ViewHolder.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.AmountView;

public class ShopCartAdapter$ViewHolder$$ViewBinder<T extends ShopCartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, holding the found view until it is cast into its
        // target field.
        View view;
        view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
        target.cb = finder.castView(view, R.id.cb, "field 'cb'");
        view = finder.findRequiredView(source, R.id.tv_med_name, "field 'tvMedName'");
        target.tvMedName = finder.castView(view, R.id.tv_med_name, "field 'tvMedName'");
        view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
        target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
        target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid'");
        target.ivInvalid = finder.castView(view, R.id.iv_invalid, "field 'ivInvalid'");
        view = finder.findRequiredView(source, R.id.view_amount, "field 'viewAmount'");
        target.viewAmount = finder.castView(view, R.id.view_amount, "field 'viewAmount'");
        view = finder.findRequiredView(source, R.id.iv_sale_off, "field 'ivSaleOff'");
        target.ivSaleOff = finder.castView(view, R.id.iv_sale_off, "field 'ivSaleOff'");
    }

    @Override public void unbind(T target) {
        // All eight fields bound above are cleared, in the same order as bind.
        target.cb = null;
        target.tvMedName = null;
        target.tvSpecification = null;
        target.tvFrom = null;
        target.tvPrice = null;
        target.ivInvalid = null;
        target.viewAmount = null;
        target.ivSaleOff = null;
    }
}

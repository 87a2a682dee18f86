/*
 * Binds ComActivityWebViewActivity's back button, title, cart area, toolbar and content container
 * by id. Clicks on the back button and the cart area go through debouncing listeners to the
 * activity's onClick, and unbind nulls all five fields.
 */
package com.galnelor.fnc.ui.webview;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;

public class ComActivityWebViewActivity$$ViewBinder<T extends ComActivityWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
        target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'");
        // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a fast
        // double tap on the back button calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The cart area gets the same debounced route into onClick; a listener set on this view
        // afterwards replaces it, because a view keeps only one click listener.
        view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
        target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.sll, "field 'sll'");
        target.sll = finder.castView(view, R.id.sll, "field 'sll'");
    }

    /**
     * Clearing the fields after unbinding keeps the activity from referencing the detached views.
     */
    @Override
    public void unbind(T target) {
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.llCart = null;
        target.toolbar = null;
        target.sll = null;
    }
}

/*
 * Connects the cellTv field of DoctorScheduleCellAdapter.ViewHolder to its view for ButterKnife.
 * bind looks up the view with id cell_tv, fails with the field description if it is missing, and
 * casts it into the field; unbind sets the field back to null.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class DoctorScheduleCellAdapter$ViewHolder$$ViewBinder<T extends DoctorScheduleCellAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cell_tv, "field 'cellTv'");
        target.cellTv = finder.castView(view, R.id.cell_tv, "field 'cellTv'");
    }

    @Override
    public void unbind(T target) {
        target.cellTv = null;
    }
}

/*
 * Binds SearchResultActivity's title bar and results list by view id when bound, and clears both
 * fields when unbound so the activity no longer holds those views.
 */
package com.galnelor.fnc.ui.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView uses the description string in its error when the id is absent, so a
        // layout lacking either view fails at bind time.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.search_reslut_rv, "field 'searchReslutRv'");
        target.searchReslutRv = finder.castView(view, R.id.search_reslut_rv, "field 'searchReslutRv'");
    }

    @Override
    public void unbind(T target) {
        target.titleLayout = null;
        target.searchReslutRv = null;
    }
}

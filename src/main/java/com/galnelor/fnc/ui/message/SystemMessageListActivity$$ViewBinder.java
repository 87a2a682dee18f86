/*
 * Copies the system message screen's title bar, list and swipe container from a view source into
 * the activity's fields through findRequiredView and castView, and clears them again in unbind.
 * The list is looked up under swipe_target, the same id the consult screen's binder uses, and all
 * three fields are null after unbind.
 */
package com.galnelor.fnc.ui.message;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class SystemMessageListActivity$$ViewBinder<T extends SystemMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'sysMessageRv'");
    target.sysMessageRv = finder.castView(view, R.id.swipe_target, "field 'sysMessageRv'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.sysMessageRv = null;
    target.swipeToLoadLayout = null;
  }
}

/*
 * Finds the swipe layout, its target list and the title bar in the layout source, stores them in
 * the three fields of ConsultRecordListActivity, and sets all three back to null on unbind. A
 * missing id makes the Finder fail and name the quoted field.
 */
package com.galnelor.fnc.ui.my;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class ConsultRecordListActivity$$ViewBinder<T extends ConsultRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'consultRecyclerView'");
    target.consultRecyclerView = finder.castView(view, R.id.swipe_target, "field 'consultRecyclerView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind(T target) {
    // The activity's delayed load-more runnable checks swipeToLoadLayout for null, which covers
    // the state this method leaves.
    target.swipeToLoadLayout = null;
    target.consultRecyclerView = null;
    target.titleLayout = null;
  }
}

/*
 * Looks up the single text view of a SearchDataAdapter.ViewHolder by id and clears it on unbind. A
 * second unbind throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class SearchDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDataAdapter.ViewHolder target;

  public SearchDataAdapter$ViewHolder_ViewBinding(SearchDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}

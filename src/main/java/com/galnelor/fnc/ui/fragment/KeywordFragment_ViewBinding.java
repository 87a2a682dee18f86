/*
 * Looks up the four views a KeywordFragment needs from its inflated layout and assigns them to its
 * package-visible fields. It fails with the given field description if an id is missing or a view
 * has the wrong type. Unbind nulls those fields and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;

public class KeywordFragment_ViewBinding implements Unbinder {
  private KeywordFragment target;

  public KeywordFragment_ViewBinding(KeywordFragment target, View source) {
    this.target = target;

    target.mRvKeywordArticle = Utils.findRequiredViewAsType(source, R.id.rv_keyword_article, "field 'mRvKeywordArticle'", RecyclerView.class);
    target.mRvKeywordDoctor = Utils.findRequiredViewAsType(source, R.id.rv_keyword_doctor, "field 'mRvKeywordDoctor'", RecyclerView.class);
    // The divider field is typed as plain View, so it is fetched without a type cast.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
  }

  @Override
  public void unbind() {
    KeywordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvKeywordArticle = null;
    target.mRvKeywordDoctor = null;
    target.mViewDivider = null;
    target.mSll = null;
  }
}

/*
 * Connects a KeywordArticleAdapter.ViewHolder to the four views of one keyword article row. The
 * constructor finds each view by id inside the row view and stores it in the holder. unbind sets
 * those fields back to null and can succeed only once for each binding.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class KeywordArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeywordArticleAdapter.ViewHolder target;

  public KeywordArticleAdapter$ViewHolder_ViewBinding(KeywordArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the row, or the view has another type, this call throws with the
    // quoted field name in its message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
  }

  @Override
  public void unbind() {
    KeywordArticleAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvDetail = null;
    target.mTvReadNum = null;
  }
}

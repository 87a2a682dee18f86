/*
 * Connects an ArticleTagAdapter.ViewHolder to its row by looking up the tag name text, the badge
 * image and the clickable content container, and unbind drops those references again.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ArticleTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleTagAdapter.ViewHolder target;

  public ArticleTagAdapter$ViewHolder_ViewBinding(ArticleTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleTagAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target. The fields are nulled
    // so the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
    target.ivTag = null;
    target.llContent = null;
  }
}

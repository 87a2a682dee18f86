/*
 * Binds the six view fields of a MedRecommendDataAdapter row holder to their ids in the row view
 * and nulls them again on unbind. The six are the cover image, title, date, read count, author and
 * the RelativeLayout container.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MedRecommendDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedRecommendDataAdapter.ViewHolder target;

  public MedRecommendDataAdapter$ViewHolder_ViewBinding(MedRecommendDataAdapter.ViewHolder target,
      View view) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MedRecommendDataAdapter.ViewHolder target = this.target;
    // unbind works only once: the target reference is cleared before the fields, so a second call
    // finds null and throws instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvRead = null;
    target.tvAuthor = null;
    target.rlContent = null;
  }
}

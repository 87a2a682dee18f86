/*
 * Binds the holder's tvContent field to the tv_content TextView of a row view and nulls it again
 * on unbind, following the ButterKnife Unbinder contract: construct with the holder and its root
 * view, then call unbind at most once, since a second call throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MedDetailRecommendDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedDetailRecommendDataAdapter.ViewHolder target;

  public MedDetailRecommendDataAdapter$ViewHolder_ViewBinding(
      MedDetailRecommendDataAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MedDetailRecommendDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

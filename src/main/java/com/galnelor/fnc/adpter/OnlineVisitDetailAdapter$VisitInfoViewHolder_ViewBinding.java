/*
 * Resolves the visit-info header's time, title, patient, disease and image-list views under the
 * row root into a VisitInfoViewHolder. unbind drops the holder reference and then nulls those five
 * fields, and the constructor is meant for the UI thread.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OnlineVisitDetailAdapter$VisitInfoViewHolder_ViewBinding implements Unbinder {
  private OnlineVisitDetailAdapter.VisitInfoViewHolder target;

  @UiThread
  public OnlineVisitDetailAdapter$VisitInfoViewHolder_ViewBinding(
      OnlineVisitDetailAdapter.VisitInfoViewHolder target, View source) {
    this.target = target;

    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
    target.mTvVisitInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_visit_info_title, "field 'mTvVisitInfoTitle'", TextView.class);
    target.mTvVisitInfoPatient = Utils.findRequiredViewAsType(source, R.id.tv_visit_info_patient, "field 'mTvVisitInfoPatient'", TextView.class);
    target.mTvVisitInfoDisease = Utils.findRequiredViewAsType(source, R.id.tv_visit_info_disease, "field 'mTvVisitInfoDisease'", TextView.class);
    // The image strip is looked up as a RecyclerView, so the layout's rv_visit_info_img must be a
    // RecyclerView or a subclass, or the lookup throws.
    target.mRvVisitInfoImg = Utils.findRequiredViewAsType(source, R.id.rv_visit_info_img, "field 'mRvVisitInfoImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineVisitDetailAdapter.VisitInfoViewHolder target = this.target;
    // Calling unbind on an already cleared binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateTime = null;
    target.mTvVisitInfoTitle = null;
    target.mTvVisitInfoPatient = null;
    target.mTvVisitInfoDisease = null;
    target.mRvVisitInfoImg = null;
  }
}

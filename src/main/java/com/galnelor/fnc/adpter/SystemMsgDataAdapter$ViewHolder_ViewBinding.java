/*
 * Connects a SystemMsgDataAdapter.ViewHolder to the five views of one inflated message row by id.
 * unbind later nulls those five fields and the stored holder. Each instance may be unbound only
 * once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class SystemMsgDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMsgDataAdapter.ViewHolder target;

  /**
   * A missing id or a view of the wrong type makes the lookup fail with an error that names the
   * field, so the row layout must provide all five.
   */
  @UiThread
  public SystemMsgDataAdapter$ViewHolder_ViewBinding(SystemMsgDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivArrowRr = Utils.findRequiredViewAsType(source, R.id.iv_arrow_rr, "field 'ivArrowRr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgDataAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ivArrowRr = null;
  }
}

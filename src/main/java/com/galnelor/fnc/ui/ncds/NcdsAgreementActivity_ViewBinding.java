/*
 * Binds NcdsAgreementActivity's four clickable views. The constructor looks up each view by id
 * under the source view, casts it into the activity's field and keeps its own reference. It then
 * attaches a click listener that forwards to the activity's onClick between NBS enter and exit
 * calls. unbind reverses all of this by clearing the activity's fields and removing every
 * listener, and a binding can be unbound only once.
 */
package com.galnelor.fnc.ui.ncds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NcdsAgreementActivity_ViewBinding implements Unbinder {
  private NcdsAgreementActivity target;

  /**
   * These four references hold the views so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View view2131296633;

  private View view2131296376;

  private View view2131297216;

  private View view2131297217;

  public NcdsAgreementActivity_ViewBinding(NcdsAgreementActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NcdsAgreementActivity_ViewBinding(final NcdsAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and castView throws if the view is not an
    // ImageView; the description string names the field in the error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296633 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one quick double tap on join does
    // not start the upload screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_xy, "field 'tvAgreeXy' and method 'onClick'");
    target.tvAgreeXy = Utils.castView(view, R.id.tv_agree_xy, "field 'tvAgreeXy'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    NcdsAgreementActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnJoin = null;
    target.tvAgree = null;
    target.tvAgreeXy = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer point back to it.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
  }
}

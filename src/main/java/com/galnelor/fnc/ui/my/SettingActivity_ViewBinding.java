/*
 * Connects SettingActivity's layout to its @BindView fields and routes twelve clickable views to
 * its onClick(View). The constructor looks up each view by id inside the source view. Four views
 * are only assigned to fields, three are both fields and click targets, and nine are click targets
 * only, kept here solely so unbind() can later remove their listeners. unbind() may run once: it
 * clears the activity's seven bound fields and then detaches and drops all twelve listeners.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null state is what makes a second unbind() throw.
   */
  private SettingActivity target;

  /**
   * Each click target has one View field here, which keeps the view reachable for listener removal
   * even when the activity has no field for that id.
   */
  private View rlUserDeleteView;

  private View tvAppPermissionView;

  private View tvSdkPermissionView;

  private View ibtnLeftView;

  private View rlCacheView;

  private View rlVersionView;

  private View tvModifyPwdView;

  private View tvAboutView;

  private View btnExitView;

  private View tvComplainView;

  private View tvUserAgreementView;

  private View tvPrivateAgreementView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions are used only in the error message when an id is missing or the view
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Casting to Switch means the sc_personalise_recommend view must be a Switch or a subclass of
    // it.
    target.scPersonaliseRecommend = Utils.findRequiredViewAsType(source, R.id.sc_personalise_recommend, "field 'scPersonaliseRecommend'", Switch.class);
    // The view is found once, then cast into the activity field and also kept for listener
    // removal, so both uses share the same view.
    view = Utils.findRequiredView(source, R.id.rl_user_delete, "field 'rlUserDelete' and method 'onClick'");
    target.rlUserDelete = Utils.castView(view, R.id.rl_user_delete, "field 'rlUserDelete'", RelativeLayout.class);
    rlUserDeleteView = view;
    // Every listener here has the same shape: a debouncing wrapper that drops rapid repeat taps,
    // NBS enter/exit calls, and a call to the activity's single onClick, which then branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_permission, "field 'tvAppPermission' and method 'onClick'");
    target.tvAppPermission = Utils.castView(view, R.id.tv_app_permission, "field 'tvAppPermission'", TextView.class);
    tvAppPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sdk_permission, "field 'tvSdkPermission' and method 'onClick'");
    target.tvSdkPermission = Utils.castView(view, R.id.tv_sdk_permission, "field 'tvSdkPermission'", TextView.class);
    tvSdkPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // From here on only click handlers are attached; SettingActivity declares no field for these
    // ids.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onClick'");
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'onClick'");
    tvModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The exit button is bound like the others; the logged-in check happens inside
    // SettingActivity.onClick.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "method 'onClick'");
    tvComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_agreement, "method 'onClick'");
    tvPrivateAgreementView = view;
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
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind() throws IllegalStateException here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first so the activity no longer holds these views after
    // unbinding.
    target.tvTitle = null;
    target.tvCacheSize = null;
    target.tvVersion = null;
    target.scPersonaliseRecommend = null;
    target.rlUserDelete = null;
    target.tvAppPermission = null;
    target.tvSdkPermission = null;

    // Each listener is detached before its reference is dropped, so afterwards none of these views
    // calls back into the activity.
    rlUserDeleteView.setOnClickListener(null);
    rlUserDeleteView = null;
    tvAppPermissionView.setOnClickListener(null);
    tvAppPermissionView = null;
    tvSdkPermissionView.setOnClickListener(null);
    tvSdkPermissionView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    tvModifyPwdView.setOnClickListener(null);
    tvModifyPwdView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    tvComplainView.setOnClickListener(null);
    tvComplainView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivateAgreementView.setOnClickListener(null);
    tvPrivateAgreementView = null;
  }
}

/*
 * Binds MrListActivity's annotated fields to views found under a root view, which is the
 * activity's decor view by default, and routes clicks on the left, right, search and upload
 * buttons to its onViewClicked. Each of those four views gets a debouncing listener that brackets
 * the call with click-tracing enter and exit calls. The view is kept in a field so unbind can
 * detach its listener. unbind clears every bound field and listener and may run only once.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MrListActivity_ViewBinding implements Unbinder {
  private MrListActivity target;

  private View ibtnLeftClickView;

  private View ibtnRightClickView;

  private View ivSearchClickView;

  private View btnUploadClickView;

  public MrListActivity_ViewBinding(MrListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MrListActivity_ViewBinding(final MrListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onViewClicked'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    ibtnLeftClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Enter and exit bracket the handler so the click tracing covers the whole onViewClicked
        // call.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'mIbtnRight' and method 'onViewClicked'");
    target.mIbtnRight = Utils.castView(view, R.id.ibtn_right, "field 'mIbtnRight'", ImageButton.class);
    ibtnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLrcMrList = Utils.findRequiredViewAsType(source, R.id.lrc_mr_list, "field 'mLrcMrList'", LuRecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
    target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
    btnUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
  }

  @Override
  public void unbind() {
    MrListActivity target = this.target;
    // target doubles as a bound flag: null means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnLeft = null;
    target.mTvTitle = null;
    target.mIbtnRight = null;
    target.mRlTitle = null;
    target.mToolbar = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mLrcMrList = null;
    target.mSrl = null;
    target.mBtnUpload = null;
    target.mSll = null;

    // Removing the listeners drops their references to the activity, which each one reaches
    // through target.
    ibtnLeftClickView.setOnClickListener(null);
    ibtnLeftClickView = null;
    ibtnRightClickView.setOnClickListener(null);
    ibtnRightClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    btnUploadClickView.setOnClickListener(null);
    btnUploadClickView = null;
  }
}

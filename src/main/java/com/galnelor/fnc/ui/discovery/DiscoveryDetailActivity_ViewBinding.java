/*
 * Connects a DiscoveryDetailActivity to the views of its layout. The constructor looks up each
 * view by resource id under a root view, stores the typed reference in the activity's field, and
 * attaches debounced click listeners. These listeners send taps on eight views to the activity's
 * single onClick(View) method, with NBS enter and exit calls around each one. The eight clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind nulls both the activity's view fields and these listeners, and a second call throws
 * IllegalStateException.
 */
package com.galnelor.fnc.ui.discovery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.MyNestedScrollView;
import com.galnelor.fnc.widget.NoScrollWebView;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DiscoveryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private DiscoveryDetailActivity target;

  /**
   * References to every view that received a click listener, kept so unbind can clear those
   * listeners. ll_like, ll_collect and ll_share exist only here, because the activity has no field
   * for them.
   */
  private View ibtnLeftView;
  private View ibtnRightView;
  private View ivAvatarView;
  private View rlAuthorView;
  private View tvTitleFocusView;
  private View llLikeView;
  private View llCollectView;
  private View llShareView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * window. The activity's content view must already be set before this is called.
   */
  public DiscoveryDetailActivity_ViewBinding(DiscoveryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. findRequiredView throws when an id is missing, and
   * castView throws when the view has another type; in both cases the description string names the
   * field or method. Binding therefore stops at the first problem.
   */
  public DiscoveryDetailActivity_ViewBinding(final DiscoveryDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // Each listener passes the clicked view itself to target.onClick, so the activity tells the
    // views apart by the view's id. DebouncingOnClickListener suppresses further clicks until it
    // re-enables itself, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the activity's handler, so the instrumentation records
        // the click around the activity's own work.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHosname = Utils.findRequiredViewAsType(source, R.id.tv_hosname, "field 'tvHosname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_author, "field 'rlAuthor' and method 'onClick'");
    target.rlAuthor = Utils.castView(view, R.id.rl_author, "field 'rlAuthor'", RelativeLayout.class);
    rlAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.nswv = Utils.findRequiredViewAsType(source, R.id.nswv, "field 'nswv'", NoScrollWebView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MyNestedScrollView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    // tv_title_focus shares the same onClick(View) as the toolbar buttons, the avatar and the
    // author area.
    view = Utils.findRequiredView(source, R.id.tv_title_focus, "field 'tvTitleFocus' and method 'onClick'");
    target.tvTitleFocus = Utils.castView(view, R.id.tv_title_focus, "field 'tvTitleFocus'", TextView.class);
    tvTitleFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    // These three rows only need a click listener. The view is kept here for unbind but is not
    // assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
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
    // Copying to a local and clearing this.target first makes a second unbind throw instead of
    // touching the views again.
    DiscoveryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so any use of these fields after unbind sees
    // null.
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.ivCover = null;
    target.tvContentTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvHosname = null;
    target.rlAuthor = null;
    target.nswv = null;
    target.llRecommend = null;
    target.rvRecommend = null;
    target.nsv = null;
    target.tvLike = null;
    target.tvCollect = null;
    target.tvLeftTitle = null;
    target.tvTitleFocus = null;
    target.mSll = null;

    // Removing the listeners breaks the path from each view back to the activity through the
    // target captured by the anonymous listeners.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlAuthorView.setOnClickListener(null);
    rlAuthorView = null;
    tvTitleFocusView.setOnClickListener(null);
    tvTitleFocusView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}

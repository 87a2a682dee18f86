/*
 * Binds the activity's tab content frame and FragmentTabHost from the window's decor view into its
 * fields. Both views are required, so a layout without either one fails at construction. unbind
 * clears both fields once and throws if it is called again.
 */
package com.galnelor.fnc.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabContent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'mTabContent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of nulling the fields a
    // second time.
    this.target = null;

    target.mTabContent = null;
    target.mTabHost = null;
  }
}

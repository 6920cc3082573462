/*
 * Binds ManagerDataActivity's toolbar, pager, tab strip and spacer fields to their layout views,
 * and clears them again on unbind.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;

public class ManagerDataActivity_ViewBinding implements Unbinder {
  private ManagerDataActivity target;

  @UiThread
  public ManagerDataActivity_ViewBinding(ManagerDataActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDataActivity_ViewBinding(ManagerDataActivity target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The field tab_layout is bound to the id R.id.tab, so renaming either side means changing
    // this lookup too.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_layout'", XTabLayout.class);
    // Looked up as a plain View, with no type check.
    target.rc_frame = Utils.findRequiredView(source, R.id.rc_frame, "field 'rc_frame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDataActivity target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.view_pager = null;
    target.tab_layout = null;
    target.rc_frame = null;
  }
}

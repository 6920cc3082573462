/*
 * Fills SaleBillActivity's toolbar, date label, tab strip and pager fields from views under a
 * source view, and nulls them on unbind. initViews uses tvDate, tabLayout and viewPager, so the
 * binding must happen before it runs.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;

/**
 * Binds the toolbar, date, tabs and pager of SaleBillActivity.
 */
public class SaleBillActivity_ViewBinding implements Unbinder {
  private SaleBillActivity target;

  @UiThread
  public SaleBillActivity_ViewBinding(SaleBillActivity target) {
    // Uses the window decor view as the root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleBillActivity_ViewBinding(SaleBillActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The id is tab while the field is tabLayout; the quoted name in any error is the field name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleBillActivity target = this.target;
    // Target is cleared before the fields, so only the first unbind succeeds and later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvDate = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

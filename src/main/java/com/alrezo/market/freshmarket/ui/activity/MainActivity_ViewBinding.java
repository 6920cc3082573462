/*
 * Fills MainActivity's tab label fields and icon row field from the views under a source view, and
 * nulls them again on unbind. MainActivity's tab switching reads these fields, so they must be
 * bound before initViews runs.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

/**
 * Binds the icon row and the four tab labels of MainActivity; unbind clears them once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the default search root, so the layout must be inflated before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type.
    target.ll_mine_bar = Utils.findRequiredViewAsType(source, R.id.ll_mine_bar, "field 'll_mine_bar'", LinearLayout.class);
    target.tv_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
    target.tv_tab_category = Utils.findRequiredViewAsType(source, R.id.tv_tab_category, "field 'tv_tab_category'", TextView.class);
    target.tv_tab_car = Utils.findRequiredViewAsType(source, R.id.tv_tab_car, "field 'tv_tab_car'", TextView.class);
    target.tv_tab_mine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tv_tab_mine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws here rather than touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_mine_bar = null;
    target.tv_tab_home = null;
    target.tv_tab_category = null;
    target.tv_tab_car = null;
    target.tv_tab_mine = null;
  }
}

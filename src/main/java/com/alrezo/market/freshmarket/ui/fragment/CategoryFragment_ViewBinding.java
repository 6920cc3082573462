/*
 * Sets view_pager and tab_layout on the fragment when bound and clears both on unbind, which
 * BaseFragment runs from onDestroyView.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;

/**
 * Binds the pager and tab strip of CategoryFragment from its root view.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type throws, so after binding neither
    // field is null.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_layout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tab_layout = null;
  }
}

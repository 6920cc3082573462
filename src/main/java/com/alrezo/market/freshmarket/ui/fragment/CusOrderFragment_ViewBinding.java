/*
 * Binds recycler_view and rl_no on a CusOrderFragment from the inflated root and clears them on
 * unbind.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;

public class CusOrderFragment_ViewBinding implements Unbinder {
  private CusOrderFragment target;

  @UiThread
  public CusOrderFragment_ViewBinding(CusOrderFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id throws, and recycler_view also throws if the view is not an
    // XRecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
    target.rl_no = Utils.findRequiredView(source, R.id.rl_no, "field 'rl_no'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CusOrderFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.rl_no = null;
  }
}

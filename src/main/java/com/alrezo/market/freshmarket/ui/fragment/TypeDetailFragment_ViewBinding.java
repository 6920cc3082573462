/*
 * Butter Knife binding for TypeDetailFragment. The constructor finds R.id.recycler_view in the
 * source view and stores it in the fragment's field, and unbind clears that field again.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;

public class TypeDetailFragment_ViewBinding implements Unbinder {
  private TypeDetailFragment target;

  @UiThread
  public TypeDetailFragment_ViewBinding(TypeDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an XRecyclerView, naming the quoted field in
    // the message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeDetailFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}

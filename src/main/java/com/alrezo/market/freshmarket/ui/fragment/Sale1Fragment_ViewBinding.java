/*
 * Sets recyclerView on a Sale1Fragment when constructed and nulls it on unbind, so the fragment
 * keeps no view reference once unbound.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

/**
 * Binds the list of Sale1Fragment from its inflated layout.
 */
public class Sale1Fragment_ViewBinding implements Unbinder {
  private Sale1Fragment target;

  @UiThread
  public Sale1Fragment_ViewBinding(Sale1Fragment target, View source) {
    this.target = target;

    // Throws if R.id.recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sale1Fragment target = this.target;
    // Only the first unbind succeeds; target is null after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

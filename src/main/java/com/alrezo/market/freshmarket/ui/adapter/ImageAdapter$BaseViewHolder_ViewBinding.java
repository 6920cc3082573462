/*
 * Wires the single iv_goods field of ImageAdapter.BaseViewHolder to its ImageView in an inflated
 * row, and nulls it on unbind. A second unbind throws because the stored holder is already
 * cleared.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class ImageAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.BaseViewHolder target;

  @UiThread
  public ImageAdapter$BaseViewHolder_ViewBinding(ImageAdapter.BaseViewHolder target, View source) {
    this.target = target;

    // Fails immediately if the row has no iv_goods view or that view is not an ImageView.
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods = null;
  }
}

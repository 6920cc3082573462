/*
 * Wires the iv_goods field of ImageOrderAdapter.BaseViewHolder to its ImageView in a row, and
 * clears it on unbind. A repeated unbind throws because the stored holder has already been set to
 * null.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class ImageOrderAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ImageOrderAdapter.BaseViewHolder target;

  @UiThread
  public ImageOrderAdapter$BaseViewHolder_ViewBinding(ImageOrderAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // Construction throws if iv_goods is missing from the row or is not an ImageView.
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageOrderAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods = null;
  }
}

/*
 * Binds the ImageView with id iv_goods in a row view to the iv_goods field of a
 * BigImageAdapter.BaseViewHolder, and clears that field again on unbind.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class BigImageAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BigImageAdapter.BaseViewHolder target;

  @UiThread
  public BigImageAdapter$BaseViewHolder_ViewBinding(BigImageAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the row has no iv_goods view or it is not an
    // ImageView, so the layout and this id must stay in step.
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageAdapter.BaseViewHolder target = this.target;
    // Because target is nulled below, a second unbind fails here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods = null;
  }
}

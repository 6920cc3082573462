/*
 * Connects each view field of HomeCenterGoodsAdapter.ViewHolder to its view inside one inflated
 * row, and releases those fields again on unbind. The constructor looks up seven ids under the
 * source view, and a missing or wrongly typed view makes that lookup throw an exception that
 * quotes the field description. unbind clears the stored holder first and then nulls the fields it
 * set, so a second call throws.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class HomeCenterGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get written. It is set to null on unbind, and that null is how a
   * repeated unbind is detected.
   */
  private HomeCenterGoodsAdapter.ViewHolder target;

  @UiThread
  public HomeCenterGoodsAdapter$ViewHolder_ViewBinding(HomeCenterGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or construction fails here before the
    // remaining fields are set.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivIsNew = Utils.findRequiredViewAsType(source, R.id.iv_is_new, "field 'ivIsNew'", ImageView.class);
    target.tvIsHas = Utils.findRequiredViewAsType(source, R.id.tv_is_has, "field 'tvIsHas'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCenterGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is no longer kept reachable
    // through this object.
    this.target = null;

    target.card_view = null;
    target.ivImage = null;
    target.ivIsNew = null;
    target.tvIsHas = null;
    target.tvGoodsPrice = null;
    target.ivAdd = null;
    target.tvGoodsName = null;
  }
}

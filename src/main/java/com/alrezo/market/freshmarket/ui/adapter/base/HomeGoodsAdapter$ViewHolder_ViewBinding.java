/*
 * Wires each view field of a HomeGoodsAdapter.ViewHolder to its child view inside an inflated item
 * layout, and clears those fields again. The constructor looks up all eleven fields by resource id
 * under the given source view. unbind nulls the same eleven fields. The two must run in that
 * order: the binding holds the holder only until unbind runs.
 */
package com.alrezo.market.freshmarket.ui.adapter.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class HomeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private HomeGoodsAdapter.ViewHolder target;

  @UiThread
  public HomeGoodsAdapter$ViewHolder_ViewBinding(HomeGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDisc = Utils.findRequiredViewAsType(source, R.id.tv_goods_disc, "field 'tvGoodsDisc'", TextView.class);
    target.tvGoodsLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_label, "field 'tvGoodsLabel'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvIsHas = Utils.findRequiredViewAsType(source, R.id.tv_is_has, "field 'tvIsHas'", TextView.class);
    target.ivIsNew = Utils.findRequiredViewAsType(source, R.id.iv_is_new, "field 'ivIsNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer references the holder.
    this.target = null;

    target.ivGoodsImage = null;
    target.card_view = null;
    target.iv_add = null;
    target.tvSale = null;
    target.tvGoodsName = null;
    target.tvGoodsDisc = null;
    target.tvGoodsLabel = null;
    target.tvDiscountPrice = null;
    target.tvGoodsPrice = null;
    target.tvIsHas = null;
    target.ivIsNew = null;
  }
}

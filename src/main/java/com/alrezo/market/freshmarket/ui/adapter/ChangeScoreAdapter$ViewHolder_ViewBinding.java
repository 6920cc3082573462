/*
 * Connects eight views of a row to the matching fields of ChangeScoreAdapter.ViewHolder and
 * releases them again. The constructor looks up each id in the row and casts it to the field's
 * type. unbind nulls the same fields so the holder stops referring to the views. Binding must come
 * before unbind, and unbind works only once per binding.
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

public class ChangeScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeScoreAdapter.ViewHolder target;

  @UiThread
  public ChangeScoreAdapter$ViewHolder_ViewBinding(ChangeScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so every field
    // listed here needs a matching view in the row layout; the first missing one stops the
    // binding.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDisc = Utils.findRequiredViewAsType(source, R.id.tv_goods_disc, "field 'tvGoodsDisc'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvIsHas = Utils.findRequiredViewAsType(source, R.id.tv_is_has, "field 'tvIsHas'", TextView.class);
    target.ivIsNew = Utils.findRequiredViewAsType(source, R.id.iv_is_new, "field 'ivIsNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeScoreAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.card_view = null;
    target.tvSale = null;
    target.tvGoodsName = null;
    target.tvGoodsDisc = null;
    target.tvDiscountPrice = null;
    target.tvIsHas = null;
    target.ivIsNew = null;
  }
}

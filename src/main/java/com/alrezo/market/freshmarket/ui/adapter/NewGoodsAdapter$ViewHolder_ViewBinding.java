/*
 * Fills each view field of a NewGoodsAdapter row holder from the row's layout and clears them
 * again on unbind, through ButterKnife's Unbinder contract. The constructor looks up every field
 * by resource id and expected type. unbind may run only once after that.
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

public class NewGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind. Null afterwards is what marks the bindings as
   * cleared.
   */
  private NewGoodsAdapter.ViewHolder target;

  @UiThread
  public NewGoodsAdapter$ViewHolder_ViewBinding(NewGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife fails with an error that names the quoted field if an id is missing from source
    // or its view has another type. So the row layout must contain all seven ids.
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
    NewGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching the fields makes a second unbind fail at the check above
    // instead of running again.
    this.target = null;

    // The holder's own fields are nulled so it no longer keeps the row's views reachable.
    target.card_view = null;
    target.ivImage = null;
    target.ivIsNew = null;
    target.tvIsHas = null;
    target.tvGoodsPrice = null;
    target.ivAdd = null;
    target.tvGoodsName = null;
  }
}

/*
 * Fills each view field of an OrderCommentAdapter row holder from the row's layout and clears them
 * on unbind, through ButterKnife's Unbinder contract. The constructor must run first; unbind may
 * then run once.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderCommentAdapter.ViewHolder target;

  @UiThread
  public OrderCommentAdapter$ViewHolder_ViewBinding(OrderCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is absent from source or the view
    // has another type. That includes the MaterialRatingBar and the nested RecyclerView.
    target.ivWareImg = Utils.findRequiredViewAsType(source, R.id.iv_ware_img, "field 'ivWareImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", MaterialRatingBar.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call stop at the check above.
    this.target = null;

    // The holder's fields are nulled so the holder no longer keeps the row's views reachable.
    target.ivWareImg = null;
    target.tvGoodsName = null;
    target.rating = null;
    target.tvStarNum = null;
    target.etComment = null;
    target.recyclerView = null;
  }
}

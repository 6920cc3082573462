/*
 * Fills the nine view fields of CusOrderDetailActivity by looking up each id under a source view,
 * and nulls them again on unbind. The single-argument constructor takes the decor view as source,
 * so it must run after the content view is set. unbind is allowed once.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class CusOrderDetailActivity_ViewBinding implements Unbinder {
  private CusOrderDetailActivity target;

  @UiThread
  public CusOrderDetailActivity_ViewBinding(CusOrderDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusOrderDetailActivity_ViewBinding(CusOrderDetailActivity target, View source) {
    this.target = target;

    // Lookups fail fast: an absent id or a mismatched class throws with the quoted field text in
    // the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusOrderDetailActivity target = this.target;
    // Detects a second call: the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object lives on.
    target.toolBar = null;
    target.tvOrderState = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvAddress = null;
    target.tvRealMoney = null;
    target.recyclerView = null;
  }
}

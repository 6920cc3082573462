/*
 * Uses ButterKnife to find the back icon, search field, search icon, list and empty placeholder by
 * id and assign them to SearchCusOrderActivity's fields. unbind nulls the same five fields and may
 * run only once.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;

public class SearchCusOrderActivity_ViewBinding implements Unbinder {
  private SearchCusOrderActivity target;

  @UiThread
  public SearchCusOrderActivity_ViewBinding(SearchCusOrderActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCusOrderActivity_ViewBinding(SearchCusOrderActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view class does not match.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_image_right = Utils.findRequiredViewAsType(source, R.id.iv_image_right, "field 'iv_image_right'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
    // rl_no is looked up without a type check because the field is a plain View.
    target.rl_no = Utils.findRequiredView(source, R.id.rl_no, "field 'rl_no'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCusOrderActivity target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the activity no longer refers to them.
    target.iv_back = null;
    target.et_search = null;
    target.iv_image_right = null;
    target.recycler_view = null;
    target.rl_no = null;
  }
}

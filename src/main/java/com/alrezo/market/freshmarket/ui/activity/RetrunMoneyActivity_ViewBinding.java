/*
 * Assigns RetrunMoneyActivity's toolbar and list fields from views under a source view, and nulls
 * them on unbind. After the first successful unbind, a second call throws.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;

public class RetrunMoneyActivity_ViewBinding implements Unbinder {
  private RetrunMoneyActivity target;

  @UiThread
  public RetrunMoneyActivity_ViewBinding(RetrunMoneyActivity target) {
    // The window decor view is the root of the lookup, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrunMoneyActivity_ViewBinding(RetrunMoneyActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class raises an exception naming the quoted field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrunMoneyActivity target = this.target;
    // Target is nulled before the fields are cleared, which is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
  }
}

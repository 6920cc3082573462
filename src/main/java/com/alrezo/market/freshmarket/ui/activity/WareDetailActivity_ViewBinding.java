/*
 * Binds sixteen views of a WareDetailActivity by id: four action texts, the XRecyclerView list,
 * the rc_frame view, four section texts with four line views, the back icon and the top bar.
 * unbind nulls all sixteen fields and refuses to run a second time. The one-argument constructor
 * searches the whole window, and the two-argument one searches a given root.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;

/**
 * Binds the bottom bar, list, top bar and section tabs of WareDetailActivity. Here tool_bar is a
 * LinearLayout, not a Toolbar.
 */
public class WareDetailActivity_ViewBinding implements Unbinder {
  private WareDetailActivity target;

  @UiThread
  public WareDetailActivity_ViewBinding(WareDetailActivity target) {
    // The root defaults to the decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareDetailActivity_ViewBinding(WareDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if its id is missing or the view is not of the
    // requested class.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // The list is bound as XRecyclerView, so the layout must hold that class or a subclass of it
    // at recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // rc_frame and the four line views are bound as plain View, so any view type is accepted at
    // these ids.
    target.rc_frame = Utils.findRequiredView(source, R.id.rc_frame, "field 'rc_frame'");
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // tool_bar is typed LinearLayout here. Placing a Toolbar at that id in the layout would make
    // this lookup fail at bind time.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareDetailActivity target = this.target;
    // Clearing this.target first makes a second call throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every one of the sixteen fields is null, so no view code may run against them
    // afterwards.
    target.tvHome = null;
    target.tvMessage = null;
    target.tvAddCar = null;
    target.tvBuy = null;
    target.recyclerView = null;
    target.rc_frame = null;
    target.tvWare = null;
    target.tvSupport = null;
    target.tvComment = null;
    target.tvDetail = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.viewLine4 = null;
    target.iv_back = null;
    target.tool_bar = null;
  }
}

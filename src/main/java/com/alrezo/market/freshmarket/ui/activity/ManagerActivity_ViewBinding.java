/*
 * Connects ManagerActivity's view fields to the views in its layout through Butter Knife's
 * Unbinder contract. The constructor looks up every bound id and assigns it to the matching field,
 * and unbind later sets the same fields back to null. The one-argument form searches the window's
 * decor view, so the content view must already be set. Each id and view type here must match the
 * @BindView annotations in ManagerActivity, or the lookup fails when binding runs.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class ManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private ManagerActivity target;

  @UiThread
  public ManagerActivity_ViewBinding(ManagerActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be
    // inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerActivity_ViewBinding(ManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view found is
    // not of the requested type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sale_bill = Utils.findRequiredViewAsType(source, R.id.tv_sale_bill, "field 'tv_sale_bill'", TextView.class);
    target.tv_customer_order = Utils.findRequiredViewAsType(source, R.id.tv_customer_order, "field 'tv_customer_order'", TextView.class);
    // iv_back is the only ImageView, so a different view type at this id fails the type check.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_my_customer = Utils.findRequiredViewAsType(source, R.id.tv_my_customer, "field 'tv_my_customer'", TextView.class);
    target.tv_my_stater = Utils.findRequiredViewAsType(source, R.id.tv_my_stater, "field 'tv_my_stater'", TextView.class);
    target.tv_change_info = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'tv_change_info'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDay3'", TextView.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'tvDay4'", TextView.class);
    target.tvWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_week_1, "field 'tvWeek1'", TextView.class);
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week_2, "field 'tvWeek2'", TextView.class);
    target.tvWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_week_3, "field 'tvWeek3'", TextView.class);
    target.tvWeek4 = Utils.findRequiredViewAsType(source, R.id.tv_week_4, "field 'tvWeek4'", TextView.class);
    target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month_1, "field 'tvMonth1'", TextView.class);
    target.tvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month_2, "field 'tvMonth2'", TextView.class);
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    target.tvMonth4 = Utils.findRequiredViewAsType(source, R.id.tv_month_4, "field 'tvMonth4'", TextView.class);
    target.tv_promote = Utils.findRequiredViewAsType(source, R.id.tv_promote, "field 'tv_promote'", TextView.class);
    target.tv_my_data = Utils.findRequiredViewAsType(source, R.id.tv_my_data, "field 'tv_my_data'", TextView.class);
    // The two spacer frames are looked up as plain Views, so any view type at these ids is
    // accepted.
    target.rc_frame1 = Utils.findRequiredView(source, R.id.rc_frame1, "field 'rc_frame1'");
    target.rc_frame = Utils.findRequiredView(source, R.id.rc_frame, "field 'rc_frame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a second unbind throws
    // instead of touching the activity again.
    ManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, which drops the activity's references
    // to its views. Any later use of these fields in ManagerActivity would hit null.
    target.tv_title = null;
    target.tv_sale_bill = null;
    target.tv_customer_order = null;
    target.iv_back = null;
    target.tv_my_customer = null;
    target.tv_my_stater = null;
    target.tv_change_info = null;
    target.tvTotalMoney = null;
    target.tvBalanceMoney = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.tvDay3 = null;
    target.tvDay4 = null;
    target.tvWeek1 = null;
    target.tvWeek2 = null;
    target.tvWeek3 = null;
    target.tvWeek4 = null;
    target.tvMonth1 = null;
    target.tvMonth2 = null;
    target.tvMonth3 = null;
    target.tvMonth4 = null;
    target.tv_promote = null;
    target.tv_my_data = null;
    target.rc_frame1 = null;
    target.rc_frame = null;
  }
}

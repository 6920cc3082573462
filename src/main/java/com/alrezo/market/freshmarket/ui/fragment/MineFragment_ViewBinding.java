/*
 * Binds MineFragment's @BindView fields to views found by id in the given source view, and sets
 * every one of them back to null in unbind. The constructor runs on the UI thread after the layout
 * is inflated. Each required lookup throws, naming the field, if the id is missing or the view's
 * type does not match the field. The badge icons MineFragment reads from its activity are not
 * handled here.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings have already been
   * cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    // Checked against CircleImageView, so a different view type under iv_circle fails here rather
    // than later in MineFragment.
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", CircleImageView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_after_sale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tv_after_sale'", TextView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.tv_back_money = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tv_back_money'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tvFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_finish_order, "field 'tvFinishOrder'", TextView.class);
    target.tvWaitPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_order, "field 'tvWaitPayOrder'", TextView.class);
    target.tvWaitGetOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_order, "field 'tvWaitGetOrder'", TextView.class);
    target.tvWaitCommentOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_comment_order, "field 'tvWaitCommentOrder'", TextView.class);
    target.tv_is_manager = Utils.findRequiredViewAsType(source, R.id.tv_is_manager, "field 'tv_is_manager'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    // Looked up as a plain View with no type check, matching the View type of the field.
    target.rc_frame = Utils.findRequiredView(source, R.id.rc_frame, "field 'rc_frame'");
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws at the null check instead
    // of clearing twice.
    this.target = null;

    // Every field set in the constructor is reset here. MineFragment code that touches these views
    // after unbind would meet null.
    target.tvName = null;
    target.tvPhone = null;
    target.ivScanCode = null;
    target.rlPerson = null;
    target.ivCircle = null;
    target.tvAllOrder = null;
    target.llOrder = null;
    target.llTool = null;
    target.ll_balance = null;
    target.tv_address = null;
    target.tv_after_sale = null;
    target.tv_manager = null;
    target.tv_back_money = null;
    target.tv_bank = null;
    target.tvFinishOrder = null;
    target.tvWaitPayOrder = null;
    target.tvWaitGetOrder = null;
    target.tvWaitCommentOrder = null;
    target.tv_is_manager = null;
    target.tv_balance = null;
    target.tv_car = null;
    target.tv_coupon = null;
    target.rc_frame = null;
    target.ll_score = null;
  }
}

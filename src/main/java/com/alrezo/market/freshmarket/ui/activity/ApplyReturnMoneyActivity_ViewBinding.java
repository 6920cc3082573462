/*
 * Binds the five views of the refund screen by id under the activity's window and nulls them in
 * unbind. Each lookup is required and type-checked, so a missing id or a wrong view type fails the
 * constructor.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class ApplyReturnMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and that null marks the binding as released.
   */
  private ApplyReturnMoneyActivity target;

  @UiThread
  public ApplyReturnMoneyActivity_ViewBinding(ApplyReturnMoneyActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnMoneyActivity_ViewBinding(ApplyReturnMoneyActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.spReason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'spReason'", Spinner.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReturnMoneyActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views go with the layout, and any later access to them fails
    // with a null reference.
    target.toolBar = null;
    target.tvGoodsName = null;
    target.spReason = null;
    target.etNote = null;
    target.tvSubmit = null;
  }
}

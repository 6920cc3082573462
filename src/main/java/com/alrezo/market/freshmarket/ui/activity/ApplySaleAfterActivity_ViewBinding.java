/*
 * Binds the eight views of the after-sale screen by id under the activity's window and nulls them
 * all in unbind. Each lookup goes through Utils.findRequiredViewAsType, so the layout must contain
 * every id with the expected view type, or construction fails.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class ApplySaleAfterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what a second unbind detects.
   */
  private ApplySaleAfterActivity target;

  @UiThread
  public ApplySaleAfterActivity_ViewBinding(ApplySaleAfterActivity target) {
    // The window's decor view is the search root, so the layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySaleAfterActivity_ViewBinding(ApplySaleAfterActivity target, View source) {
    this.target = target;

    // Each description string appears in the exception message if that lookup fails.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.spCount = Utils.findRequiredViewAsType(source, R.id.sp_count, "field 'spCount'", Spinner.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.spReason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'spReason'", Spinner.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySaleAfterActivity target = this.target;
    // Repeated unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the activity's view fields fails with a null reference
    // until a new binding is made.
    target.toolBar = null;
    target.tvGoodsName = null;
    target.spCount = null;
    target.spType = null;
    target.spReason = null;
    target.etNote = null;
    target.recyclerView = null;
    target.tvSubmit = null;
  }
}

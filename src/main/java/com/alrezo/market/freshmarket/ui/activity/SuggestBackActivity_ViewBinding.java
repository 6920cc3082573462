/*
 * Assigns the toolbar, the opinion and phone fields, and the submit button of a
 * SuggestBackActivity from views found by id under a root, and sets them back to null on unbind.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

/**
 * Binds the views of SuggestBackActivity by id and clears them again in unbind.
 */
public class SuggestBackActivity_ViewBinding implements Unbinder {
  private SuggestBackActivity target;

  @UiThread
  public SuggestBackActivity_ViewBinding(SuggestBackActivity target) {
    // Uses the window's decor view as the root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestBackActivity_ViewBinding(SuggestBackActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestBackActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etContent = null;
    target.etPhone = null;
    target.tvSubmit = null;
  }
}

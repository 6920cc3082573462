/*
 * Binds toolBar on a ChatDetailActivtiy and clears it on unbind.
 */
package com.alrezo.market.freshmarket.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.market.freshmarket.R;

public class ChatDetailActivtiy_ViewBinding implements Unbinder {
  private ChatDetailActivtiy target;

  /**
   * For activities: uses the window's decor view as the root, so the lookup covers the whole
   * window content.
   */
  @UiThread
  public ChatDetailActivtiy_ViewBinding(ChatDetailActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailActivtiy_ViewBinding(ChatDetailActivtiy target, View source) {
    this.target = target;

    // Throws if R.id.tool_bar is missing or is not a Toolbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailActivtiy target = this.target;
    // A repeated unbind throws once target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}

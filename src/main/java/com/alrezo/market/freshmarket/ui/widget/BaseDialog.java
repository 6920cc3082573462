package com.alrezo.market.freshmarket.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the given theme and layout. The layout is set in the constructor, so its views can
 * be looked up with findViewById right after the dialog is built.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}

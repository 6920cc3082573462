package com.alrezo.market.freshmarket.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alrezo.market.freshmarket.R;

/**
 * Full-width dialog at the bottom of the screen. A tap on any of the listened ids goes to the
 * listener with the tapped view; when dismissOnClick is true the dialog closes first.
 */
public class BottomPayDialog extends BaseDialog implements View.OnClickListener {

    private boolean dismissOnClick;
    private OnCustomItemClickListener listener;

    public BottomPayDialog(Context context, int layoutResId, int[] listenedItems, boolean dismissOnClick) {
        super(context, R.style.BaseDialog, layoutResId);
        this.dismissOnClick = dismissOnClick;
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        if (dismissOnClick)
            dismiss();
        // Callers set the listener right after show(), so a tap before that does nothing.
        if (listener != null)
            listener.OnCustomItemClick(this, v);
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCustomItemClickListener {
        void OnCustomItemClick(BottomPayDialog dialog, View view);
    }
}

package com.alrezo.market.freshmarket.ui.widget;

import android.content.Context;
import android.view.View;

import com.alrezo.market.freshmarket.R;

/**
 * Centred dialog. A tap on any of the listened ids goes to the listener with the tapped view;
 * when dismissOnClick is true the dialog closes first.
 */
public class CustomDialog extends BaseDialog implements View.OnClickListener {

    private boolean dismissOnClick;
    private OnCustomItemClickListener listener;

    public CustomDialog(Context context, int layoutResId, int[] listenedItems, boolean dismissOnClick) {
        super(context, R.style.BaseDialog, layoutResId);
        this.dismissOnClick = dismissOnClick;
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (dismissOnClick)
            dismiss();
        if (listener != null)
            listener.OnCustomItemClick(this, v);
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCustomItemClickListener {
        void OnCustomItemClick(CustomDialog dialog, View v);
    }
}

package com.alrezo.market.freshmarket.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alrezo.market.freshmarket.R;

/**
 * Centred dialog with a number field, filled with num at the start. A tap on any of the listened
 * ids goes to the listener with the tapped view; when dismissOnClick is true the dialog closes
 * first. getText() gives the number as typed.
 */
public class CustomDialog1 extends BaseDialog implements View.OnClickListener {

    private boolean dismissOnClick;
    private OnCustomItemClickListener listener;
    private EditText etNum;

    public CustomDialog1(Context context, int layoutResId, int[] listenedItems, boolean dismissOnClick, String num) {
        super(context, R.style.BaseDialog, layoutResId);
        this.dismissOnClick = dismissOnClick;
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
        // The number field is the layout's EditText, whatever its id.
        etNum = findEditText(getWindow().getDecorView());
        etNum.setText(num);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = findEditText(group.getChildAt(i));
                if (editText != null)
                    return editText;
            }
        }
        return null;
    }

    public String getText() {
        return etNum.getText().toString().trim();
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
        void OnCustomItemClick(CustomDialog1 dialog, View v);
    }
}

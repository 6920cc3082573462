/*
 * Shows short and long toast messages through Android's standard Toast, plus a custom toast built
 * from the eplay_toast layout. The four static methods create and show a fresh toast on each call
 * and share no state. makeText runs the private constructor, which builds, centres and shows the
 * custom toast at once. The returned instance keeps that toast so show or setGravity can act on it
 * later.
 */
package com.alrezo.market.freshmarket.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.market.freshmarket.R;

public class ToastUtils {
    /**
     * Set only in the private constructor; the static helpers never touch these fields.
     */
    private Toast mToast;
    private TextView textView;


    /**
     * 短时间显示Toast消息
     *
     * @param context the context
     * @param message the message
     */
    public static void showMessageShort(Context context, int message) {
        // The int goes to the Toast.makeText overload that takes a string resource id, so it must
        // be a resource id, not a number to display.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast消息
     *
     * @param context the context
     * @param message the message
     */
    public static void showMessageShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast消息
     *
     * @param context the context
     * @param message the message
     */
    public static void showMessageLong(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast消息
     *
     * @param context the context
     * @param message the message
     */
    public static void showMessageLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Construction alone puts the toast on screen: the message goes into textView1, the toast
     * lasts the short duration and sits centred with zero offsets.
     */
    private ToastUtils(Context context, CharSequence message) {
        mToast = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Null parent because the view is handed to the Toast, not attached to a hierarchy.
        View v = inflater.inflate(R.layout.eplay_toast, null);
        textView= (TextView)v.findViewById(R.id.textView1);
        textView.setText(message);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(v);
        mToast.show();
    }
    /**
     * The returned object has already been shown once.
     */
    public static ToastUtils makeText(Context context, CharSequence message) {
        return new ToastUtils(context, message);
    }
    /**
     * Displays the same toast again.
     */
    public void show() {
        if (mToast != null)
            mToast.show();
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null)
            mToast.setGravity(gravity, xOffset, yOffset);
    }



}

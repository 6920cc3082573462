/*
 * Writes error lines to the Android log under one fixed tag.
 */
package com.alrezo.market.freshmarket.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "freshmarket";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

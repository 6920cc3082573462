package com.alrezo.market.freshmarket.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrezo.market.freshmarket.App;

/**
 * SharedPreferences of the app, every value kept as a string.
 */
public class SpUtil {

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("freshmarket", Context.MODE_PRIVATE);
    }

    /**
     * Stores the value as text; null is stored as "".
     */
    public static void put(String key, Object value) {
        sp().edit().putString(key, value == null ? "" : String.valueOf(value)).apply();
    }

    /**
     * The stored text, or "" when nothing is stored.
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }
}

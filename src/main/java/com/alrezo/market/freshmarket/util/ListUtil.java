package com.alrezo.market.freshmarket.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.alrezo.market.freshmarket.AppConfig;

import java.util.List;

/**
 * List checks, the login state and the clipboard.
 */
public class ListUtil {

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Logged in means a token is set.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(AppConfig.Token);
    }

    public static void copyTextToSystem(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

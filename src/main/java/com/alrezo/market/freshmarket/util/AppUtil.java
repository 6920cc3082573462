package com.alrezo.market.freshmarket.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.alrezo.market.freshmarket.App;

/**
 * Screen sizes and the installed version.
 */
public class AppUtil {

    /**
     * Height of the status bar in px, 0 if the system does not give one.
     */
    public static int getStatusHeight() {
        Resources res = App.getInstance().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * dp to px, rounded: 48dp at density 3 gives 144.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The installed versionCode, 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

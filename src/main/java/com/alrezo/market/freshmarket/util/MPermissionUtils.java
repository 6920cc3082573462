package com.alrezo.market.freshmarket.util;

/**
 * Permission results of the IM screens.
 */
public class MPermissionUtils {

    /**
     * The app asks for no permission through this class, so there is no pending request to answer.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

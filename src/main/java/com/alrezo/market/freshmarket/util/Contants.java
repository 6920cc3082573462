/*
 * Shared constants: status codes held as strings, integer request and result codes, the B_ keys,
 * and SharedPreferences keys for the user's ID, VIP flag, name and avatar.
 */
package com.alrezo.market.freshmarket.util;

public class Contants {
    /**
     * These codes are strings, so matching them needs string equality, not numeric comparison.
     */
    public static final String NET_SUCCESS = "200";
    public static final String NET_SUCCESS_NO_Data = "1002";

    public static final String NET_FAIL = "1";

    public static final String NET_Login = "2";

    public static final int LoginCode = 300;

    public static final int LoginResultCode = 400;

    public static final int REQUSET_DEFAULT_CODE = 100;

    public static final int CODE_REFRESH = 168;

    public static final String B_KEY = "key";
    public static final String B_TYPE = "type";
    public static final String B_URL = "url";
    public static final String B_TITLE = "title";
    public static final String B_POSITION = "position";
    /**
     * Unlike the constants above, these fields are not final and can be reassigned at run time.
     */
    public static String RMB = "¥";
    public static String history = "history";
    //uid shared键
    public static String UID = "uid";
    public static String Is_Vip = "is_vip";
    //用户名 shared键
    public static String UERNAME = "user_name";
    //头像 shared键
    public static String USERICON = "user_icon";

    public static final String OrderPay = "OrderPay";
    public static final String OrderPay_Single = "OrderPay_Single";

}

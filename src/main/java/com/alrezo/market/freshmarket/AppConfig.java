package com.alrezo.market.freshmarket;

/**
 * Values of the logged-in user and the chosen city, filled from SharedPreferences by App.initInfo
 * and App.initAddress. They stay empty strings, never null, while nothing is saved.
 */
public class AppConfig {
    /** API base URL; the system property "freshmarket.api" points it elsewhere. */
    public static String BaseUrl = System.getProperty("freshmarket.api", "http://127.0.0.1:8080/api/");

    public static String intType = "";
    public static String monBalance = "";
    public static String Token = "";
    public static String chvHeadImgUrl = "";
    public static String chvNickName = "";
    public static String chvPhone = "";
    public static String intMerchantID = "";
    public static String RyToken = "";
    public static String intRegUserID = "";

    /** Area code and name of the chosen city. */
    public static String Code = "";
    public static String Name = "";
}

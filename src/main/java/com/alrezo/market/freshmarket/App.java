package com.alrezo.market.freshmarket;

import android.app.Application;

import com.alrezo.market.freshmarket.ui.im.base.GiftAppContext;
import com.alrezo.market.freshmarket.util.SpUtil;

import io.rong.imkit.RongIM;

/**
 * Application: keeps the instance, copies the saved user and city into AppConfig and starts IM.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initInfo();
        initAddress();
        RongIM.init(this);
        // Registers the process-wide receive listener with RongIM.
        GiftAppContext.init(this);
    }

    /**
     * Copies the saved user values into AppConfig; after logout they are all "".
     */
    public static void initInfo() {
        AppConfig.intType = SpUtil.getString("intType");
        AppConfig.monBalance = SpUtil.getString("monBalance");
        AppConfig.Token = SpUtil.getString("Token");
        AppConfig.chvHeadImgUrl = SpUtil.getString("chvHeadImgUrl");
        AppConfig.chvNickName = SpUtil.getString("chvNickName");
        AppConfig.chvPhone = SpUtil.getString("chvPhone");
        AppConfig.intMerchantID = SpUtil.getString("intMerchantID");
        AppConfig.RyToken = SpUtil.getString("RyToken");
        AppConfig.intRegUserID = SpUtil.getString("intRegUserID");
    }

    /**
     * Copies the saved city code and name into AppConfig.
     */
    public static void initAddress() {
        AppConfig.Code = SpUtil.getString("Code");
        AppConfig.Name = SpUtil.getString("Name");
    }
}

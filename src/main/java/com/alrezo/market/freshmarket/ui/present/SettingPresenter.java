/*
 * Sends each settings menu action to its screen and performs logout. Logout blanks the stored
 * session values in shared preferences, re-initialises app info and logs out of messaging. It then
 * finishes the activities through AppManager and starts the main screen.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.text.TextUtils;

import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.ui.activity.AboutUsActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.ResetPassActivity;
import com.alrezo.market.freshmarket.ui.activity.SuggestBackActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SettingView;
import com.alrezo.market.freshmarket.util.AppManager;
import com.alrezo.market.freshmarket.util.ImUtil;
import com.alrezo.market.freshmarket.util.SpUtil;

public class SettingPresenter extends BasePresenter<SettingView> {
    public SettingPresenter(SettingView view) {
        super(view);
    }

    public void resetPassword() {
        startActivity(ResetPassActivity.class);
    }

    public void feedback() {
        startActivity(SuggestBackActivity.class);
    }

    public void goHelp() {
       toast("敬请期待！");
    }

    public void goAbout() {
        startActivity(AboutUsActivity.class);
    }

    public void loginOut() {
        // Logout does nothing but show a toast when there is no token in memory.
        if(TextUtils.isEmpty(AppConfig.Token)){
            toast("您尚未登录！");
            return;
        }
        // Each session value is overwritten with an empty string rather than removed.
        SpUtil.put("intType", "");
        SpUtil.put("monBalance", "");
        SpUtil.put("Token", "");
        SpUtil.put("chvHeadImgUrl", "");
        SpUtil.put("chvNickName", "");
        SpUtil.put("chvPhone", "");
        SpUtil.put("intMerchantID", "");
        SpUtil.put("RyToken", "");
        SpUtil.put("intRegUserID", "");
        App.initInfo();
        ImUtil.LoginOut();
        // Activities are finished before MainActivity is started, so the newly started main screen
        // is not among those finished.
        AppManager.finishAllActivity();
        Intent mIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mIntent);
    }
}

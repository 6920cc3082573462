/*
 * Connects to the RongIM service with a token and, once connected, sets the logged-in user's id,
 * nickname and avatar from AppConfig as the current user. LoginOut disconnects. The user info is
 * set only inside onSuccess, so it is only applied after a successful connect.
 */
package com.alrezo.market.freshmarket.ui.im.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alrezo.market.freshmarket.AppConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class ImUtil {

    public static void connect() {
        String token ="YOUR_RONG_IM_TOKEN";
        // An empty token returns before connecting, so no callback runs.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
                // The id comes from AppConfig rather than the userId passed in, and the avatar
                // string is parsed into a Uri.
                UserInfo info = new UserInfo(AppConfig.intRegUserID,AppConfig.chvNickName,Uri.parse(AppConfig.chvHeadImgUrl));
                //刷新用户缓存数据
                RongIM.getInstance().setCurrentUserInfo(info);
            }


            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

    }

    /**
     * 退出登录时调用
     */
    public static void LoginOut(){
        RongIM.getInstance().logout();//断开融云连接
    }

}

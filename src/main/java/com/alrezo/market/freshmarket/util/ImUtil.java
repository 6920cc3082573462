/*
 * Connects the RongCloud IM client with the token stored in AppConfig, and logs out through the
 * same SDK. After a successful connection, it sets the current user's ID, nickname and avatar from
 * AppConfig.
 */
package com.alrezo.market.freshmarket.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alrezo.market.freshmarket.AppConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class ImUtil {
    /**
     * 连接融云
     */
    public static void connect() {
        String token = AppConfig.RyToken;
        // With no token, no connection is attempted and no callback runs.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {

            }

            /**
             * 连接融云成功
             * @param userid 当前用户 ID
             */
            @Override
            public void onSuccess(String userid) {
                //设置当前用户的信息 ID 和名字 头像
                if(!TextUtils.isEmpty(AppConfig.intRegUserID)&&!TextUtils.isEmpty(AppConfig.chvHeadImgUrl)){
                    // User info is set only when both the ID and the avatar URL are non-empty; the
                    // nickname is passed without a check.
                    UserInfo userInfo = new UserInfo(AppConfig.intRegUserID,AppConfig.chvNickName, Uri.parse(AppConfig.chvHeadImgUrl));
                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                }
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
    public static void LoginOut(){
        RongIM.getInstance().logout();
    }
}

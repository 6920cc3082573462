// Stand-in for Umeng's auth API (not served) and the WeChat sign-in behind it. There is no WeChat to ask:
// getPlatformInfo hands back the profile that the system property "freshmarket.wechat" names
// ("openid,nickname,iconurl") under the keys openid, uid, name and iconurl, or an error when it is unset.
// The answer comes on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String setting = System.getProperty("freshmarket.wechat");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(setting)) {
                    listener.onError(platform, 0, new IllegalStateException("no WeChat profile set"));
                    return;
                }
                String[] parts = setting.split(",", 3);
                Map<String, String> data = new HashMap<>();
                data.put("openid", parts[0]);
                data.put("uid", parts[0]);
                data.put("name", parts.length > 1 ? parts[1] : "");
                data.put("iconurl", parts.length > 2 ? parts[2] : "");
                listener.onComplete(platform, 0, data);
            }
        });
    }
}

/*
 * Shares one web page to WeChat. share wraps the url, title, text and a thumbnail image into a web
 * card, sends it with the text through a share action, and reports the outcome to the given
 * listener. getInstance creates the single instance on first use.
 */
package com.alrezo.market.freshmarket.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page to WeChat through Umeng.
 */
public class ShareUtil {

    private static ShareUtil instance;

    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    public void share(Activity activity, UMShareListener listener, String url, String title, String text, String image) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(new UMImage(activity, image));
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(text)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}

// Stand-in for Umeng share's ShareAction (not served). There is no share service: share() records what was
// shared in the static fields below and reports onStart then onResult on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public static SHARE_MEDIA lastPlatform;
    public static String lastLink;
    public static String lastTitle;
    public static String lastDescription;
    public static String lastText;
    public static String lastImage;

    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMShareListener listener;

    /**
     * The activity is neither kept nor used.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastPlatform = platform;
        lastText = text;
        lastLink = web == null ? null : web.url;
        lastTitle = web == null ? null : web.title;
        lastDescription = web == null ? null : web.description;
        lastImage = web == null ? null : web.thumbUrl;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        // The listener only ever hears onStart then onResult, both from this one posted task, and
        // never onError or onCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                l.onResult(p);
            }
        });
    }
}

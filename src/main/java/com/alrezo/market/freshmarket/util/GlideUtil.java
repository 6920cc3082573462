/*
 * Loads images from URLs into ImageViews with Glide. When the URL is null or empty, a bundled
 * default image is shown and no request is started.
 */
package com.alrezo.market.freshmarket.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrezo.market.freshmarket.R;

/**
 * Glide加载图片封装
 */
public class GlideUtil {
    //加载矩形图片
    public static void showPhoto(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)){

            imageView.setImageResource(R.mipmap.ic_touxiang);
        }else {
            Glide.with(context).load(url).error(R.mipmap.ic_touxiang).centerCrop().into(imageView);
        }

    }

    //加载正方形图片
    public static void showSquarePhoto(Context context, String url, ImageView imageView) {
        if (url==null||url.equals("")){
            imageView.setImageResource(R.mipmap.ic_default);
        }else {
            // Decodes to a static bitmap, so animated images show a single frame; the default
            // image shows while loading and on failure.
            Glide.with(context).load(url).asBitmap().centerCrop().error(R.mipmap.ic_default).placeholder(R.mipmap.ic_default).into(imageView);
        }
    }

    //加载正方形图片1
    public static void showSquarePhoto1(Context context, String url, ImageView imageView) {
        if (url==null||url.equals("")){
            imageView.setImageResource(R.mipmap.ic_default);
        }else {
            // No crop, placeholder or error image is set here.
            Glide.with(context).load(url).asBitmap().into(imageView);
        }
    }

}

/*
 * Extends BaseView with one callback passing a title string and a url string.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface WebView extends BaseView{
    void setData(String title,String url);
}

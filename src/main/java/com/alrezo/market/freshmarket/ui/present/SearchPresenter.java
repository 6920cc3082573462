/*
 * Checks a search keyword; if one is present it opens the search results screen with the keyword
 * in the "key" extra, otherwise it only shows a toast.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.text.TextUtils;

import com.alrezo.market.freshmarket.ui.activity.SearchListActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SearchView;

public class SearchPresenter extends BasePresenter<SearchView> {
    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void search(String key) {
        if (TextUtils.isEmpty(key)) {
            toast("请输入搜索关键字");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, SearchListActivity.class);
        intent.putExtra("key", key);
        activity.startActivity(intent);
    }
}

/*
 * Supports a city search screen with two independent actions. search opens the search results
 * screen for a typed keyword, and getCityList loads an area list from the server for the view.
 * Neither keeps state between calls.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.SearchListActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SearchCityView;

public class SearchCityPresenter extends BasePresenter<SearchCityView> {
    public SearchCityPresenter(SearchCityView view) {
        super(view);
    }

    public void search(String key) {
        // Null and empty keywords are both rejected, with a toast instead of navigation.
        if (TextUtils.isEmpty(key)) {
            toast("请输入搜索关键字");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, SearchListActivity.class);
        // The keyword travels under the "key" extra, so the results screen has to read it under
        // that same name.
        intent.putExtra("key", key);
        activity.startActivity(intent);
    }

    public void getCityList() {
        // The area list is always requested with the fixed argument "4". The response data goes to
        // the view unchanged, and a failure only shows a toast.
        RetrofitUtil.getInstance().getCarApi().getAreaList("4")
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().setList(bean.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}

/*
 * Backs the search results screen. getList loads products matching a keyword for the current
 * location code, goWareDetail opens a product's detail screen, and addShopCar adds a product to
 * the shopping cart. Each method stands alone; the only shared inputs are AppConfig's token and
 * code.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SearchListView;

import java.util.HashMap;

public class SearchListPresent extends BasePresenter<SearchListView> {
    public SearchListPresent(SearchListView view) {
        super(view);
    }

    public void getList(String key) {
        // The whole result is handed to the view on each call rather than paged. refreshComplete
        // is called on both success and failure, so the refresh indicator stops either way.
        RetrofitUtil.getInstance().getCarApi().getProductListBySeachKey(key, AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshComplete();
                        view.get().setList(bean.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                        view.get().refreshComplete();
                    }
                });
    }

    public void goWareDetail(BaseResultBean.DataListBean bean) {
        Intent intent = new Intent(activity, WareDetailActivity.class);
        // The product id is passed under the "intProductID" extra.
        intent.putExtra("intProductID", bean.getIntProductID());
        activity.startActivity(intent);
    }

    /**
     * num is sent as given, as a string, with no check here. If the request fails, the server's
     * message is shown.
     */
    public void addShopCar(BaseResultBean.DataListBean dataBean, String num) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("pid", dataBean.getIntProductID());
        stringStringHashMap.put("num", num);
        stringStringHashMap.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().getInsertShopingCart(stringStringHashMap)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // On success only a toast is shown; the view is not told about the new
                        // cart contents.
                        toast("加入购物车成功");
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}

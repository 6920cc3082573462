/*
 * Lists the products of one category for a GoodsCateView and handles item actions: opening a
 * product's detail screen and adding it to the shopping cart. setCategoryId must be called before
 * getList, which sends that ID with AppConfig.Code in one request and hands the whole result to
 * the view. There is no paging, so refresh and load-more fetch the same data.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.GoodsCateView;
import com.alrezo.market.freshmarket.util.ListenerManager;

import java.util.HashMap;

public class GoodsCatePresent extends BasePresenter<GoodsCateView> {
    private String categoryId;
    public GoodsCatePresent(GoodsCateView view) {
        super(view);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * isRefresh only tells the view which indicator to stop; it does not change the request.
     */
    public void getList(final boolean isRefresh) {

        RetrofitUtil.getInstance().getCarApi().GetProductListsByRank(categoryId,AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);

                        view.get().setListData(bean.getData());

                    }

                    @Override
                    public void onFail(String msg) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(msg);
                    }
                });
    }

    public void goWareDetail(BaseResultBean.DataListBean item) {
        Intent intent = new Intent(activity, WareDetailActivity.class);
        // The product ID goes under the "intProductID" key.
        intent.putExtra("intProductID", item.getIntProductID());
        activity.startActivity(intent);
    }

    /**
     * number is sent as given, without checks; the request carries the product ID, the quantity
     * and AppConfig.Token.
     */
    public void addShopCar(BaseResultBean.DataListBean item, String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", item.getIntProductID());
        map.put("num", number);
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().getInsertShopingCart(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("加入购物车成功");
                        // After a successful add, a "shopCar" broadcast is sent through
                        // ListenerManager.
                        ListenerManager.getInstance().sendBroadCast("shopCar");

                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}

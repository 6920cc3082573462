/*
 * Drives a category's product list in a fragment. getArguments stores the category bean from the
 * fragment bundle, getList loads that category's products by its rank id and hands them to the
 * view, and item actions open the product detail or add one product to the cart. Each request is
 * bound to the fragment's DESTROY event, so its result is dropped once the fragment is destroyed.
 * getArguments must run before getList, because getList sends no request while category is null.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.TypeDetailView;
import com.alrezo.market.freshmarket.util.ListenerManager;

import java.util.HashMap;

public class TypeDetailPresenter extends BasePresenter<TypeDetailView> {

    public TypeDetailPresenter(TypeDetailView view) {
        super(view);
    }

    /**
     * Category bean from the bundle's "type" entry; its intrankid decides which products getList
     * loads.
     */
    private BaseResultBean.DataListBean category;

    /**
     * A null bundle leaves category as it was. A bundle without "type" sets it to null, and getList
     * then does nothing.
     */
    public void getArguments(Bundle bundle) {
        if (bundle != null)
            category = (BaseResultBean.DataListBean) bundle.getSerializable("type");
    }

    /**
     * The same request is sent whether isRefresh is true or false; the flag is only passed back
     * through refreshorLoadMoreComplete.
     */
    public void getList(boolean isRefresh) {
        if (category == null) return;
        RetrofitUtil.getInstance().getCarApi().GetProductListsByRank(category.getIntrankid(), AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // Both the success and the failure branch call refreshorLoadMoreComplete
                        // first, so the view's refresh or load-more state ends however the request
                        // finishes.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        view.get().setListData(bean.getData());
                    }

                    @Override
                    public void onFail(String exception) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(exception);
                    }
                });
    }

    public void goWareDetail(BaseResultBean.DataListBean bean) {
        Intent intent = new Intent(activity, WareDetailActivity.class);
        // WareDetailPresent.getIntent reads the product id back under this same "intProductID"
        // key.
        intent.putExtra("intProductID", bean.getIntProductID());
        activity.startActivity(intent);
    }

    /**
     * Sends the cart request with no stock or login check; AppConfig.Token is read at call time.
     */
    public void addShopCar(BaseResultBean.DataListBean bean, String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", bean.getIntProductID());
        map.put("num", amount);
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().getInsertShopingCart(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("加入购物成功");
                        // After a successful add, listeners registered with ListenerManager under
                        // "shopCar" are notified.
                        ListenerManager.getInstance().sendBroadCast("shopCar");
                    }

                    @Override
                    public void onFail(String exception) {
                        toast(exception);
                    }
                });
    }


}

/*
 * Presenter for a ranked product list. getList requests products for a rank code together with the
 * global AppConfig.Code and passes the result to the view. goWareDetail opens WareDetailActivity
 * for one product, and addShopCar posts a cart insertion. Both requests use the same chain of
 * RxSchedulers and RxProgress transformers and are bound to the activity's DESTROY event, so their
 * callbacks stop once the screen is destroyed.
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
import com.alrezo.market.freshmarket.ui.view.AllCateGoodsView;
import com.alrezo.market.freshmarket.util.ListenerManager;

import java.util.HashMap;

/**
 * 文件名：AllCateGoodsPresent
 */

public class AllCateGoodsPresent extends BasePresenter<AllCateGoodsView> {

    public AllCateGoodsPresent(AllCateGoodsView view) {
        super(view);
    }

    /**
     * 获取商品列表
     */
    public void getList(String code) {
        // The caller's code picks the ranking and AppConfig.Code is sent alongside it. The chain
        // applies the scheduler transformer, then the progress transformer, then the lifecycle
        // binding.
        RetrofitUtil.getInstance().getCarApi().GetProductListsByRank(code, AppConfig.Code)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        // refreshComplete is called on success and on failure, so any request that
                        // starts also ends the refresh; only success passes data.getData() to
                        // setList.
                        view.get().refreshComplete();
                        view.get().setList(data.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                        view.get().refreshComplete();
                    }
                });
    }

    /**
     * 商品详情
     * @param bean
     */
    public void goWareDetail(BaseResultBean.DataListBean bean){
        Intent intent = new Intent(activity, WareDetailActivity.class);
        // The product id travels under the extra key "intProductID", so the detail screen has to
        // read that same key.
        intent.putExtra("intProductID",bean.getIntProductID());
        activity.startActivity(intent);
    }

    /**
     * 加入购物车
     * @param bean
     * @param num
     */
    public void addShopCar(BaseResultBean.DataListBean bean,String num){
        // The cart request is a form map of product id, the quantity as the caller passed it, and
        // the global AppConfig.Token.
        HashMap<String,String> map = new HashMap<>();
        map.put("pid",bean.getIntProductID());
        map.put("num",num);
        map.put("token",AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().getInsertShopingCart(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        toast("加入购物车成功");
                        // Only after a successful insert are ListenerManager listeners under the
                        // key "shopCar" notified.
                        ListenerManager.getInstance().sendBroadCast("shopCar");
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }

}

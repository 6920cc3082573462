/*
 * Drives the order detail screen. getIntent takes the order number and calls detail, which fetches
 * the order and caches the response in bean. isOrderState and goCall read that cached bean, so
 * detail must have succeeded before either is called. payInfo requests payment data for the same
 * order. addShopCar adds one unit of a product to the cart and broadcasts "shopCar" so listeners
 * can refresh.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.OrderDetailView;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailPresent extends BasePresenter<OrderDetailView> {
    String orderNum;
    /**
     * Last successful detail response; null until detail succeeds.
     */
    BaseResultBean bean;

    public OrderDetailPresent(OrderDetailView view) {
        super(view);
    }


    public void getIntent(Intent intent) {
        // The order number arrives under the "orderId" extra, and the detail request starts at
        // once.
        orderNum = intent.getStringExtra("orderId");
        detail();
    }


    public void detail() {
        RetrofitUtil.getInstance().getCarApi().getUserOrderDetail(orderNum)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))      //加载框
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // Qualified with the outer class because the callback parameter bean hides
                        // the field.
                        OrderDetailPresent.this.bean = bean;
                        view.get().setResult(bean, orderNum);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void addShopCar(String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", productId);
        // Each call adds a quantity of one.
        map.put("num", "1");
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().getInsertShopingCart(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))      //加载框
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("加入购物车成功");
                        // ListenerManager sends the "shopCar" key to its registered listeners
                        // after the cart insert succeeds.
                        ListenerManager.getInstance().sendBroadCast("shopCar");
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void isOrderState() {
        ArrayList<BaseResultBean.DataListBean> data = bean.getData();
        // Reads the state of the first order entry. Only "0" calls the view; the other listed
        // states and any unlisted value do nothing.
        switch (data.get(0).getIntState()) {
            case "0":
                //待付款
                view.get().isPay();
                break;
            case "1":
                //待配送

                break;
            case "7":
                //待评价

                break;
            case "8":
                //已完成

                break;
        }
    }

    public void payInfo() {

        HashMap<String, String> map = new HashMap<>();
        // Same oid and token request as OrderListFPresenter.payInfo; this progress dialog shows
        // its own message.
        map.put("oid", orderNum);
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().appUnifiedOrder(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity, "获取支付信息中"))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The pay field of the first data entry goes to the view.
                        view.get().setOrderInfo(bean.getData().get(0).getPay());
                    }

                    @Override
                    public void onFail(String message) {
                        // Failures go through the view's own message method instead of the
                        // presenter toast.
                        view.get().ToastMessage(message);
                    }
                });
    }

    public void goCall() {
        // Returns silently when ListUtil reports no data or the first entry has no merchant phone;
        // ACTION_DIAL only opens the dialer with the number filled in.
        if (ListUtil.isEmpty(bean.getData()) || TextUtils.isEmpty(bean.getData().get(0).getChvMerchantPhone())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData().get(0).getChvMerchantPhone()));
        activity.startActivity(intent);
    }
}

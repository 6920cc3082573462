/*
 * Backs the product detail activity. getIntent takes the product id from the launching intent and
 * starts two independent requests, one for the product's details and one for related products, and
 * each hands its data to the view when it returns. The detail response's list is kept for
 * addShopCar's stock check, so adding to the cart needs detail to have succeeded with data. Before
 * doing any work, buying and adding to the cart both refuse a product whose store count is empty
 * or not above zero, then send a logged-out user to LoginActivity. The navigation methods open
 * another product's detail, the purchase records, the main screen or checkout.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.BuyGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.BuyRecordActivity;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.WareDetailView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;

import java.util.ArrayList;
import java.util.HashMap;

public class WareDetailPresent extends BasePresenter<WareDetailView> {

    public WareDetailPresent(WareDetailView view) {
        super(view);
    }


    /**
     * Product id from the intent; each request here sends it, so getIntent must set it before the
     * other methods run.
     */
    String intProductID;
    /**
     * Set only in detail's success branch; addShopCar reads its first item for the stock check.
     */
    ArrayList<BaseResultBean.DataListBean> list;
    BaseResultBean bean;

    /**
     * The two requests start back to back and may finish in either order; neither waits for the
     * other.
     */
    public void getIntent(Intent intent) {
        intProductID = intent.getStringExtra("intProductID");
        detail();
        getSuppostGoods();
    }

    /*商品详情*/
    public void detail() {
        RetrofitUtil.getInstance().getCarApi().getProductDetailByID(intProductID)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The first item of the detail response is the product shown; an empty
                        // response leaves both the view and list unchanged.
                        if (!ListUtil.isEmpty(bean.getData()) && bean.getData().size() > 0) {
                            view.get().setResult(bean.getData().get(0));
                            list = bean.getData();
                        }
                    }

                    @Override
                    public void onFail(String exception) {
                        toast(exception);
                    }
                });
    }

    /*关联商品*/
    public void getSuppostGoods() {
        RetrofitUtil.getInstance().getCarApi().getRelevantProduct(intProductID)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {

                        // Related products go to the view as returned, with no empty check.
                        view.get().setSuppostList(bean.getData());
                    }

                    @Override
                    public void onFail(String exception) {
                        toast(exception);
                    }
                });
    }

    public void goWareDetail(BaseResultBean.DataListBean bean) {
        Intent intent = new Intent(activity, WareDetailActivity.class);
        intent.putExtra("intProductID", bean.getIntProductID());
        activity.startActivity(intent);
    }

    /**
     * Opens the purchase records for the current product under the same "intProductID" key.
     */
    public void goBuyBill() {
        Intent intent = new Intent(activity, BuyRecordActivity.class);
        intent.putExtra("intProductID", intProductID);
        activity.startActivity(intent);
    }

    public void goMain(int index) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    String amount;

    /**
     * Stock is checked before login, so a logged-out user also sees the sold-out toast for an
     * unavailable product. A store count that is not a whole number makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void goBuy(BaseResultBean.DataListBean bean, String price, String pid, String amount) {
        if (TextUtils.isEmpty(bean.getIntStoreCount()) || Integer.parseInt(bean.getIntStoreCount()) <= 0) {
            toast("商品已售罄");
            return;
        }

        if (!ListUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // Checkout receives a one-item list built from the detail bean's title, image and spec,
        // with the price and amount taken from the arguments.
        BaseResultBean.DataListBean.GoodsListBean goodsBean = new BaseResultBean.DataListBean.GoodsListBean();
        goodsBean.setChvTitle(bean.getChvTitle());
        goodsBean.setChvMainImageUrl(bean.getChvMainImageUrl());
        goodsBean.setChvSpec(bean.getChvSpec());
        goodsBean.setMonSalePrice(price);
        goodsBean.setIntNum(amount);

        // This local list shadows the field list, which still holds the detail data.
        ArrayList<BaseResultBean.DataListBean.GoodsListBean> list = new ArrayList<>();
        list.add(goodsBean);
        Intent intent = new Intent(activity, BuyGoodsActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("listBeans", list);
        // The "money" extra is the result of DecimalUtil.multiply on the price and amount strings.
        intent.putExtra("money", DecimalUtil.multiply(price, amount));
        // Started for a result under Contants.REQUSET_DEFAULT_CODE, so the activity's
        // onActivityResult gets that request code back.
        activity.startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }


    /**
     * Follows the same stock-then-login order as goBuy, but the stock comes from the stored detail
     * list rather than a passed bean, so the check depends on detail having succeeded with data.
     */
    public void addShopCar(String amount) {
        if (ListUtil.isEmpty(list) || TextUtils.isEmpty(list.get(0).getIntStoreCount())
                || Integer.parseInt(list.get(0).getIntStoreCount()) <= 0) {
            toast("商品已售罄");
            return;
        }
        if (!ListUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The cart entry uses the intent's product id, not an id read from list.
        map.put("pid", intProductID);
        map.put("num", amount);
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().getInsertShopingCart(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("加入购物车成功");
                        // As in TypeDetailPresenter, listeners under "shopCar" are notified after
                        // a successful add.
                        ListenerManager.getInstance().sendBroadCast("shopCar");
                    }

                    @Override
                    public void onFail(String exception) {
                        toast(exception);
                    }
                });

    }


}

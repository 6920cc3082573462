/*
 * Backs the order-confirmation screen. getIntent loads the cart ids, product id, amount and goods
 * rows from the launching intent, and goPay creates either a single-product order or an order from
 * cart rows. payInfo then fetches payment data for the created order id. goPay and payInfo choose
 * between the single and cart paths by the same fields, so getIntent must run before either of
 * them. getAddress loads the default address, and goAddress opens address management for a result.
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
import com.alrezo.market.freshmarket.ui.activity.AddressManagerActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.BuyGoodsView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyGoodsPresent extends BasePresenter<BuyGoodsView> {
    /**
     * Cart row ids from the intent. They are used only when productId is empty.
     */
    ArrayList<String> cartId;
    /**
     * Set for a direct single-product purchase. When it is non-empty it takes priority over cartId
     * in both goPay and payInfo.
     */
    String productId;
    String money;
    /**
     * Goods rows handed to the view. singlePay reads the quantity from the first row only.
     */
    ArrayList<BaseResultBean.DataListBean.GoodsListBean> listBeans;
    public BuyGoodsPresent(BuyGoodsView view) {
        super(view);
    }

    public void goAddress() {
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        // The "tag" extra is set to "1", and the screen's result comes back under
        // REQUSET_DEFAULT_CODE.
        intent.putExtra("tag","1");
        activity.startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }

    public void getIntent(Intent intent) {
        // These are unchecked casts, so the extras must be ArrayList instances or a
        // ClassCastException is thrown here. A missing extra yields null.
        cartId = (ArrayList<String>) intent.getSerializableExtra("cartId");
        productId = intent.getStringExtra("pid");
        money = intent.getStringExtra("money");
        listBeans = (ArrayList<BaseResultBean.DataListBean.GoodsListBean>) intent.getSerializableExtra("listBeans");
        view.get().setResult(listBeans,money);
    }

    /**
     * An address id is required. If productId and cartId are both empty, no request is made and no
     * message is shown.
     */
    public void goPay(String addressId) {
        if (TextUtils.isEmpty(addressId)) {
            toast("请选择收货地址");
            return;
        }
        //单独购买
        if (!TextUtils.isEmpty(productId)) {
            singlePay(addressId);
        } else if (!ListUtil.isEmpty(cartId)){//购物车下新的订单
            shopCarPay(addressId);
        }
    }

    //由购物车下单
    public void shopCarPay(String addressId) {
        // Joins the cart ids with '|' and then drops the leading separator. For ["12","34"] the
        // builder holds "|12|34", and replaceFirst turns that into "12|34"; the pipe is escaped
        // because replaceFirst takes a regex. An empty list gives an empty string.
        StringBuilder builder=new StringBuilder();
        for (String s : cartId) {
            builder.append("|"+s);
        }
        String ids=builder.toString().replaceFirst("\\|","");
        RetrofitUtil.getInstance().getCarApi().getCreateShoppingCartOrder(ids, AppConfig.Token, addressId)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The new order id comes from the first data row. singlePay does the same,
                        // so showPayDialog receives an order id from either path.
                        view.get().showPayDialog(bean.getData().get(0).getStrUserOrderID());
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    //单独下单
    public void singlePay(String addressId) {
        // productId, the token, the quantity chosen for the single row of listBeans and addressId
        // vary here. The area code is a fixed literal.
        RetrofitUtil.getInstance()
                .getCarApi().getSingleBuy(productId, AppConfig.Token,listBeans.get(0).getIntNum(),"410100000000", addressId)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetObserver<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean bean) {
                view.get().showPayDialog(bean.getData().get(0).getStrUserOrderID());
            }

            @Override
            public void onFail(String message) {
                toast(message);
            }
        });
    }

    public void payInfo(String orderId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("oid",orderId);
        map.put("token",AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().appUnifiedOrder(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity,"获取支付信息中"))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The order tag follows the same precedence as goPay. A non-empty
                        // productId gives "OrderPay_Single", otherwise a non-empty cartId gives
                        // "OrderPay", and with neither set the view receives nothing.
                        if (!TextUtils.isEmpty(productId)){
                            view.get().setOrderInfo(bean.getData().get(0).getPay(),"OrderPay_Single");
                        }else if (!ListUtil.isEmpty(cartId)){
                            view.get().setOrderInfo(bean.getData().get(0).getPay(),"OrderPay");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Failures go through the view's ToastMessage, not the presenter's own
                        // toast.
                        view.get().ToastMessage(message);
                    }
                });
    }

    public void getAddress() {
        RetrofitUtil.getInstance().getCarApi()
                .getUserDefaultAddress(AppConfig.Token)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // A null or empty data list leaves the view's address untouched. Otherwise
                        // only the first entry is used.
                        if (!ListUtil.isEmpty(bean.getData())) {
                            view.get().setAddress(bean.getData().get(0));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().ToastMessage(message);
                    }
                });
    }
}

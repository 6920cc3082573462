/*
 * Drives the shopping cart fragment: loads the cart, deletes items, edits quantities, fetches a
 * new-goods list and opens product detail or a single-item purchase. Every network call is bound
 * to the fragment's destroy event and delivers its result to the view. The delete, edit and
 * new-goods calls show a progress dialog. The cart load instead completes the view's refresh
 * indicator on both success and failure. The new-goods list is cached in list, so later calls
 * return early once it holds items.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.DeleteShopCarBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.BuyGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.ShopCarView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCarPresent extends BasePresenter<ShopCarView> {
    /**
     * Cached new-goods list; while it holds any item, getNewGoods returns without a request.
     */
    ArrayList<BaseResultBean.DataListBean> list;

    public ShopCarPresent(ShopCarView view) {
        super(view);
    }

    public void getList() {
        RetrofitUtil.getInstance().getCarApi()
                .getShopingCartList(AppConfig.Token)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshComplete();
                        // An empty cart only ends the refresh; setCarList is not called, so the
                        // view keeps whatever it last showed.
                        if (ListUtil.isEmpty(bean.getData())) {
                            return;
                        }
                        view.get().setCarList(bean.getData());
                    }

                    @Override
                    public void onFail(String text) {
                        view.get().refreshComplete();
                        toast(text);
                    }
                });
    }

    /**
     * Deletes several cart entries in one request by joining their ids with a pipe.
     */
    public void delete(ArrayList<String> scids) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String scid : scids) {
            stringBuilder.append("|" + scid);
        }
        // Example: ids a, b, c build "|a|b|c", and removing the first pipe gives "a|b|c"; an empty
        // list gives an empty string.
        String idStr = stringBuilder.toString().replaceFirst("\\|", "");

        RetrofitUtil.getInstance().getCarApi()
                .getDeleteShopingCart(idStr, AppConfig.Token)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<DeleteShopCarBean>() {
                    @Override
                    public void onSuccess(DeleteShopCarBean result) {
                        // setDeleteResult runs only when the response code equals the success
                        // constant; the toast is shown either way.
                        if (Contants.NET_SUCCESS.equals(result.getCode() + "")) {
                            view.get().setDeleteResult();
                        }
                        toast("删除成功");
                    }

                    @Override
                    public void onFail(String text) {
                        toast(text);
                    }
                });
    }

    /**
     * Changes the quantity of one cart entry; on success, count and position go back to the view
     * unchanged so it can update that row.
     */
    public void edit(String scid, String pid, final String count, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scid", scid);
        map.put("pid", pid);
        map.put("num", count);
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi()
                .getUpdateShopingCartNum(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().setEditResult(count, position);
                    }

                    @Override
                    public void onFail(String text) {
                        toast(text);
                    }
                });
    }

    public void getNewGoods() {
        // If the last response left the list empty, the next call requests it again.
        if(!ListUtil.isEmpty(list)){
            return;
        }
        // The code is sent as the location parameter; without it no request is made.
        if(TextUtils.isEmpty(AppConfig.Code)){
            toast("无位置信息");
            return;
        }
        RetrofitUtil.getInstance().getCarApi()
                .getNewGoodsList(AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().setNewGoodsList(bean.getData());
                        list = bean.getData();
                    }

                    @Override
                    public void onFail(String text) {
                        toast(text);
                    }
                });
    }

    /**
     * Opens the product detail screen, passing only the product id.
     */
    public void goWareDetail(BaseResultBean.DataListBean bean){
        Intent intent =new Intent(activity, WareDetailActivity.class);
                intent.putExtra("intProductID",bean.getIntProductID());
        activity.startActivity(intent);
    }

    /**
     * Starts checkout for a single product at the given price and quantity, bypassing the cart.
     */
    public void goBuy(BaseResultBean.DataListBean bean,String price,String pid, String num) {
        // Stock is checked before login, so a sold-out item shows a toast even to a user who is
        // not logged in; empty stock counts as sold out.
        if(TextUtils.isEmpty(bean.getIntStoreCount())||Integer.parseInt(bean.getIntStoreCount())<=0){
            toast("商品已售罄");
            return;
        }
        if (!ListUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // Copies only title, image, spec, price and quantity into a new goods entry, which the
        // checkout screen receives as a one-element list.
        BaseResultBean.DataListBean.GoodsListBean goodsBean=new BaseResultBean.DataListBean.GoodsListBean();
        goodsBean.setChvTitle(bean.getChvTitle());
        goodsBean.setChvMainImageUrl(bean.getChvMainImageUrl());
        goodsBean.setChvSpec(bean.getChvSpec());
        goodsBean.setMonSalePrice(price);
        goodsBean.setIntNum(num);
        ArrayList<BaseResultBean.DataListBean.GoodsListBean> list=new ArrayList<>();
        list.add(goodsBean);
        Intent intent = new Intent(activity, BuyGoodsActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("listBeans", list);
        // The total is the product of the price and num strings, computed by DecimalUtil.
        intent.putExtra("money", DecimalUtil.multiply(price,num));
        // Started for a result with the default request code, so the caller is notified when
        // checkout returns.
        activity.startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }
}

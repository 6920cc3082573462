/*
 * Pages through a merchant's customer list. getList sends the merchant id, token and current page,
 * appends each page's rows to one list, and pushes that list to MyCustomerView. The page counter
 * and list are kept between calls, so a load-more continues from the last successful page.
 * goCusOrderList opens one customer's orders by uid.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.CustomerOrderActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.MyCustomerView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCustomerPresent extends BasePresenter<MyCustomerView> {
    /**
     * Next page to request; reset to 1 on refresh and advanced only after a successful page that
     * is not the last.
     */
    private int page;
    private ArrayList<BaseResultBean.DataListBean> list;

    public MyCustomerPresent(MyCustomerView view) {
        super(view);
    }

    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // Raw HashMap carrying the merchant id, the token and the page number as a string.
        HashMap map = new HashMap<>();
        map.put("mid", AppConfig.intMerchantID);
        map.put("token",AppConfig.Token);
        map.put("page",page+"");
        RetrofitUtil.getInstance().getCarApi().getMyPeopleList(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A refresh or first load starts a new list so old rows are dropped; a
                        // load-more keeps appending.
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (bean.getData() != null && bean.getData().size() != 0) {
                            list.addAll(bean.getData());
                        }
                        //将数据返回给页面，更新列表
                        view.get().setListData(list);
                        // Example: with sumpage 3, page 3 turns load-more off; page 2 turns it on
                        // and moves page to 3 for the next call.
                        if (page >= bean.getSumpage()) {//如果page>=最后一页就不刷新
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure page is left as is, so the next load-more asks for the same
                        // page again.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }

    public void goCusOrderList(String uid){
        Intent i = new Intent(activity, CustomerOrderActivity.class);
        i.putExtra("uid",uid);
        activity.startActivity(i);
    }
}

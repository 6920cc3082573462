/*
 * Loads one tab of the after-sale list page by page. getArguments reads the state code from the
 * fragment arguments. getOrderList sends that code, the token and the current page to
 * getReplenishmentList, and appends the results to a list that a refresh resets. page advances
 * only while the server reports more pages, and load-more is turned off once page reaches sumpage.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.os.Bundle;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.AfterSaleListFView;

import java.util.ArrayList;
import java.util.HashMap;

public class AfterSaleListFPresenter extends BasePresenter<AfterSaleListFView> {
    public AfterSaleListFPresenter(AfterSaleListFView view) {
        super(view);
    }

    private ArrayList<BaseResultBean.DataListBean> list;
    /**
     * Sent as the state parameter; it stays 0 when the arguments are null or lack the key.
     */
    private int position;
    private int page = 1;

    public void getArguments(Bundle arguments) {
        if (arguments != null) {
            position = arguments.getInt("position", 0);
        }
    }

    public void getOrderList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("state", position + "");
        map.put("page", page + "");
        RetrofitUtil.getInstance()
                .getCarApi()
                .getReplenishmentList(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_fragment.<BaseResultBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A refresh starts a new list and drops earlier pages; load-more appends
                        // to the existing list.
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (bean.getData() != null && bean.getData().size() != 0) {
                            list.addAll(bean.getData());
                        }
                        view.get().setListData(list);
                        // Example: page 2 with sumpage 3 turns load-more on and moves to page 3.
                        // At page 3 load-more turns off and page stays 3 until a refresh resets it
                        // to 1.
                        if(page>=bean.getSumpage()){
                            view.get().setLoadMoreEnable(false);
                        }else{
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        // page is unchanged on failure, so a retried load-more asks for the same
                        // page.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(result);
                    }
                });

    }
}

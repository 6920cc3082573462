/*
 * Feeds one tab of a paged list. The tab's position comes from a bundle and is sent as the "state"
 * filter along with the stored token and the page number. getOrderList accumulates rows in one
 * list and passes it to the view after every successful load.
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
import com.alrezo.market.freshmarket.ui.view.CouponFView;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponFPresenter extends BasePresenter<CouponFView> {
    private ArrayList<BaseResultBean.DataListBean> list;
    /**
     * Starts at 1, so the first load works without a refresh. It advances only after a successful
     * load that is below sumpage.
     */
    private int page=1;
    /**
     * Stays 0 when the bundle is null or has no "position" key.
     */
    private int position;

    public CouponFPresenter(CouponFView view) {
        super(view);
    }

    public void getArguments(Bundle savedInstanceState) {
        if (savedInstanceState!=null){
            position=savedInstanceState.getInt("position",0);
        }
    }

    public void getOrderList(final boolean isRefresh){
        if (isRefresh) {
            page=1;
        }
        HashMap<String,String> map=new HashMap<>();
        map.put("token",AppConfig.Token);
        map.put("state",position+"");
        map.put("page",page+"");
        RetrofitUtil.getInstance().getCarApi().getReplenishmentList(map)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A refresh or the first load replaces the list. Otherwise the new rows
                        // are appended after the earlier pages.
                        if (isRefresh || list == null) {
                            list= new ArrayList<>();
                        }
                        if (bean.getData() != null && bean.getData().size() != 0)
                            list.addAll(bean.getData());
                        view.get().setListData(list);
                        // Example: with sumpage 2, page 1 loads and page becomes 2 with load-more
                        // still on. Then page 2 loads, 2 >= 2 turns load-more off, and page stays
                        // at 2.
                        if (page >= bean.getSumpage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // The indicator is stopped on failure too, and page is left as it was, so
                        // a retry fetches the same page.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }
}

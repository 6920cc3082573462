/*
 * Loads a product's purchase log page by page for a refreshable list. getIntent stores the product
 * id. getList either restarts at page 1 or fetches the next page, and it appends the results to
 * one accumulated list that is handed back to the view after each successful load.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.BuyRecordlView;

import java.util.ArrayList;

public class BuyRecordPresent extends BasePresenter<BuyRecordlView> {
    /**
     * Next page to fetch. It is 0 until a refresh sets it to 1, and it moves forward only after a
     * successful load that is not the last page.
     */
    private int page;
    String intProductID;
    private ArrayList<BaseResultBean.DataListBean> list;

    public BuyRecordPresent(BuyRecordlView view) {
        super(view);
    }

    public void getIntent(Intent intent) {
        intProductID=intent.getStringExtra("intProductID");
    }

    public void getList(final boolean isRefresh){
        if (isRefresh) {
            page=1;
        }
        RetrofitUtil.getInstance()
                .getCarApi()
                .getBuyLog(intProductID, page+"")
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A refresh or the first load starts a new list so the old rows are
                        // dropped. A load-more call appends to the existing list.
                        if (isRefresh || list == null) {
                            list= new ArrayList<>();
                        }
                        if (bean.getData() != null && bean.getData().size() != 0)
                            list.addAll(bean.getData());
                        view.get().setListData(list);
                        // Example: with sumpage 3, loading page 1 advances page to 2 and keeps
                        // load-more on. After page 3 loads, 3 >= 3 turns load-more off and page
                        // stays at 3.
                        if (page >= bean.getSumpage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the refresh or load-more indicator is still stopped. page is
                        // not advanced, so the next load-more asks for the same page again.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }

}

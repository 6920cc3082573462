/*
 * Loads the user's account log page by page and feeds the accumulated rows to the view, and opens
 * an order detail screen for a chosen row. getList(true) restarts at page 1 and replaces the list;
 * getList(false) appends the next page. page and list carry state between calls. Apart from the
 * reset of page on refresh, both change only inside the success callback.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.OrderDetailActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.RetrunMoneylView;
import com.alrezo.market.freshmarket.util.Contants;

import java.util.ArrayList;
import java.util.HashMap;

public class ReturnMoneyPresent extends BasePresenter<RetrunMoneylView> {
    /**
     * Next page to request. It becomes 1 only through a refresh, and advances only after a
     * successful load that was not the last page.
     */
    private int page;
    /**
     * Rows accumulated across pages. The same instance is handed to the view on every load until a
     * refresh replaces it.
     */
    private ArrayList<BaseResultBean.DataListBean> list;

    public ReturnMoneyPresent(RetrunMoneylView view) {
        super(view);
    }

    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("token", AppConfig.Token);
        stringStringHashMap.put("page", "" + page);
        RetrofitUtil.getInstance().getCarApi().getUserAccountLog(stringStringHashMap)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // Called first, so the view's refresh or load-more indicator stops
                        // whatever the response holds.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (bean.getData() != null && bean.getData().size() != 0) {
                            list.addAll(bean.getData());
                        }
                        view.get().setListData(list);

                        // Example with sumpage 3: loading page 1 enables load-more and moves page
                        // to 2, and loading page 2 moves it to 3. Loading page 3 disables
                        // load-more and leaves page at 3. A failed load leaves page unchanged, so
                        // the next load-more asks for the same page again.
                        if (page >= bean.getSumpage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(msg);
                    }
                });
    }

    public void goDetail(BaseResultBean.DataListBean bean) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The row's order id goes under the "orderId" extra. Starting for a result with
        // Contants.REQUSET_DEFAULT_CODE means the host activity's onActivityResult runs when the
        // detail screen closes.
        intent.putExtra("orderId", bean.getIntUserOrderID());
        activity.startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }
}

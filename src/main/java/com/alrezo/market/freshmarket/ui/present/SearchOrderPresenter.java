/*
 * Searches the user's orders by keyword, loading one page at a time, and fetches payment details
 * for a single order. getOrderList keeps a page counter and an accumulated list across calls. A
 * refresh resets both. Each successful response appends its data and hands the whole list to the
 * view. It then either advances the page or disables load-more once the server-reported page count
 * is reached. Requests are bound to the activity's destroy event, so their callbacks stop once the
 * screen is gone.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SearchOrderView;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchOrderPresenter extends BasePresenter<SearchOrderView> {
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a successful response
     * that is not the last page.
     */
    private int page = 1;
    /**
     * Orders gathered across all pages loaded so far; null until the first successful response.
     */
    private ArrayList<BaseResultBean.DataListBean> list;

    public SearchOrderPresenter(SearchOrderView view) {
        super(view);
    }

    public void getOrderList(final boolean isRefresh, String key) {
        if (isRefresh) {
            page = 1;
        }
        // An empty key still completes the refresh or load-more indicator, so the view is not left
        // spinning.
        if (TextUtils.isEmpty(key)) {
            toast("请输入搜索关键字");
            view.get().refreshorLoadMoreComplete(isRefresh);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("key", key);
        map.put("page", "" + page);
        // Fixed state filter sent with every search request.
        map.put("state", "99");

        RetrofitUtil.getInstance().getCarApi()
                .getUserOrderListData(map)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // Rebuilt on refresh so earlier pages are discarded; on load-more the new
                        // page is appended to the existing results.
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (null != bean.getData() && bean.getData().size() != 0) {
                            list.addAll(bean.getData());
                        }
                        view.get().setListData(list);
                        // Example: with sumpage 3, loading page 1 moves page to 2 and keeps
                        // load-more on; loading page 3 leaves page at 3 and disables load-more.
                        if (page >= bean.getSumpage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page += 1;
                        }
                        // Checked after appending, so the no-results toast appears only when no
                        // loaded page has produced any order.
                        if (ListUtil.isEmpty(list)) {
                            toast("未搜索到相关信息！");
                        }
                    }

                    @Override
                    public void onFail(String text) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(text);
                    }
                });
    }

    /**
     * Requests payment details for one order with a progress dialog, then passes the pay field of
     * the first returned item to the view.
     */
    public void payInfo(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("oid", orderId);
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi().appUnifiedOrder(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity, "获取支付信息中"))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().setOrderInfo(bean.getData().get(0).getPay());
                    }

                    @Override
                    public void onFail(String text) {
                        view.get().ToastMessage(text);
                    }
                });
    }
}

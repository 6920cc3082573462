/*
 * Searches one customer's orders for the current merchant by keyword, page by page, and can dial a
 * row's phone number. getIntent must run before the first search so that uid holds the id read
 * from the launching intent. getOrderList(true) restarts at page 1 and replaces the accumulated
 * list; getOrderList(false) appends the next page. page advances only after a successful load that
 * is not the last page.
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
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SearchCusOrderView;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchCusOrderPresenter extends BasePresenter<SearchCusOrderView> {
    /**
     * Next page to request. It starts at 1, so the first search works whether or not it is called
     * as a refresh.
     */
    private int page = 1;
    /**
     * Id taken from the "uid" extra. It stays null until getIntent is called, and that null is
     * what would go into the request map.
     */
    private String uid;
    /**
     * Rows accumulated across pages. The view receives this same instance on each load until a
     * refresh replaces it.
     */
    private ArrayList<BaseResultBean.DataListBean> list;

    public SearchCusOrderPresenter(SearchCusOrderView view) {
        super(view);
    }

    public void getIntent(Intent intent) {
        uid = intent.getStringExtra("uid");
    }

    public void getOrderList(final boolean isRefresh, String text) {
        if (isRefresh) {
            page = 1;
        }
        // page is reset before this check, so a refresh with empty text still rewinds the counter
        // but leaves the shown list as it is. The completion call is needed because no request
        // will run to stop the view's indicator.
        if (TextUtils.isEmpty(text)) {
            toast("请输入搜索关键字");
            view.get().refreshorLoadMoreComplete(isRefresh);
            return;
        }
        HashMap stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("token", AppConfig.Token);
        stringStringHashMap.put("mid", AppConfig.intMerchantID);
        stringStringHashMap.put("key", text);
        stringStringHashMap.put("page", "" + page);
        // Besides the keyword and page, every request carries the token, the merchant id, the
        // fixed state value "99" and uid.
        stringStringHashMap.put("state", "99");
        stringStringHashMap.put("uid", uid);
        RetrofitUtil.getInstance().getCarApi().getMerchantUserOrderData(stringStringHashMap)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // Runs before any list handling, so the indicator stops even when the page
                        // is empty.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (bean.getData() != null && bean.getData().size() != 0) {
                            list.addAll(bean.getData());
                        }
                        view.get().setListData(list);

                        // Example with sumpage 2: loading page 1 turns load-more on and moves page
                        // to 2; loading page 2 turns it off and page stays at 2.
                        if (page >= bean.getSumpage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                        // The check is made on the accumulated list, so the no-results toast
                        // appears only when no page so far has returned any rows.
                        if (ListUtil.isEmpty(list)) {
                            toast("未搜索到相关信息！");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(msg);
                    }
                });
    }

    public void goCall(BaseResultBean.DataListBean data) {
        // Rows without a phone number are ignored. ACTION_DIAL opens the dialer with the number
        // filled in rather than placing the call.
        if (TextUtils.isEmpty(data.getChvPhone())) return;
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + data.getChvPhone()));
        activity.startActivity(phoneIntent);
    }
}

/*
 * Loads one tab of the user's order list inside a fragment. getArguments takes the tab position
 * from the fragment's bundle. getOrderList maps that position to a server state code and pages
 * through the results. payInfo fetches payment data for one order. The page counter and the
 * collected list persist across calls, so a refresh resets them and a load-more appends.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.os.Bundle;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.OrderListFView;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListFPresenter extends BasePresenter<OrderListFView> {
    /**
     * Starts at 1, so a first call without refresh still asks for page 1.
     */
    private int page = 1;
    /**
     * Tab index from getArguments; stays 0 when no bundle is given.
     */
    private int position;
    private ArrayList<BaseResultBean.DataListBean> list;

    public OrderListFPresenter(OrderListFView view) {
        super(view);
    }


    public void getArguments(Bundle bundle) {
        if (bundle != null) {
            position = bundle.getInt("position", 0);
        }
    }

    public void getOrderList(final boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        // The key is always sent empty here.
        map.put("key", "");
        map.put("page", page + "");
        // Tab to state: 0 sends "99", 1 sends "0", 2 sends "1", 3 and 4 both send "7"; any other
        // position sends no state.
        switch (position) {
            case 0:
                map.put("state", "99");
                break;
            case 1:
                map.put("state", "0");
                break;
            case 2:
                map.put("state", "1");
                break;
            case 3:
                map.put("state", "7");
                break;
            case 4:
                map.put("state", "7");
                break;
        }
        RetrofitUtil.getInstance().getCarApi().getUserOrderListData(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_fragment.<BaseResultBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A refresh or first load starts a new list; a load-more appends to the
                        // existing one.
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (bean.getData() != null && bean.getData().size() != 0) {
                            list.addAll(bean.getData());
                        }
                        //将数据返回给页面，更新列表
                        view.get().setListData(list);
                        // Assumes pages of 10. Example: 10 rows keep load-more on and advance
                        // page; 7 rows or null data turn load-more off and leave page unchanged.
                        if (bean.getData() == null || bean.getData().size() < 10) {
                            //如果小于10条就不刷新了，没有后续数据了
                            view.get().setLoadMoreEnable(false);
                        } else {
                            //如果有分页就可以刷新

                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }


                    @Override
                    public void onFail(String message) {
                        // page is not changed on failure, so the next load-more retries the same
                        // page.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }


    public void payInfo(String orderId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("oid", orderId);
        map.put("token", AppConfig.Token);
        // The progress dialog uses the host activity, while the subscription is bound to the
        // fragment's DESTROY event.
        RetrofitUtil.getInstance().getCarApi().appUnifiedOrder(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity, "获取支付信息中"))
                .compose(provider_fragment.<BaseResultBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {

                        // The pay field of the first data entry goes to the view.
                        view.get().setOrderInfo(bean.getData().get(0).getPay());
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().ToastMessage(message);
                    }
                });
    }
}

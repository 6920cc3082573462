/*
 * Presenter for an account detail list. It posts a Gson-serialized RequestBean through getData and
 * tells the view when a refresh or load-more has finished, whether the request succeeded or
 * failed. On success the list is recreated for a refresh or the first load; on failure the error
 * is shown as a toast. The request is bound to the activity's DESTROY event.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.RequestBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.AccountDetailView;

import java.util.ArrayList;

public class AccountDetailPresent extends BasePresenter<AccountDetailView> {
    public AccountDetailPresent(AccountDetailView view) {
        super(view);
    }

    private int page;
    private ArrayList<BaseResultBean.DataListBean> list;

    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh resets page to 1; before the first refresh, page keeps its default of 0.
            page = 1;
        }
        RequestBean requestBean = new RequestBean();
        // The serialized RequestBean string is the body passed to getData.
        String requestBody = new Gson().toJson(requestBean, RequestBean.class);

        RetrofitUtil.getInstance()
                .getCarApi()
                .getData(requestBody)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {

                        // Completion is signaled before the list handling, so the view's refresh
                        // or load-more state stops in both outcomes.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(result);
                    }
                });

    }

}

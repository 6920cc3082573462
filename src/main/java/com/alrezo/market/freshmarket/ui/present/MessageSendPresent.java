/*
 * Loads a message list for MessageSendListView. getList serializes an empty RequestBean to JSON
 * with Gson and sends it through the shared Retrofit API. It tells the view the refresh or
 * load-more has finished on both success and failure. The request runs on the schedulers from
 * RxSchedulers and is dropped when the hosting activity is destroyed.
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
import com.alrezo.market.freshmarket.ui.view.MessageSendListView;

import java.util.ArrayList;

public class MessageSendPresent extends BasePresenter<MessageSendListView> {
    /**
     * Page counter, set to 1 on refresh; as an int field it holds 0 until the first refresh call.
     */
    private int page;
    private ArrayList<BaseResultBean.DataListBean> list;

    public MessageSendPresent(MessageSendListView view) {
        super(view);
    }

    /**
     * isRefresh is final so the anonymous observer can read it and tell the view which indicator
     * to stop.
     */
    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        RequestBean bean = new RequestBean();

        String json = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getCarApi().getData(json)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A new list is created on refresh or on the first response; otherwise the
                        // earlier list is kept.
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }
}

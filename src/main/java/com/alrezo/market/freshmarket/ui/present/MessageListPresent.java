/*
 * Loads a message list for an activity and opens the message-send screen. getList sends an empty
 * RequestBean as JSON. Unlike the other requests in these presenters, it adds no RxProgress step,
 * so no progress indicator is shown. The request is bound to the activity's DESTROY event.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.RequestBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.MessageSendActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.MessageListView;

import java.util.ArrayList;

public class MessageListPresent extends BasePresenter<MessageListView> {

    /**
     * Starts at 0 until the first refresh sets it to 1.
     */
    private int page;
    private ArrayList<BaseResultBean.DataListBean> list;

    public MessageListPresent(MessageListView view) {
        super(view);
    }

    public void getList(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        RequestBean requestBean = new RequestBean();
        // A RequestBean with no fields set is turned into the JSON parameter by Gson.
        String params = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getCarApi()
                .getData(params)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Stops the refresh or load-more indicator first. On a refresh, or when
                        // list is still null, a new empty list is then created.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        //处理回调
                        if (isRefresh || list == null)
                            list = new ArrayList<>();
                    }

                    @Override
                    public void onFail(String message) {
                        // A failure also stops the refresh or load-more indicator before the
                        // message is shown as a toast.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }

    public void goDetail() {
        startActivity(MessageSendActivity.class);
    }


}

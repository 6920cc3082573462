/*
 * Loads a list for MyStaterView with one request keyed by the merchant id and no paging, then
 * hands the response data straight to the view. goCusOrderList opens the customer order screen for
 * a uid.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.CustomerOrderActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.MyStaterView;

public class MyStaterPresent extends BasePresenter<MyStaterView> {

    public MyStaterPresent(MyStaterView view) {
        super(view);
    }

    /**
     * isRefresh only tells the view which indicator to stop; every call fetches the whole list
     * again.
     */
    public void getList(final boolean isRefresh) {

        RetrofitUtil.getInstance().getCarApi().getMyMerchantList(AppConfig.intMerchantID)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // No list is kept here; each response's data goes to the view as received.
                        view.get().setListData(bean.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }

    public void goCusOrderList(String uid){
        Intent i = new Intent(activity, CustomerOrderActivity.class);
        // Uses the same "uid" extra for CustomerOrderActivity as MyCustomerPresent does.
        i.putExtra("uid",uid);
        activity.startActivity(i);
    }
}

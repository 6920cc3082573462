/*
 * Fetches one sales summary for the current merchant and the given date, and hands the whole
 * response bean to the view, or shows the server's message on failure.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.Sale1View;

public class Sale1Present extends BasePresenter<Sale1View> {
    public Sale1Present(Sale1View view) {
        super(view);
    }

    public void getList(String date) {
        // The call is tied to the fragment through provider_fragment and ends at its DESTROY
        // event, while the progress indicator is shown on the host activity.
        RetrofitUtil.getInstance().getCarApi().getTotalOutMerchantOrder(AppConfig.intMerchantID, date)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The bean is passed on without reading any field, so the view decides
                        // what to show from it.
                        view.get().setResult(bean);
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}

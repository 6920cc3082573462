/*
 * Requests the new-goods list for the location code held in AppConfig.Code and passes the returned
 * data list to the view. Without a code no request is made and a toast is shown instead.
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
import com.alrezo.market.freshmarket.ui.view.ScoreView;

public class ScorePresent extends BasePresenter<ScoreView> {
    public ScorePresent(ScoreView view) {
        super(view);
    }

    public void getNewGoods() {
        // TextUtils.isEmpty treats null and an empty string alike, so both stop here before a
        // request could go out with no location.
        if (TextUtils.isEmpty(AppConfig.Code)) {
            toast("无位置信息");
            return;
        }
        RetrofitUtil.getInstance().getCarApi().getNewGoodsList(AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // Whatever bean.getData() returns is forwarded unchecked, so the view must
                        // cope with an empty or null list.
                        view.get().setNewGoodsList(bean.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}

/*
 * Submits user feedback text together with a contact phone and the current token, showing a
 * progress dialog during the request. Content is checked before phone, so only the first missing
 * field is reported. On success a toast is shown and the screen closes. On failure the error text
 * is shown and the screen stays open, so the user can submit again.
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
import com.alrezo.market.freshmarket.ui.view.SuggestBackView;

import java.util.HashMap;

public class SuggestBackPresent extends BasePresenter<SuggestBackView> {
    public SuggestBackPresent(SuggestBackView view) {
        super(view);
    }

    public void feedBack(String content, String phone) {
        if (TextUtils.isEmpty(content)) {
            toast("请输入您的意见");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入您的联系方式");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("content", content);
        map.put("token", AppConfig.Token);
        // Bound to the activity's destroy event, so the toast and finish are skipped if the screen
        // is already destroyed.
        RetrofitUtil.getInstance().getCarApi()
                .getInsertOption(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("提交成功");
                        activity.finish();
                    }

                    @Override
                    public void onFail(String text) {
                        toast(text);
                    }
                });
    }
}

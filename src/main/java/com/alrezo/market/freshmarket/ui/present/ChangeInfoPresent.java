/*
 * Reads and updates the merchant profile identified by AppConfig.intMerchantID. getInfo passes the
 * fetched bean to the view unchanged. changeInfo checks four text fields, posts them as a map, and
 * closes the activity once the update succeeds.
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
import com.alrezo.market.freshmarket.ui.view.ChangeInfoView;

import java.util.HashMap;

public class ChangeInfoPresent extends BasePresenter<ChangeInfoView> {
    public ChangeInfoPresent(ChangeInfoView view) {
        super(view);
    }

    public void getInfo(){
        RetrofitUtil.getInstance().getCarApi().getMerchantInfo(AppConfig.intMerchantID)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().setResult(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Fields are checked in the order name, phone, phone2, address. The first empty one stops the
     * call with its own toast, so only one message appears at a time. Only emptiness is checked,
     * not format.
     */
    public void changeInfo(String name,String phone,String phone2,String address){
        if (TextUtils.isEmpty(name)){
            toast("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            toast("请输入您的联系电话");
            return;
        }
        if (TextUtils.isEmpty(phone2)){
            toast("请输入紧急联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)){
            toast("请输入您的住址");
            return;
        }
        HashMap<String,String> map=new HashMap<>();
        // mid comes from the stored merchant id rather than from the caller, which is the same id
        // getInfo reads with.
        map.put("mid",AppConfig.intMerchantID);
        map.put("name",name);
        map.put("phone",phone);
        map.put("phone2",phone2);
        map.put("address",address);
        RetrofitUtil.getInstance().getCarApi().getUpdateMerchantData(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The activity finishes right after the toast, and no result is set for
                        // the previous screen.
                        toast("修改成功");
                        activity.finish();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}

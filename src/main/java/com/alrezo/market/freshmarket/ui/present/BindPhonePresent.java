/*
 * Drives a two-step phone binding. getValidate requests a verification code for the number and
 * keeps the phone-code id from the response in pcid. bindPhone then sends the phone, the code and
 * that id. Both requests carry the stored token and are tied to the activity's destroy event, and
 * any failure message is shown as a toast. A successful bind opens SetPassActivity for a result
 * and passes the phone along.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.SetPassActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.BindPhoneView;
import com.alrezo.market.freshmarket.util.Contants;

import java.util.HashMap;

public class BindPhonePresent extends BasePresenter<BindPhoneView> {
    public BindPhonePresent(BindPhoneView view) {
        super(view);
    }

    /**
     * Phone-code id from the last successful getValidate call. It stays null until then, and a
     * later code request replaces it. bindPhone sends whatever value it holds at call time.
     */
    String pcid;
    public void getValidate(final String phone){
        // A number that is empty or not 11 digits long is refused before any request.
        if (TextUtils.isEmpty(phone)||phone.length()!=11){
            toast("请输入正确的手机号");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("phone",phone);
        RetrofitUtil.getInstance().getCarApi().getUserPhoneVCode(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The view's setResult runs first, and then the id is read from the first
                        // element of the data list, so the response must carry at least one row.
                        toast("请注意查收验证码");
                        view.get().setResult();
                        pcid = bean.getData().get(0).getIntPhoneCodeID();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Only checks that phone and code are non-empty. Unlike getValidate it does not check the
     * length, and it depends on pcid having been set by an earlier getValidate.
     */
    public void bindPhone(final String phone,String code){
        if (TextUtils.isEmpty(phone)){
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            toast("请输入验证码");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("phone",phone);
        map.put("code",code);
        // If no code was requested in this presenter's lifetime, pcid is null here and HashMap
        // stores the null value as is.
        map.put("pcid",pcid);
        RetrofitUtil.getInstance().getCarApi().bandUserPhone(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The bound number goes to the password screen as the "phone" extra, and
                        // its result comes back under REQUSET_DEFAULT_CODE.
                        Intent intent = new Intent(activity, SetPassActivity.class);
                        intent.putExtra("phone",phone);
                        activity.startActivityForResult(intent,Contants.REQUSET_DEFAULT_CODE);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}

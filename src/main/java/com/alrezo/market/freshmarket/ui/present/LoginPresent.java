/*
 * Handles phone-and-password login and third-party login for an activity. Both routes send a
 * request and pass a successful response to finish. finish saves the first user record to
 * preferences, calls App.initInfo and ImUtil.connect, broadcasts "loginSuccess", and closes the
 * activity with Contants.LoginResultCode. Requests are bound to the activity's DESTROY event, and
 * failures appear as toasts.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.ForgetPassActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.LoginView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ImUtil;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;
import com.alrezo.market.freshmarket.util.Md5;
import com.alrezo.market.freshmarket.util.SpUtil;

import java.util.HashMap;

public class LoginPresent extends BasePresenter<LoginView> {

    public LoginPresent(LoginView view) {
        super(view);
    }

    public void Login(String phone, String pass) {
        // Checks the input before any request is sent. The phone must be exactly 11 characters, so
        // a 10-digit number only shows the phone toast. The password must not be empty.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            toast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            toast("请输入密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The map holds only the result of Md5.encode, under the key psw, and not the password as
        // typed.
        map.put("psw", Md5.encode(pass));
        RetrofitUtil.getInstance().getCarApi()
                .getPhoneLogin(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        finish(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    /**
     * Success path shared by both login routes. When ListUtil.isEmpty reports the data list as
     * empty, it returns without saving anything or closing, so the login screen stays open.
     */
    public void finish(BaseResultBean bean){
        if (ListUtil.isEmpty(bean.getData()))
            return;
        // Every value comes from the first record alone. All of them are written before
        // App.initInfo and ImUtil.connect run.
        SpUtil.put("intType", bean.getData().get(0).getIntType());
        SpUtil.put("monBalance", bean.getData().get(0).getMonBalance());
        SpUtil.put("Token", bean.getData().get(0).getToken());
        SpUtil.put("chvHeadImgUrl", bean.getData().get(0).getChvHeadImgUrl());
        SpUtil.put("chvNickName", bean.getData().get(0).getChvNickName());
        SpUtil.put("chvPhone", bean.getData().get(0).getChvPhone());
        SpUtil.put("intMerchantID", bean.getData().get(0).getIntMerchantID());
        SpUtil.put("RyToken", bean.getData().get(0).getRyToken());
        SpUtil.put("intRegUserID", bean.getData().get(0).getIntRegUserID());
        App.initInfo();
        ImUtil.connect();
        ListenerManager.getInstance().sendBroadCast("loginSuccess");
        // The result code is set before finish, so the activity that started login receives
        // Contants.LoginResultCode.
        activity.setResult(Contants.LoginResultCode);
        activity.finish();
    }

    //第三方登录后台
    public void otherlogin(HashMap<String, String> map) {
        // Sends the map built by the caller to getWxLogin as it is, and uses the same finish step
        // as phone login.
        RetrofitUtil.getInstance().getCarApi()
                .getWxLogin(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        finish(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    //去忘记密码
    public void forGetPass() {
        startActivity(ForgetPassActivity.class);
    }


}

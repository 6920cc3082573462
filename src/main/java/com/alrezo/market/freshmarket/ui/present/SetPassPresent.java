/*
 * Sets a login password for the phone number passed in through the launching intent. getIntent
 * must run before setPass so that phone is filled. setPass requires both entries to be non-empty
 * and equal. It then sends the MD5 hash of the password together with the token and phone. On
 * success it returns a refresh result code to the caller and closes the screen.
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
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SetPassView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.Md5;

import java.util.HashMap;

public class SetPassPresent extends BasePresenter<SetPassView> {
    /**
     * Set only by getIntent; stays null if that was not called or the intent has no "phone" extra.
     */
    String phone;

    public SetPassPresent(SetPassView view) {
        super(view);
    }

    public void getIntent(Intent intent) {
        phone = intent.getStringExtra("phone");
    }

    public void setPass(String pass, String rePass) {
        if (TextUtils.isEmpty(pass)) {
            toast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(rePass)) {
            toast("请确认密码");
            return;
        }
        // Runs after the emptiness checks, so pass is non-null when equals is called.
        if (!pass.equals(rePass)) {
            toast("两次密码不一致");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // Only the hashed password is sent, never the plain text.
        map.put("psw", Md5.encode(pass));
        map.put("token", AppConfig.Token);
        map.put("phone", phone);
        RetrofitUtil.getInstance().getCarApi()
                .setUserLoginPsw(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("设置密码成功");
                        // The result is set before finish so the calling activity receives the
                        // refresh code.
                        activity.setResult(Contants.CODE_REFRESH);
                        activity.finish();
                    }

                    @Override
                    public void onFail(String text) {
                        toast(text);
                    }
                });
    }
}

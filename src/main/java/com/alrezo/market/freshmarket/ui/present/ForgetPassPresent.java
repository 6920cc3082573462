/*
 * Drives a password reset by phone. getValidate requests a verification code and keeps the
 * returned phone-code ID; goSetPass then checks the form and submits that ID with the phone, code
 * and new password. The two calls share pcid, so a reset only carries an ID after a code request
 * has succeeded; until then the field holds null.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.ForgetPassView;
import com.alrezo.market.freshmarket.util.Md5;

import java.util.HashMap;

public class ForgetPassPresent extends BasePresenter<ForgetPassView> {

    /**
     * Phone-code ID from the latest successful code request; each new request overwrites it.
     */
    String pcid;

    public ForgetPassPresent(ForgetPassView view) {
        super(view);
    }

    /**
     * 获取手机验证码
     */
    public void getValidate(String phone) {
        // Only an exact length of 11 characters passes; the content is not otherwise checked.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            toast("请输入正确的手机号");
            return;
        }

        RetrofitUtil.getInstance().getCarApi().getUserPhoneVCodeNoToken(phone)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("请注意查收验证码");
                        view.get().setResult();
                        // The ID is read from the first data entry.
                        pcid = bean.getData().get(0).getIntPhoneCodeID();
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }

    public void goSetPass(String phone, String phonCode, String pass, String confrimPass) {
        // Checks run in order and stop at the first failure, each with its own toast. Unlike
        // getValidate, the phone only has to be non-empty here.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(phonCode)) {
            toast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(pass)) {
            toast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(confrimPass)) {
            toast("请确认密码");
            return;
        }

        if (!pass.equals(confrimPass)) {
            toast("两次密码不一致");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("pcid",pcid);
        map.put("phone",phone);
        // confrimPass equals pass at this point, so either one gives the same Md5.encode result.
        map.put("newpsw", Md5.encode(confrimPass));
        map.put("code",phonCode);

        RetrofitUtil.getInstance().getCarApi().resetUserPsw(map).compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("修改密码成功");
                        // Success finishes the hosting activity.
                        activity.finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });

    }
}

/*
 * Validates a password change form and, when all three fields are filled and the two new entries
 * match, sends the change to the server. changePass is the only entry point, and each failed check
 * shows a toast and returns before any request is made. On success the host activity is finished;
 * on failure the server's message is shown.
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
import com.alrezo.market.freshmarket.ui.view.ResetPassView;
import com.alrezo.market.freshmarket.util.Md5;

import java.util.HashMap;

public class ResetPassPresent extends BasePresenter<ResetPassView> {
    public ResetPassPresent(ResetPassView view) {
        super(view);
    }

    /**
     * The checks run in the order old, new, confirm, match, so only the first problem found is
     * reported.
     */
    public void changePass(String old_pass, String new_pass1, String new_pass2) {
        if (TextUtils.isEmpty(old_pass)) {
            toast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(new_pass1)) {
            toast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(new_pass2)) {
            toast("请确认新密码");
            return;
        }
        if (!new_pass1.equals(new_pass2)) {
            toast("两次密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        // Both passwords go through Md5.encode before sending. new_pass2 is used here, which is
        // equal to new_pass1 once the match check has passed.
        map.put("oldpsw", Md5.encode(old_pass));
        map.put("newpsw", Md5.encode(new_pass2));
        // The request uses the shared scheduler transform and shows a progress indicator on
        // activity. It is disposed at the activity's DESTROY event, so its callbacks do not reach
        // a finished screen.
        RetrofitUtil.getInstance().getCarApi().changeUserPsw(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("修改密码成功");
                        activity.finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}

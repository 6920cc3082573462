/*
 * Serves the merchant management screen. Most methods just open another activity. getInfo loads
 * merchant data for AppConfig.intMerchantID and gives the whole result to the view. That request
 * shows progress and is bound to the activity's DESTROY event.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.ChangeInfoActivity;
import com.alrezo.market.freshmarket.ui.activity.CustomerOrderActivity;
import com.alrezo.market.freshmarket.ui.activity.ManagerDataActivity;
import com.alrezo.market.freshmarket.ui.activity.MyCustomerActivity;
import com.alrezo.market.freshmarket.ui.activity.MyStaterActivity;
import com.alrezo.market.freshmarket.ui.activity.SaleBillActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.ManagerView;

public class ManagerPresent extends BasePresenter<ManagerView> {

    public ManagerPresent(ManagerView view) {
        super(view);
    }

    //查看销售单
    public void goSaleBill() {
        startActivity(SaleBillActivity.class);
    }

    //查看全部订单
    public void goOrder() {
        // Opens the customer order screen with an empty uid extra instead of the id of one
        // customer.
        Intent intent = new Intent(activity, CustomerOrderActivity.class);
        intent.putExtra("uid", "");
        activity.startActivity(intent);
    }

    // 我的客户
    public void goMyCus() {
        startActivity(MyCustomerActivity.class);
    }

    //员工管理
    public void goMyStater() {
        startActivity(MyStaterActivity.class);
    }

    //修改信息
    public void goChangeInfo() {
        startActivity(ChangeInfoActivity.class);
    }

    //商家数据
    public void goManagerData() {
        startActivity(ManagerDataActivity.class);
    }

    //获取商家信息
    public void getInfo() {
        // Reads the merchant id from AppConfig when the call is made. A failure only shows a toast
        // and leaves the view as it was.
        RetrofitUtil.getInstance().getCarApi()
                .getMerchantData(AppConfig.intMerchantID)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Passes the whole result object, without unpacking it, so the view reads
                        // the fields it needs.
                        view.get().setResult(result);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}

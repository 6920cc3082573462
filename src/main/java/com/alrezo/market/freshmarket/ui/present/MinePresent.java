/*
 * Backs a fragment's personal screen. Most methods open another activity from the presenter's host
 * activity, and some only show a fixed "coming soon" toast. getInfo fetches the registered user's
 * info with the shared token and hands the result to MineView.setResult. That request shows a
 * progress dialog tied to the activity and is bound to the fragment's DESTROY event, so it relies
 * on the fragment lifecycle provider from BasePresenter.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.AddressManagerActivity;
import com.alrezo.market.freshmarket.ui.activity.AfterSaleListActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.ManagerActivity;
import com.alrezo.market.freshmarket.ui.activity.OrderListActivity;
import com.alrezo.market.freshmarket.ui.activity.RetrunMoneyActivity;
import com.alrezo.market.freshmarket.ui.activity.SettingActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.MineView;

public class MinePresent extends BasePresenter<MineView> {

    public MinePresent(MineView view) {
        super(view);
    }

    public void goSetting() {
        startActivity(SettingActivity.class);
    }

    public void goManager() {
        startActivity(ManagerActivity.class);
    }

    //订单
    public void goOrder(int index) {
        // The index goes out as the "position" extra, which OrderListPresenter.initTab reads to
        // choose the starting tab, 0 for all orders through 4 for completed.
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("position", index);
        activity.startActivity(intent);
    }

    //地址
    public void goAddress(){
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        activity.startActivity(intent);
    }

    //银行卡
    public void goBank() {
        // The bank card, balance, message and coupon entries are not linked to any screen and only
        // show this toast.
        toast("敬请期待！");
    }

    //售后服务
    public void goAfterSale() {
        Intent intent = new Intent(activity,AfterSaleListActivity.class);
        activity.startActivity(intent);
    }


    //我的余额
    public void goBanlance() {
        toast("敬请期待！");
    }


    //我的返现
    public void goBackMoney(){
        Intent intent = new Intent(activity,RetrunMoneyActivity.class);
        activity.startActivity(intent);
    }

    //消息
    public void goMessage() {
        toast("敬请期待！");
    }


    //我的优惠券
    public void goCoupon() {
        toast("敬请期待！");
    }


    public void getInfo() {
        // The token from AppConfig identifies the user, and RxProgress keeps a loading dialog on
        // the activity while the request runs.
        RetrofitUtil.getInstance().getCarApi().getRegUserInfo(AppConfig.Token)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_fragment.<BaseResultBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The whole response bean goes to the view; its data list is not checked
                        // here.
                        view.get().setResult(bean);

                    }


                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void goMain(int index){
        Intent intent = new Intent(activity, MainActivity.class);
        // The tab index goes out as the "index" extra, and no intent flags are set here.
        intent.putExtra("index",index);
        activity.startActivity(intent);
    }
}

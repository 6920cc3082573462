/*
 * Shows one order's detail and launches the after-sale and refund request screens for it.
 * getIntent stores the order id and loads the detail at once. Both launch methods reuse that id as
 * the "oid" extra, so getIntent must run before them. The last loaded response is kept in bean.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.ApplyReturnMoneyActivity;
import com.alrezo.market.freshmarket.ui.activity.ApplySaleAfterActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.CusOrderDetailView;
import com.alrezo.market.freshmarket.util.Contants;

public class CusOrderDetailPresent extends BasePresenter<CusOrderDetailView> {
    String orderNum;
    /**
     * Last successful detail response. It is null until detail succeeds and is replaced on each
     * reload.
     */
    BaseResultBean bean;

    public CusOrderDetailPresent(CusOrderDetailView view) {
        super(view);
    }

    public void getIntent(Intent intent) {
        orderNum = intent.getStringExtra("orderId");
        detail();
    }

    public void detail() {
        RetrofitUtil.getInstance()
                .getCarApi()
                .getUserOrderDetail(orderNum)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The outer-class qualifier is needed because the callback parameter of
                        // the same name shadows the field.
                        CusOrderDetailPresent.this.bean = bean;
                        view.get().setResult(bean, orderNum);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Sends the order id plus the line id, count and goods name. The result comes back under
     * REQUSET_DEFAULT_CODE.
     */
    public void goApplySale(String odid, String intCount, String goodsName) {
        Intent intent = new Intent(activity, ApplySaleAfterActivity.class);
        intent.putExtra("oid", orderNum);
        intent.putExtra("odid", odid);
        intent.putExtra("intCount", intCount);
        intent.putExtra("goodsName", goodsName);
        activity.startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }

    /**
     * Works like goApplySale but sends no count, only the order id, line id and goods name.
     */
    public void goApplyMoney(String odid, String goodsName) {
        Intent intent=new Intent(activity, ApplyReturnMoneyActivity.class);
        intent.putExtra("oid",orderNum);
        intent.putExtra("odid",odid);
        intent.putExtra("goodsName",goodsName);
        activity.startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }
}

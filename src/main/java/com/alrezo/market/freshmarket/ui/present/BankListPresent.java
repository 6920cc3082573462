/*
 * Loads a bank-card list for the view and opens AddBankActivity to add one. getList serializes a
 * fresh RequestBean to JSON with Gson and sends it to getData. The request is bound to the
 * activity's DESTROY event and has no progress transformer in its chain.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.RequestBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.AddBankActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.BankListView;

import java.util.ArrayList;

/**
 * 文件名：BankListPresent
 */

public class BankListPresent extends BasePresenter<BankListView> {
    /**
     * page is reset to 1 by a refresh. list is recreated on a refresh or when it has not been
     * created yet.
     */
    private int page;
    private ArrayList<BaseResultBean.DataListBean> list;

    public BankListPresent(BankListView view) {
        super(view);
    }

    public void getList(final boolean isRefresh){
        if(isRefresh){
            page = 1;
        }
        RequestBean requestBean = new RequestBean();
        // The whole RequestBean goes out as one JSON string, serialized with RequestBean.class as
        // the explicit type.
        String jsonStr = new Gson().toJson(requestBean,RequestBean.class);
        RetrofitUtil.getInstance().getCarApi().getData(jsonStr)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        // The view's refresh or load-more indicator is ended first on both paths,
                        // chosen by the same isRefresh flag the call was made with.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if(isRefresh||list==null){
                            list = new ArrayList<>();
                        }
                    }
                    @Override
                    public void onFail(String msg) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(msg);
                    }
                });
    }

    /**
     * 添加银行卡
     */
    public void addBank(){
        // Opens the add-card screen with the base presenter's plain startActivity, with no result
        // requested.
        startActivity(AddBankActivity.class);
    }
}

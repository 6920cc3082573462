/*
 * Drives the address list screen: loading the user's addresses, opening the edit screen to add or
 * edit, deleting, and setting the default address. Add and edit both launch AddressEditActivity
 * for a result with REQUSET_DEFAULT_CODE; the edit path also passes the selected bean as the
 * "bean" extra. Delete and set-default post the token plus the address id, then ask the view to
 * reload its list on success. Every request ends when the activity is destroyed.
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
import com.alrezo.market.freshmarket.ui.activity.AddressEditActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.AddressManagerView;
import com.alrezo.market.freshmarket.util.Contants;

import java.util.HashMap;

public class AddressManagerPresenter extends BasePresenter<AddressManagerView> {
    public AddressManagerPresenter(AddressManagerView view) {
        super(view);
    }

    public void getAddressList(boolean isRefresh) {
        // isRefresh is only passed through so the view knows which state to stop; the request has
        // no page parameter and fetches the user's whole list.
        getData(isRefresh);
    }

    private void getData(final boolean isRefresh) {
        RetrofitUtil.getInstance()
                .getCarApi()
                .getUserAddress(AppConfig.Token)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // The response list replaces the view's data; nothing is carried over
                        // between calls.
                        view.get().setListData(bean.getData());
                    }

                    @Override
                    public void onFail(String result) {
                        // Completion is signaled before the error message, so a failed load still
                        // ends the refresh or load-more state.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        view.get().ToastMessage(result);
                    }
                });

    }

    public void addAddress() {//添加地址
        Intent intent = new Intent(activity, AddressEditActivity.class);
        activity.startActivityForResult(intent,Contants.REQUSET_DEFAULT_CODE);
    }

    public void onEdit(BaseResultBean.DataListBean bean) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("bean",bean);
        activity.startActivityForResult(intent,Contants.REQUSET_DEFAULT_CODE);
    }

    /**
     * The address is identified only by the token and its shipping address id.
     */
    public void onDelete(BaseResultBean.DataListBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("said", bean.getIntShippingAddressID());
        RetrofitUtil.getInstance()
                .getCarApi()
                .deleteAddress(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("删除地址成功");
                        // refreshList reloads from the server instead of removing the row locally.
                        view.get().refreshList();
                    }

                    @Override
                    public void onFail(String result) {
                        view.get().ToastMessage(result);
                    }
                });
    }

    /**
     * Despite its name, this method marks the address as the default rather than editing its
     * fields.
     */
    public void editAddress(BaseResultBean.DataListBean bean) {
        // An address whose intDefault is "1" is already the default, so no request is sent.
        if(bean.getIntDefault().equals("1")){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("said", bean.getIntShippingAddressID());
        RetrofitUtil.getInstance()
                .getCarApi()
                .setDefaultAddress(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("设置默认地址成功");
                        view.get().refreshList();
                    }

                    @Override
                    public void onFail(String result) {
                        view.get().ToastMessage(result);
                    }
                });
    }

}

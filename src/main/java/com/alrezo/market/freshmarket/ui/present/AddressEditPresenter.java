/*
 * Backs the address add/edit screen. getIntent sets the mode: a serialized "bean" extra means
 * editing, so the old values are pushed to the view and submit later updates that address; without
 * it, submit creates a new one. submit validates the form fields, builds a request map with the
 * session token and calls the insert or update API. On success the activity returns CODE_REFRESH
 * and finishes. goSelectAddress opens SelectAddressActivity for a result.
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
import com.alrezo.market.freshmarket.ui.activity.SelectAddressActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.AddressEditView;
import com.alrezo.market.freshmarket.util.Contants;

import java.util.HashMap;

public class AddressEditPresenter extends BasePresenter<AddressEditView> {
    public AddressEditPresenter(AddressEditView view) {
        super(view);
    }

    /**
     * Set only by getIntent, so getIntent must run before submit for an update to be chosen over
     * an insert.
     */
    private boolean isEdit = false;
    private BaseResultBean.DataListBean bean;

    public void getIntent(Intent intent) {
        if (intent != null) {
            // The cast requires the extra to be a DataListBean. A missing extra gives null, which
            // keeps the screen in add mode.
            bean = (BaseResultBean.DataListBean)intent.getSerializableExtra("bean");
        }
        if (bean != null) {//编辑
            isEdit = true;
            view.get().setOldAddressInfo(bean);
        }
    }

    public void submit(String mid, String name, String tel, String address, String isDefault) {
        if (TextUtils.isEmpty(name)) {
            toast("收货人姓名不能为空");
            return;
        }
        // The phone check rejects only empty values or values longer than 11 characters. A
        // 12-character value fails, while any non-empty shorter string passes.
        if (TextUtils.isEmpty(tel) || tel.length() > 11) {
            toast("联系方式不正确");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toast("请填写详细地址");
            return;
        }
        // A mid value is required only when adding; in edit mode an empty mid is replaced by the
        // stored merchant id below.
        if (!isEdit && TextUtils.isEmpty(mid)) {
            toast("请选择配送站点");
            return;
        }
        // Keys such as stree and said are sent exactly as written, so renaming any of them changes
        // the request the API receives.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("mid", mid);
        map.put("name", name);
        map.put("phone", tel);
        map.put("stree", address);
        map.put("isdefault", isDefault);

        if (isEdit) {
            map.put("said", bean.getIntShippingAddressID());
            // Replaces the empty mid put above, so the address keeps its current merchant when no
            // new one was picked.
            if(TextUtils.isEmpty(mid)){
                map.put("mid", bean.getIntMerchantID());
            }
            editAddress(map);
        } else {
            addAddress(map);
        }


    }

    /**
     * Both save calls show progress, bind to DESTROY and finish through submitSuccess on success;
     * failures only show a toast and leave the form open.
     */
    private void addAddress(HashMap<String, String> map) {
        RetrofitUtil.getInstance()
                .getCarApi()
                .getInsertShipAddress(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("添加地址成功");
                        submitSuccess();
                    }

                    @Override
                    public void onFail(String result) {
                        toast(result);
                    }
                });
    }

    private void editAddress(HashMap<String, String> map) {
        RetrofitUtil.getInstance()
                .getCarApi().getUpdateShipAddress(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("修改地址成功");
                        submitSuccess();
                    }

                    @Override
                    public void onFail(String result) {
                        toast(result);
                    }
                });
    }

    private void submitSuccess() {
        // Setting CODE_REFRESH as the result code before finishing lets the launching screen
        // detect that a save happened.
        activity.setResult(Contants.CODE_REFRESH);
        activity.finish();
    }


    public void goSelectAddress() {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        // The picked value comes back through the activity's onActivityResult under
        // REQUSET_DEFAULT_CODE.
        activity.startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }
}

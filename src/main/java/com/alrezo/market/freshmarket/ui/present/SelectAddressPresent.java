/*
 * Loads merchants near a location one page at a time, filtered by an optional keyword and the
 * configured code. setLocation, and setKey if needed, must be called before getMerchantListByLBS,
 * because the request reads lat, lng and key from fields. Without a latitude no request is made.
 * Results build up in list across load-more calls and are reset on refresh. The request is tied to
 * the activity's destroy event.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.SelectAddressView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectAddressPresent extends BasePresenter<SelectAddressView> {
    /**
     * Public, so the view can read the current page; starts at 1.
     */
    public int page=1;
    private ArrayList<BaseResultBean.DataListBean> list;
    String  lat;
    String  lng;
    /**
     * Starts as an empty string, so a key is sent even when setKey was never called.
     */
    String  key="";

    public SelectAddressPresent(SelectAddressView view) {
        super(view);
    }

    public void setLocation(String  lat, String lng) {
        this.lat=lat;
        this.lng=lng;
    }

    public void setKey(String key) {
        this.key=key;
    }


    public void getMerchantListByLBS(final boolean isRefresh) {
        if(isRefresh){
            page=1;
        }
        // Only lat is checked; lng is sent exactly as stored.
        if (TextUtils.isEmpty(lat)) {
            toast("无位置信息");
            view.get().refreshorLoadMoreComplete(isRefresh);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("key", key);
        map.put("code",AppConfig.Code);

        RetrofitUtil.getInstance().getCarApi()
                .getMerchantListByLBS(map)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean baseResultBean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (null != baseResultBean.getData() && baseResultBean.getData().size() != 0) {
                            list.addAll(baseResultBean.getData());
                        }
                        view.get().setListData(list);
                        // The end of the data is inferred from page size rather than a page count.
                        // No data, or fewer than 10 items, disables load-more and leaves page
                        // unchanged; 10 or more advances the page. Example: 10 items on page 1
                        // move page to 2; 4 items on page 2 keep page at 2 and stop loading.
                        if (null == baseResultBean.getData() || baseResultBean.getData().size() < 10) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            page++;
                            view.get().setLoadMoreEnable(true);
                        }

                    }

                    @Override
                    public void onFail(String text) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(text);
                    }
                });
    }
}

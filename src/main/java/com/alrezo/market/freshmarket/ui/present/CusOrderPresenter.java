/*
 * Loads one customer's orders page by page for a single tab and feeds the growing list to a
 * CusOrderView. getArguments must run first, because it sets the tab position and uid that every
 * request sends. getOrderList then either restarts at page 1 or appends the next page, and the
 * page counter and list are kept between calls. goCall opens the dialer for an order's phone
 * number.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.CusOrderView;

import java.util.ArrayList;
import java.util.HashMap;

public class CusOrderPresenter extends BasePresenter<CusOrderView> {

    /**
     * Tab index from the arguments, default 0; getOrderList turns 0, 1 and 2 into a state value
     * and sends no state entry for any other index.
     */
    private int position;
    /**
     * Next page to request; it only advances after a successful load that was not the last page.
     */
    private int page=1;
    private String uid;

    private ArrayList<BaseResultBean.DataListBean> list;
    public CusOrderPresenter(CusOrderView view) {
        super(view);
    }

    public void getArguments(Bundle bundle) {
        if (bundle!=null){
            position = bundle.getInt("position",0);
            uid =bundle.getString("uid");
        }
    }

    /**
     * A refresh resets page to 1 and, on success, rebuilds the list; otherwise the new page is
     * appended. Example with sumpage 3: successive loads request pages 1, 2 and 3, then load-more
     * is disabled and page stays at 3.
     */
    public void getOrderList(final boolean isRefresh) {
        if (isRefresh)
            page=1;
        HashMap map = new HashMap<>();
        map.put("mid", AppConfig.intMerchantID);
        map.put("token", AppConfig.Token);
        map.put("key","");
        map.put("page",page+"");
        map.put("uid",uid);
        switch (position){
            case 0:
                map.put("state","99");
                break;
            case 1:
                map.put("state","1");
                break;
            case 2:
                map.put("state","7");
                break;
        }

        RetrofitUtil.getInstance().getCarApi().getMerchantUserOrderData(map)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        // An empty or missing data list leaves the list unchanged, but it is still
                        // pushed to the view.
                        if (bean.getData() != null && bean.getData().size() != 0)
                            list.addAll(bean.getData());

                        view.get().setListData(list);
                        if (page >= bean.getSumpage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(msg);
                    }
                });
    }

    public void goCall(BaseResultBean.DataListBean item) {
        if (TextUtils.isEmpty(item.getChvPhone()))
            return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + item.getChvPhone()));
        activity.startActivity(intent);
    }
}

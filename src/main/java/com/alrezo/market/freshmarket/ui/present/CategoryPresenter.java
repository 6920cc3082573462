/*
 * Fetches the category list once and builds one TypeDetailFragment per category. The categories
 * and the matching fragments are handed to the view together, so index i of each list refers to
 * the same entry. The request is tied to the fragment's destroy event.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.RequestBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.TypeDetailFragment;
import com.alrezo.market.freshmarket.ui.view.CategoryView;

import java.util.ArrayList;

public class CategoryPresenter extends BasePresenter<CategoryView> {
    public CategoryPresenter(CategoryView view) {
        super(view);
    }

    public void getCategory() {
        RequestBean requestBean = new RequestBean();
        requestBean.setToken("token");
        // The request bean is serialized to JSON and sent as one string parameter.
        String params = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getCarApi().getRankList(params).compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity)).compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        initFragments(bean.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Fragments are created in list order, so fragment i pairs with list.get(i). An empty list
     * gives an empty fragment list, while a null list throws in the loop.
     */
    public void initFragments(ArrayList<BaseResultBean.DataListBean> list) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (BaseResultBean.DataListBean dataListBean : list) {
            fragments.add(TypeDetailFragment.newInstance(dataListBean));
        }
        view.get().setFirstCategory(list, fragments);
    }
}

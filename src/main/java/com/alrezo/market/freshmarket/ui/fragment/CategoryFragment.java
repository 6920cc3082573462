/*
 * Builds a tabbed pager of category pages once the presenter delivers the first-level categories.
 * lazyLoad asks the presenter only while adapter is null, and setFirstCategory turns the result
 * into tab titles, creates the adapter and links the tab strip to the pager.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.OrderListPagerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.CategoryPresenter;
import com.alrezo.market.freshmarket.ui.view.CategoryView;

import java.util.ArrayList;

/**
 * The category tab: one page of goods per first-level category. The categories load the first
 * time the tab is shown, and again on a later show if that load failed.
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryView {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab)
    XTabLayout tab_layout;

    private OrderListPagerAdapter adapter;

    public static Fragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    protected CategoryPresenter getPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_category;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
        // adapter is set only in setFirstCategory, so once that has run, even with an empty list,
        // later shows send no request.
        if (adapter == null) {
            presenter.getCategory();
        }
    }

    @Override
    public void setFirstCategory(ArrayList<BaseResultBean.DataListBean> result, ArrayList<Fragment> fragments) {
        // Titles keep the order of result; result must not be null, as the loop reads it directly.
        ArrayList<String> titles = new ArrayList<>();
        for (BaseResultBean.DataListBean bean : result) {
            titles.add(bean.getChvrname());
        }
        // Pages are child fragments of this tab.
        adapter = new OrderListPagerAdapter(getChildFragmentManager(), titles, fragments);
        view_pager.setAdapter(adapter);
        // Called after setAdapter so the tab strip is built from this adapter's pages.
        tab_layout.setupWithViewPager(view_pager);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

/*
 * Hosts the after-sale record pages as tabs. initViews sets the toolbar and passes the launching
 * intent to AfterSaleListPresenter. setTabTitle takes tab titles, fragments paired with them by
 * index, and the index of the tab to open first; it builds the pager adapter, keeps every page
 * alive and links the tab strip to the pager.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.adapter.OrderListPagerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.AfterSaleListPresenter;
import com.alrezo.market.freshmarket.ui.view.AfterSaleListView;

import java.util.ArrayList;

public class AfterSaleListActivity extends BaseActivity<AfterSaleListPresenter> implements AfterSaleListView{

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab)
    XTabLayout tab_layout;

    private OrderListPagerAdapter adapter;
    ArrayList<Fragment> fragments;

    @Override
    protected AfterSaleListPresenter getPresenter() {
        return new AfterSaleListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.after_sale_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(tool_bar, "售后记录");
        presenter.initTab(getIntent());
    }

    @Override
    public void setTabTitle(ArrayList<String> title, ArrayList<Fragment> fragmentList, int select) {
        fragments = fragmentList;
        adapter = new OrderListPagerAdapter(getSupportFragmentManager(), title,fragmentList);
        view_pager.setAdapter(adapter);
        // The limit equals the page count, so for example 3 titles give a limit of 3 and the pager
        // never destroys an off-screen fragment when tabs change.
        view_pager.setOffscreenPageLimit(title.size());
        tab_layout.setupWithViewPager(view_pager);
        // Runs after setupWithViewPager so the tab strip highlights the chosen page as well.
        view_pager.setCurrentItem(select);
    }

    @Override
    public void ToastMessage(String message) {
        toast(message);
    }
}

/*
 * Shows customer orders in pager tabs with a search box above them. initViews hands the launching
 * intent to the initTab method of CustomerOrderPresenter. The tabs appear when the presenter calls
 * setTabTitle; until then the pager has no adapter. The keyboard's search action and a tap on the
 * search icon both send the trimmed text to goSearch.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.adapter.OrderListPagerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.CustomerOrderPresenter;
import com.alrezo.market.freshmarket.ui.view.CustomerOrderView;

import java.util.ArrayList;

/**
 * 客户订单: tabs of the customer orders of the station, or of one customer when started with a
 * "uid", plus a search box that opens SearchCusOrderActivity.
 */
public class CustomerOrderActivity extends BaseActivity<CustomerOrderPresenter> implements CustomerOrderView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab)
    XTabLayout tab_layout;

    private OrderListPagerAdapter adapter;

    @Override
    protected CustomerOrderPresenter getPresenter() {
        return new CustomerOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_order;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(tool_bar, "客户订单");
        iv_search.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.goSearch(et_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        presenter.initTab(getIntent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Same call as the keyboard path, so both ways of searching behave alike.
                presenter.goSearch(et_search.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setTabTitle(ArrayList<String> titles, ArrayList<Fragment> fragments) {
        // A new adapter on each call replaces any earlier one on the pager.
        adapter = new OrderListPagerAdapter(getSupportFragmentManager(), titles, fragments);
        view_pager.setAdapter(adapter);
        // The limit equals the tab count, so every page is kept: with three tabs, a limit of 3
        // means no order list is destroyed while swiping.
        view_pager.setOffscreenPageLimit(titles.size());
        // The tab strip reads its labels from the pager adapter, so this call must follow
        // setAdapter.
        tab_layout.setupWithViewPager(view_pager);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

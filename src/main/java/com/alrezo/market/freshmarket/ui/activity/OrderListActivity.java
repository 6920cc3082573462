/*
 * Shows the order center as tabbed pages. The presenter gets the launch intent and calls
 * setTabTitle with the titles, the page fragments and the index of the tab to open. The search
 * icon in the toolbar asks the presenter to open search.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.adapter.OrderListPagerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.OrderListPresenter;
import com.alrezo.market.freshmarket.ui.view.OrderListView;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity<OrderListPresenter>
        implements OrderListView{

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab)
    XTabLayout tab_layout;
    @BindView(R.id.iv_image_right)
    ImageView ivImageRight;
    private OrderListPagerAdapter adapter;
    /**
     * The same list that is handed to the pager adapter.
     */
    ArrayList<Fragment> fragments;
    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(tool_bar,"订单中心");
        ivImageRight.setImageResource(R.mipmap.ic_order_search);
        ivImageRight.setVisibility(View.VISIBLE);
        ivImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.goSearch();
            }
        });
        presenter.initTab(getIntent());
    }


    @Override
    public void setTabTitle(ArrayList<String> titleList,ArrayList<Fragment> list,int item) {
        fragments = list;
        adapter = new OrderListPagerAdapter(getSupportFragmentManager(), titleList, list);
        view_pager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so with 5 tabs every page stays alive once
        // created and switching tabs does not rebuild it. titleList and list are expected to match
        // one to one.
        view_pager.setOffscreenPageLimit(titleList.size());
        // Tabs are attached after the adapter is set, so they are built from its page titles. The
        // starting item is selected last, so the tab bar shows it.
        tab_layout.setupWithViewPager(view_pager);
        view_pager.setCurrentItem(item);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }


}

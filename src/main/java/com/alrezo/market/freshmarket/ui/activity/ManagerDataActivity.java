/*
 * Presents a tabbed business-data screen. initViews sets the toolbar and the status bar spacer,
 * then asks ManagerDataPresenter to build the tabs. The presenter hands back titles and fragments
 * through setTabTitle, which wraps them in an OrderListPagerAdapter, attaches that adapter to the
 * ViewPager and links the XTabLayout to the pager.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.adapter.OrderListPagerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.ManagerDataPresenter;
import com.alrezo.market.freshmarket.ui.view.ManagerDataView;
import com.alrezo.market.freshmarket.util.AppUtil;

import java.util.ArrayList;

/**
 * 类名称：ManagerDataActivity
 */
public class ManagerDataActivity extends BaseActivity<ManagerDataPresenter> implements ManagerDataView {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab)
    XTabLayout tab_layout;
    @BindView(R.id.rc_frame)
    View rc_frame;

    /**
     * The same list that is passed to the adapter. It is replaced on each setTabTitle call.
     */
    ArrayList<Fragment> fragments;
    private OrderListPagerAdapter adapter;

    @Override
    protected ManagerDataPresenter getPresenter() {
        return new ManagerDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.manage_data_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(tool_bar, "经营数据");
        // Pushes content below the transparent status bar that setStatusBar sets up.
        rc_frame.getLayoutParams().height = AppUtil.getStatusHeight();
        presenter.initTab();
    }


    @Override
    public void setTabTitle(ArrayList<String> list, ArrayList<Fragment> fragmentArrayList) {
        fragments = fragmentArrayList;
        // Titles and fragments are paired by index, so both lists need the same length and order.
        adapter = new OrderListPagerAdapter(getSupportFragmentManager(), list, fragmentArrayList);
        view_pager.setAdapter(adapter);
        // Keeps every page alive once it is created, e.g. three tabs give a limit of 3. ViewPager
        // raises a size of 0 to its minimum of 1.
        view_pager.setOffscreenPageLimit(list.size());
        // This call must follow setAdapter, because the tab layout builds its tabs from the
        // pager's current adapter.
        tab_layout.setupWithViewPager(view_pager);
    }


    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .init();
    }
}

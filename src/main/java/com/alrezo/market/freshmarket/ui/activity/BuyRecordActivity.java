/*
 * Lists purchase records in an XRecyclerView whose pull-down and load-more callbacks ask
 * BuyRecordPresent for data with getList(true) or getList(false). The presenter answers in three
 * ways: setListData passes the list to show, refreshorLoadMoreComplete stops the matching
 * indicator, and setLoadMoreEnable allows or stops further loading. Loading starts by itself at
 * the end of initViews.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.BuyRecordAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.BuyRecordPresent;
import com.alrezo.market.freshmarket.ui.view.BuyRecordlView;

import java.util.ArrayList;

/**
 * Purchase records of the product named by the "intProductID" extra, paged.
 */
public class BuyRecordActivity extends BaseActivity<BuyRecordPresent> implements BuyRecordlView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    BuyRecordAdapter adapter;

    @Override
    protected BuyRecordPresent getPresenter() {
        return new BuyRecordPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_record;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "购买记录");
        // Runs before refresh() below, since that call triggers the first getList.
        presenter.getIntent(getIntent());
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BuyRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false);
            }
        });
        // Shows the refresh indicator and fires onRefresh, so the screen loads without any user
        // gesture.
        recyclerView.refresh();
    }

    @Override
    public void ToastMessage(String message) {
        toast(message);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        // Handed straight to the adapter; this activity keeps no copy of the list.
        adapter.refresh(list);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // The flag must match the load that finished, or the other indicator is stopped and this
        // one keeps spinning.
        if (isRefresh) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // With false, reaching the end of the list no longer calls onLoadMore.
        recyclerView.setLoadingMoreEnabled(enable);
    }
}

/*
 * Sets up the XRecyclerView with spinner styles and a vertical layout, and sends both gestures to
 * the presenter's getList: true for a refresh, false for the next page. The presenter reports back
 * through refreshorLoadMoreComplete and setLoadMoreEnable.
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
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.AccountDetailPresent;
import com.alrezo.market.freshmarket.ui.view.AccountDetailView;

import java.util.ArrayList;

/**
 * 账户明细: a list with pull-to-refresh and load-more, driven by AccountDetailPresent.
 */
public class AccountDetailActivity extends BaseActivity<AccountDetailPresent> implements AccountDetailView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @Override
    protected AccountDetailPresent getPresenter() {
        return new AccountDetailPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "账户明细");
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // The pull-down header also shows the time of the last refresh.
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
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
        // A refresh started from code fires onRefresh, so the first page loads when the screen
        // opens without a separate call.
        recyclerView.refresh();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    /**
     * The presenter sends no rows, and the tree has no adapter for account records.
     */
    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {

    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // The flag must match the request that finished; otherwise the wrong spinner is stopped
        // and the other keeps turning.
        if (isRefresh) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // Passing false turns off load-more, so onLoadMore does not fire again until it is
        // enabled.
        recyclerView.setLoadingMoreEnabled(enable);
    }
}

/*
 * Lists return-money records in a pull-to-refresh list with paging. Pulling down calls the
 * presenter's getList with true and scrolling to the end calls it with false. The presenter
 * answers through setListData, setLoadMoreEnable and refreshorLoadMoreComplete. Tapping a row's
 * detail hands that record to the presenter.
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
import com.alrezo.market.freshmarket.ui.adapter.ReturnMoneyAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.ReturnMoneyPresent;
import com.alrezo.market.freshmarket.ui.view.RetrunMoneylView;

import java.util.ArrayList;

public class RetrunMoneyActivity extends BaseActivity<ReturnMoneyPresent> implements RetrunMoneylView {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    ReturnMoneyAdapter adapter;

    @Override
    protected ReturnMoneyPresent getPresenter() {
        return new ReturnMoneyPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.return_money_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "我的返现");
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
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
        adapter = new ReturnMoneyAdapter(this);
        recyclerView.setAdapter(adapter);
        // refresh() runs after the listener and adapter are set, so the first load goes through
        // onRefresh and getList(true), and its rows have an adapter to land in.
        recyclerView.refresh();
        adapter.setOnDetailClickListener(new ReturnMoneyAdapter.OnDetailClickListener() {
            @Override
            public void onClickDetail(BaseResultBean.DataListBean dataListBean) {
                presenter.goDetail(dataListBean);
            }
        });
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> beanList) {
        // The adapter gets the list as it is given; whether it holds one page or every page so far
        // is up to the presenter.
        adapter.refresh(beanList);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // With load-more turned off, onLoadMore stops firing.
        recyclerView.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // The flag has to match the request that finished: true stops the pull-down spinner and
        // false stops the footer spinner, and the other one keeps spinning.
        if (isRefresh){
            recyclerView.refreshComplete();
        }else {
            recyclerView.loadMoreComplete();
        }
    }
}

/*
 * Shows a paged customer list in an XRecyclerView and drives it through MyCustomerPresent.
 * Pull-to-refresh asks the presenter for the list with true and load-more asks with false. The
 * presenter answers through setListData, refreshorLoadMoreComplete and setLoadMoreEnable, which
 * update the adapter and the list's header and footer. A row's tv_order callback hands that row's
 * user id to the presenter.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.MyCustomerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.present.MyCustomerPresent;
import com.alrezo.market.freshmarket.ui.view.MyCustomerView;

import java.util.ArrayList;

/**
 * 我的客户: the station's customers, paged, with pull-to-refresh and load-more. tv_order of a row
 * opens that customer's orders.
 */
public class MyCustomerActivity extends BaseActivity<MyCustomerPresent> implements MyCustomerView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Created in initViews before the first refresh, so setListData always has an adapter to fill.
     */
    MyCustomerAdapter adapter;

    @Override
    protected MyCustomerPresent getPresenter() {
        return new MyCustomerPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "我的客户");
        // Refresh and load-more share one spinner style, and the header shows the last refresh
        // time.
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyCustomerAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View view, int position, BaseResultBean.DataListBean dataListBean) {
                // Only the row's integer user id reaches the presenter; the position and the
                // tapped view are ignored.
                presenter.goCusOrderList(dataListBean.getIntRegUserID());
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true tells the presenter to reload from the start instead of appending the next
                // page.
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {
                // false asks for the following page; it runs only while load-more is enabled
                // through setLoadMoreEnable.
                presenter.getList(false);
            }
        });
        // Runs onRefresh, so the first load is a refresh and starts at page 1.
        recyclerView.refresh();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        // Whatever list the presenter passes replaces what the adapter is given to show.
        adapter.refresh(list);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // Stops whichever indicator the request started: the refresh header for true, the
        // load-more footer for false. Stopping the other one would leave the spinner running.
        if (isRefresh) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // The presenter turns the footer off when no further page exists, so scrolling to the end
        // stops calling onLoadMore.
        recyclerView.setLoadingMoreEnabled(enable);
    }
}

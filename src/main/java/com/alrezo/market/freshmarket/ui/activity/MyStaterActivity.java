/*
 * Shows the station's staff in an XRecyclerView fed by MyStaterPresent. Pull-to-refresh, including
 * the refresh started when the screen opens, asks the presenter for the list. The presenter
 * answers through setListData and refreshorLoadMoreComplete. A row's tv_order callback passes that
 * row's user id to the presenter's order screen method.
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
import com.alrezo.market.freshmarket.ui.adapter.MyStaterAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.present.MyStaterPresent;
import com.alrezo.market.freshmarket.ui.view.MyStaterView;

import java.util.ArrayList;

/**
 * 员工管理: the station's staff in one unpaged list with pull-to-refresh. tv_order of a row opens
 * that person's orders.
 */
public class MyStaterActivity extends BaseActivity<MyStaterPresent> implements MyStaterView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Built in initViews before the first refresh, so setListData never runs on a null adapter.
     */
    MyStaterAdapter adapter;

    @Override
    protected MyStaterPresent getPresenter() {
        return new MyStaterPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_stater;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "员工管理");
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The presenter loads the whole list at once, so there is no next page.
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new MyStaterAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View view, int position, BaseResultBean.DataListBean dataListBean) {
                // The row's integer user id is the only value forwarded; position and view are not
                // used.
                presenter.goCusOrderList(dataListBean.getIntRegUserID());
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true marks a full reload, so the presenter's completion call stops the refresh
                // header.
                presenter.getList(true);
            }

            // Does nothing: load-more is switched off above, so only onRefresh loads data.
            @Override
            public void onLoadMore() {

            }
        });
        // Runs onRefresh, so the first load takes the same path as a pull-to-refresh.
        recyclerView.refresh();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        // The adapter gets the presenter's whole list in one call.
        adapter.refresh(list);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // false would stop the load-more footer, which stays hidden while load-more is disabled.
        if (isRefresh) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // Lets the presenter switch the footer on or off after the initial setup.
        recyclerView.setLoadingMoreEnabled(enable);
    }
}

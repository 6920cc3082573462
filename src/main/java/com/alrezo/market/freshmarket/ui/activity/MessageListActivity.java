/*
 * Shows a paged message list in an XRecyclerView with pull-to-refresh and load-more. Both gestures
 * call MessageListPresent.getList, with true for a refresh and false for the next page. The
 * presenter answers through setListData, setLoadMoreEnable and refreshorLoadMoreComplete. Tapping
 * any row asks the presenter to open the detail screen.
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
import com.alrezo.market.freshmarket.ui.adapter.MessageAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.MessageListPresent;
import com.alrezo.market.freshmarket.ui.view.MessageListView;

import java.util.ArrayList;

/**
 * 类名称：MessageListActivity
 */
public class MessageListActivity extends BaseActivity<MessageListPresent> implements MessageListView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    MessageAdapter adapter;

    @Override
    protected MessageListPresent getPresenter() {
        return new MessageListPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_list_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "消息中心");
        // Sets spinner styles for the refresh header and the load-more footer, and shows the last
        // refresh time in the header.
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true starts over with a refresh, while false asks for the next page.
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false);
            }
        });
        adapter = new MessageAdapter(this);
        // The adapter is attached before any items arrive, and setListData fills it later through
        // refresh.
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean item) {
                // Position and item are not passed on, so goDetail is called the same way for
                // every row.
                presenter.goDetail();
            }
        });
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }


    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // Turning this off stops onLoadMore from firing, e.g. after the last page.
        recyclerView.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // Stops the indicator that started the request: the header for a refresh, the footer for a
        // load-more. Calling the wrong one leaves the other spinning.
        if (isRefresh) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

}

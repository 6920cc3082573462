/*
 * Shows a paged list of notices, built the same way as the message list but with
 * MessageSendAdapter and no row click handling. Pull-to-refresh calls getList(true), and reaching
 * the end of the list calls getList(false). MessageSendPresent reports back through setListData,
 * setLoadMoreEnable and refreshorLoadMoreComplete.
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
import com.alrezo.market.freshmarket.ui.adapter.MessageSendAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.MessageSendPresent;
import com.alrezo.market.freshmarket.ui.view.MessageSendListView;

import java.util.ArrayList;

/**
 * 类名称：MessageSendActivity
 */
public class MessageSendActivity extends BaseActivity<MessageSendPresent> implements MessageSendListView {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    MessageSendAdapter adapter;

    @Override
    protected MessageSendPresent getPresenter() {
        return new MessageSendPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_send_list_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "发货通知");
        // Sets the same spinner styles on header and footer, with the last refresh time shown in
        // the header.
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true asks for a fresh first page, while false asks for the following one.
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false);
            }
        });
        adapter = new MessageSendAdapter(this);
        // The adapter is attached empty, and setListData fills it later through refresh.
        recyclerView.setAdapter(adapter);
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
        // While this is disabled, scrolling to the end no longer triggers onLoadMore.
        recyclerView.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // The flag must match the request that just finished. For example, after getList(false) it
        // should be false, so the footer stops rather than the header.
        if (isRefresh) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }
}

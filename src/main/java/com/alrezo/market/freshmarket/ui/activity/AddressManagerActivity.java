/*
 * Shows the user's addresses in a pull-to-refresh list and sends every action on that list to
 * AddressManagerPresenter, which is given this activity as its AddressManagerView. initViews sets
 * up the list, connects the adapter's delete, check, click and edit callbacks to the presenter,
 * and then calls refresh. That refresh runs onRefresh, which asks the presenter for the list;
 * setListData and refreshorLoadMoreComplete take the results. When the screen is opened with a
 * non-empty "tag" extra, tapping an address sends it back to the caller. The list reloads when a
 * matching activity result arrives or when refreshList is called.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.AddressManagerRecyclerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.AddressManagerPresenter;
import com.alrezo.market.freshmarket.ui.view.AddressManagerView;
import com.alrezo.market.freshmarket.util.Contants;

import java.util.ArrayList;

public class AddressManagerActivity extends BaseActivity<AddressManagerPresenter> implements AddressManagerView,
    View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    @BindView(R.id.ll_add_address)
    LinearLayout ll_add_address;

    private AddressManagerRecyclerAdapter adapter;
    /**
     * Taken from the "tag" intent extra and null if the extra is absent; TextUtils.isEmpty treats
     * null as empty, so only a non-empty value turns item taps into pick-and-return.
     */
    String tag;

    @Override
    protected AddressManagerPresenter getPresenter() {
        return new AddressManagerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(tool_bar, "地址管理");
        tag = getIntent().getStringExtra("tag");
        recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Load-more starts off and onLoadMore below does nothing; only setLoadMoreEnable can turn
        // the footer on.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AddressManagerRecyclerAdapter(this);
        recycler_view.setAdapter(adapter);
        ll_add_address.setOnClickListener(this);

        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs for each pull-down and for each refresh() call in this class, so every
                // reload of the addresses goes through this one call.
                presenter.getAddressList(true);
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setListener(new AddressManagerRecyclerAdapter.OnAddressItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onDelete(int position, BaseResultBean.DataListBean dataListBean) {
                presenter.onDelete(dataListBean);
            }

            @Override
            public void onCheck(int position, BaseResultBean.DataListBean dataListBean) {
                presenter.editAddress(dataListBean);
            }

            @Override
            public void onClick(int position, BaseResultBean.DataListBean dataListBean) {
                // Only return the selected address when opened for picking one
                if (!TextUtils.isEmpty(tag)) {
                    // An address whose getChvMName is empty is refused with a toast and the screen
                    // stays open, so the caller never receives it.
                    if (TextUtils.isEmpty(dataListBean.getChvMName())) {
                        toast("该地址未选择配送站！");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("bean",dataListBean);
                    // The caller receives CODE_REFRESH as the result code and the chosen bean as
                    // the "bean" extra; putExtra with an object needs DataListBean to be
                    // Parcelable or Serializable.
                    setResult(Contants.CODE_REFRESH,intent);
                    finish();
                }
            }

            @Override
            public void onEdit(int position, BaseResultBean.DataListBean dataListBean) {
                presenter.onEdit(dataListBean);
            }
        });
        // The loading listener must already be registered, because refresh() runs onRefresh to
        // start the first load.
        recycler_view.refresh();
    }

    @Override
    public void onClick(View v) {
        // Only the add-address row is handled; a click from any other view id is ignored.
        switch (v.getId()) {
            case R.id.ll_add_address:
                presenter.addAddress();
                break;
        }
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        recycler_view.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // Stops the indicator for the kind of load that ran: the pull-down header for a refresh,
        // the footer otherwise.
        if (isRefresh) {
            recycler_view.refreshComplete();
        } else {
            recycler_view.loadMoreComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a return with any other request or result code leaves the list
        // unchanged.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE && resultCode == Contants.CODE_REFRESH) {
            recycler_view.refresh();
        }
    }

    @Override
    public void ToastMessage(String message) {
        toast(message);
    }

    @Override
    public void refreshList() {
        recycler_view.refresh();
    }
}

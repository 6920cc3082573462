/*
 * Lists goods that match the "key" extra from the launching intent, with pull-to-refresh and
 * load-more turned off. Each refresh calls presenter.getList(key), which answers through setList
 * and then refreshComplete. Tapping a product goes to presenter.goWareDetail. Tapping add opens a
 * quantity dialog whose confirmed amount goes to presenter.addShopCar, or opens LoginActivity for
 * a result when the user is logged out. The back icon and the search text both close the screen.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.HomeGoodsAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.SearchListPresent;
import com.alrezo.market.freshmarket.ui.view.SearchListView;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class SearchListActivity extends BaseActivity<SearchListPresent> implements SearchListView, View.OnClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_no)
    View rl_no;

    /**
     * Set once from the intent, so every pull-to-refresh repeats the same query.
     */
    String key;

    HomeGoodsAdapter adapter;

    @Override
    protected SearchListPresent getPresenter() {
        return new SearchListPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_search_list_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        key = getIntent().getStringExtra("key");
        et_search.setText(key);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Everything comes in one page, which is why onLoadMore below does nothing.
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new HomeGoodsAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean item) {
                presenter.goWareDetail(item);
            }
        });
        adapter.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean item) {
                // Logged-out users go to login with LoginCode instead of getting the dialog.
                if (ListUtil.isLogin()) {
                    showDialog(item);
                } else {
                    Intent intent = new Intent(SearchListActivity.this, LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList(key);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Fires onRefresh at once, which performs the first getList(key).
        recyclerView.refresh();
        iv_back.setOnClickListener(this);
        et_search.setOnClickListener(this);
    }

    @Override
    public void ToastMessage(String mString) {
        toast(mString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to onBackPressed, so tapping the search text also closes this
            // screen.
            case R.id.et_search:
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void setList(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
        // A null or empty list shows rl_no in place of the list.
        if (ListUtil.isEmpty(list)) {
            recyclerView.setVisibility(View.GONE);
            rl_no.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rl_no.setVisibility(View.GONE);
        }
    }

    public void showDialog(final BaseResultBean.DataListBean item) {
        // Stock comes as a string, and parseInt throws on null or non-numeric text. A count such
        // as "0" or "-1" shows a toast and returns before any dialog is created; "3" continues.
        if (Integer.parseInt(item.getIntStoreCount()) <= 0) {
            toast("库存不足");
            return;
        }
        final WareBuyDialog dialog = new WareBuyDialog(this, item);
        dialog.show();
        dialog.setListener(new WareBuyDialog.OnConfirmListener() {
            @Override
            public void onSelectNum(String num) {
                // Adds the item with the quantity picked in the dialog.
                presenter.addShopCar(item, num);
            }
        });
    }

    @Override
    public void refreshComplete() {
        // Stops the refresh header once the presenter has finished loading.
        recyclerView.refreshComplete();
    }
}

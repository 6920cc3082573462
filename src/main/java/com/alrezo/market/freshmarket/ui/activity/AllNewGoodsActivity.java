/*
 * Shows new goods in a pull-to-refresh vertical list whose data comes from AllNewGoodsPresent.
 * initViews wires the adapter and listeners, then calls refresh(), which fires onRefresh and so
 * presenter.getList(). The presenter answers through setList and refreshComplete. Tapping an item
 * asks the presenter for the goods detail. Tapping add opens the quantity dialog for a logged-in
 * user or the login screen for a guest, and a confirmed quantity goes to presenter.addShopCar.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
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
import com.alrezo.market.freshmarket.ui.adapter.base.HomeGoodsAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.AllNewGoodsPresent;
import com.alrezo.market.freshmarket.ui.view.AllNewGoodsView;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

/**
 * Shows all new goods in one page, with the layout and adapter of the gift list.
 */
public class AllNewGoodsActivity extends BaseActivity<AllNewGoodsPresent> implements AllNewGoodsView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Created in initViews; setList replaces its items with each list the presenter returns.
     */
    HomeGoodsAdapter adapter;

    @Override
    protected AllNewGoodsPresent getPresenter() {
        return new AllNewGoodsPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_all_list_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // The toolbar title reads "new goods recommended".
        initToolbar(toolBar, "新品推荐");
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Paging is off, so the whole list comes from one request per refresh and onLoadMore stays
        // empty.
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new HomeGoodsAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean dataListBean) {
                presenter.goWareDetail(dataListBean);
            }
        });

        adapter.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View view, int position, BaseResultBean.DataListBean dataListBean) {
                // Only a logged-in user may add to the cart; anyone else is sent to LoginActivity
                // for a result under Contants.LoginCode, and nothing is added.
                if (ListUtil.isLogin()) {
                    showDialog(dataListBean);
                } else {
                    Intent intent = new Intent(AllNewGoodsActivity.this, LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Every pull-down, and the initial refresh() call, reloads the full list through
                // the presenter.
                presenter.getList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Starts the first load through the listener set above; that listener must be in place
        // before this call or the first fetch would not run.
        recyclerView.refresh();
    }

    @Override
    public void ToastMessage(String message) {
        toast(message);
    }

    @Override
    public void setList(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
    }

    @Override
    public void refreshComplete() {
        // Ends the refresh header's loading state that refresh() or a pull-down started.
        recyclerView.refreshComplete();
    }

    /**
     * Checks stock before showing the quantity dialog: a store count of 0 or less only shows the
     * out-of-stock toast. The count arrives as a string and goes through Integer.parseInt, so it
     * must hold an integer.
     */
    public void showDialog(final BaseResultBean.DataListBean bean) {
        if (Integer.parseInt(bean.getIntStoreCount()) <= 0) {
            toast("库存不足");
            return;
        }
        WareBuyDialog wareBuyDialog = new WareBuyDialog(this, bean);
        wareBuyDialog.show();
        // The listener is set after show(); the chosen quantity arrives as a string and is passed
        // unchanged to addShopCar together with the same bean.
        wareBuyDialog.setListener(new WareBuyDialog.OnConfirmListener() {
            @Override
            public void onSelectNum(String num) {
                presenter.addShopCar(bean, num);
            }
        });
    }
}

/*
 * Lists the gift-section goods in a pull-to-refresh list without load-more, with a fixed toolbar
 * title and no category id. Each refresh calls AllGiftsGoodsPresent.getList with no arguments, and
 * setList and refreshComplete take the results. Tapping an item opens its detail through the
 * presenter. Tapping add opens the buy dialog for a logged-in user; otherwise it starts
 * LoginActivity for a result with Contants.LoginCode. The chosen quantity goes to
 * presenter.addShopCar.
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
import com.alrezo.market.freshmarket.ui.present.AllGiftsGoodsPresent;
import com.alrezo.market.freshmarket.ui.view.AllGiftsGoodsView;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class AllGiftsGoodsActivity extends BaseActivity<AllGiftsGoodsPresent> implements AllGiftsGoodsView, View.OnClickListener{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    HomeGoodsAdapter adapter;

    @Override
    protected AllGiftsGoodsPresent getPresenter() {
        return new AllGiftsGoodsPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_all_list_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "礼品专区");
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Load-more stays off here, and onLoadMore below does nothing, so the whole gift list
        // comes from one getList call.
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

                // When no user is logged in, the dialog is skipped and the user is sent to
                // LoginActivity instead.
                if (ListUtil.isLogin()) {
                    showDialog(dataListBean);
                } else {
                    Intent intent = new Intent(AllGiftsGoodsActivity.this, LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Runs the onRefresh listener above, so the listener must be registered before this first
        // load.
        recyclerView.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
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
        recyclerView.refreshComplete();
    }

    /**
     * Checks stock first: getIntStoreCount is parsed as an int, so "0" shows a toast and stops,
     * while "3" opens the dialog. A null or non-numeric count makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void showDialog(final BaseResultBean.DataListBean bean) {

        if (Integer.parseInt(bean.getIntStoreCount()) <= 0) {
            toast("库存不足");
            return;
        }
        WareBuyDialog wareBuyDialog = new WareBuyDialog(this, bean);
        wareBuyDialog.show();
        // Set after show(); it only has to exist before the user confirms. The selected quantity
        // is passed to the presenter as a string along with the bean.
        wareBuyDialog.setListener(new WareBuyDialog.OnConfirmListener() {
            @Override
            public void onSelectNum(String num) {
                presenter.addShopCar(bean, num);
            }
        });
    }
}

/*
 * Shows one product category's items in a pull-to-refresh list that is loaded through
 * TypeDetailPresenter. newInstance stores the category bean under the "type" argument, and
 * initViews hands those arguments to the presenter and wires up the list. lazyLoad then triggers
 * the first refresh after a short delay. setListData, setLoadMoreEnable and
 * refreshorLoadMoreComplete are the view callbacks that put results on the list. Tapping an item
 * opens its detail, and tapping add opens a quantity dialog for logged-in users or starts login
 * otherwise. The fragment also listens on ListenerManager and reloads when an "addressChange"
 * notice arrives.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.adapter.TypeDetailRecyclerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.TypeDetailPresenter;
import com.alrezo.market.freshmarket.ui.view.TypeDetailView;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.IListener;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TypeDetailFragment extends BaseFragment<TypeDetailPresenter> implements TypeDetailView, IListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;


    /**
     * Created in initViews; setListData replaces its contents with each new result.
     */
    private TypeDetailRecyclerAdapter adapter;

    @Override
    protected TypeDetailPresenter getPresenter() {
        return new TypeDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_type_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so notifyAllActivity can reach this
        // fragment only for the span between those two calls.
        ListenerManager.getInstance().registerListtener(this);
        // Must run before any refresh, so the presenter already holds the "type" bean set by
        // newInstance when getList is first called.
        presenter.getArguments(getArguments());
        recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        adapter = new TypeDetailRecyclerAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls back here and reloads the list through the presenter,
                // passing true.
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Loading more starts switched off and is only turned on through setLoadMoreEnable.
        // onLoadMore above does nothing even when it fires.
        recycler_view.setLoadingMoreEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean dataBean) {
                presenter.goWareDetail(dataBean);
            }
        });
        adapter.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View view, int position, BaseResultBean.DataListBean dataBean) {
                // Adding to the cart needs a logged-in user. Otherwise LoginActivity is started
                // with Contants.LoginCode as the request code, and nothing is added.
                if (ListUtil.isLogin()) {
                    showDialog(dataBean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Waits 200 ms before the first refresh on the schedulers set by RxSchedulers. The
        // subscription is dropped at DESTROY, so refresh() does not run once the fragment is
        // destroyed.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.<Long>compose())
                .compose(provider.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        recycler_view.refresh();
                    }
                });
    }

    /**
     * The category bean goes into the arguments bundle under "type", which the fragment framework
     * keeps when it recreates the fragment. Use this factory instead of the bare constructor.
     */
    public static TypeDetailFragment newInstance(BaseResultBean.DataListBean bean) {
        TypeDetailFragment fragment = new TypeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void ToastMessage(String message) {
        toast(message);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
    }

    @Override
    public void setLoadMoreEnable(boolean isEnable) {
        recycler_view.setLoadingMoreEnabled(isEnable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // true ends the pull-to-refresh header, and false ends a load-more footer.
        if (isRefresh) {
            recycler_view.refreshComplete();
        } else {
            recycler_view.loadMoreComplete();
        }
    }


    public void showDialog(final BaseResultBean.DataListBean dataListBean) {
        // Stock arrives as a string. A count of 0 or less shows an out-of-stock toast and opens no
        // dialog, and a non-numeric value makes parseInt throw NumberFormatException.
        if (Integer.parseInt(dataListBean.getIntStoreCount()) <= 0) {
            toast("库存不足");
            return;
        }
        WareBuyDialog wareBuyDialog = new WareBuyDialog(getActivity(), dataListBean);
        wareBuyDialog.show();
        // The chosen quantity string goes straight to presenter.addShopCar together with the same
        // bean that opened the dialog.
        wareBuyDialog.setListener(new WareBuyDialog.OnConfirmListener() {
            @Override
            public void onSelectNum(String num) {
                presenter.addShopCar(dataListBean, num);
            }
        });
    }

    @Override
    public void notifyAllActivity(String params) {
        // Only the "addressChange" notice reloads the list; every other message is ignored.
        if (params.equals("addressChange")) {
            recycler_view.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initViews.
        ListenerManager.getInstance().unRegisterListener(this);
    }
}

/*
 * Shows one paged list of customer orders with a detail screen per order. The arguments go to
 * CusOrderPresenter in initViews, pull-down and load-more call getOrderList(true) and
 * getOrderList(false), and lazyLoad refreshes on every visible show. A tapped row opens
 * CusOrderDetailActivity for a result, and only a CODE_REFRESH reply to REQUSET_DEFAULT_CODE
 * reloads the list; the row's call action goes to presenter.goCall.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.activity.CusOrderDetailActivity;
import com.alrezo.market.freshmarket.ui.adapter.CusOrderAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.CusOrderPresenter;
import com.alrezo.market.freshmarket.ui.view.CusOrderView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

/**
 * One tab of the customer orders. "position" picks the state and "uid" the customer ("" = all).
 */
public class CusOrderFragment extends BaseFragment<CusOrderPresenter> implements CusOrderView {

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    @BindView(R.id.rl_no)
    View rl_no;
    private CusOrderAdapter adapter;

    /**
     * Both values are stored in the arguments Bundle so they survive recreation; the presenter
     * reads them in initViews.
     */
    public static CusOrderFragment newInstance(int position, String uid) {
        CusOrderFragment fragment = new CusOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_order_list;
    }

    @Override
    protected CusOrderPresenter getPresenter() {
        return new CusOrderPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Has to precede every request; lazyLoad, the first trigger, only runs after initViews
        // returns.
        presenter.getArguments(getArguments());
        recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler_view.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CusOrderAdapter(getActivity());
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getOrderList(false);
            }
        });
        // onItemClick opens the detail screen; call hands the bean to the presenter, which decides
        // what the action does.
        adapter.setItemClickListener(new CusOrderAdapter.OrderListItemClickListener() {
            @Override
            public void onItemClick(int position, BaseResultBean.DataListBean bean) {
                // The detail screen receives only the order id, under the key "orderId".
                Intent intent = new Intent(getActivity(), CusOrderDetailActivity.class);
                intent.putExtra("orderId", bean.getIntUserOrderID());
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
            }

            @Override
            public void call(BaseResultBean.DataListBean bean) {
                presenter.goCall(bean);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Acts like a pull-down: onRefresh runs and calls getOrderList(true).
        recycler_view.refresh();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> listData) {
        // The adapter takes the list either way; an empty one hides the list and shows rl_no.
        adapter.refresh(listData);
        if (ListUtil.isEmpty(listData)) {
            recycler_view.setVisibility(View.GONE);
            rl_no.setVisibility(View.VISIBLE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            rl_no.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        recycler_view.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // true closes the refresh header, false the load-more footer; each request must end with
        // the matching call.
        if (isRefresh) {
            recycler_view.refreshComplete();
        } else {
            recycler_view.loadMoreComplete();
        }
    }

    @Override
    public void refresh() {
        // Part of CusOrderView, so the presenter can also ask for a reload; it uses the same path
        // as lazyLoad.
        recycler_view.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both must match; any other request code or result leaves the list unchanged.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE && resultCode == Contants.CODE_REFRESH) {
            refresh();
        }
    }
}

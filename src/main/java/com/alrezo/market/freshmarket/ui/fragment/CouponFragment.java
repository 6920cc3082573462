/*
 * Shows one paged list of coupons from CouponFPresenter. initViews passes the arguments to the
 * presenter and binds pull-down to getOrderList(true) and load-more to getOrderList(false).
 * lazyLoad triggers a refresh whenever BaseFragment reports the tab visible, so each return to the
 * tab reloads it. Results come back through the CouponFView callbacks.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.CouponAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.CouponFPresenter;
import com.alrezo.market.freshmarket.ui.view.CouponFView;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

/**
 * One tab of the coupons; "position" is the state sent to the server (0 or 7).
 */
public class CouponFragment extends BaseFragment<CouponFPresenter> implements CouponFView {

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    @BindView(R.id.rl_no)
    View rl_no;
    private CouponAdapter adapter;

    /**
     * The index lives in the arguments Bundle, which Android restores with the fragment, so it
     * survives recreation.
     */
    public static CouponFragment newInstance(int position) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_list;
    }

    @Override
    protected CouponFPresenter getPresenter() {
        return new CouponFPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must come before any request; the first one can only start from lazyLoad, which
        // BaseFragment calls after initViews.
        presenter.getArguments(getArguments());
        recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler_view.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CouponAdapter(getActivity());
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
    }

    @Override
    protected void lazyLoad() {
        // Takes the same path as a pull-down, so onRefresh runs and calls getOrderList(true).
        recycler_view.refresh();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> listData) {
        // An empty list hides the list and shows rl_no, a non-empty one does the reverse; the
        // adapter is refreshed either way.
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
        // The presenter decides whether another page may be requested; with false the load-more
        // footer no longer fires onLoadMore.
        recycler_view.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // Ends the header for a refresh and the footer for a load-more, so the next pull or scroll
        // can start a request.
        if (isRefresh) {
            recycler_view.refreshComplete();
        } else {
            recycler_view.loadMoreComplete();
        }
    }
}

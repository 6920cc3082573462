/*
 * Shows one list of the user's orders in an XRecyclerView, with pull-to-refresh, load-more and an
 * empty-state view, and lets the user pay an order through WeChat. newInstance stores a position
 * argument, and initViews hands it to OrderListFPresenter. Refresh and load-more call the
 * presenter, whose results come back through setListData, setLoadMoreEnable and
 * refreshorLoadMoreComplete. A pay tap opens a bottom dialog. The WeChat choice asks the presenter
 * for pay info, and setOrderInfo turns that info into a PayReq sent through the IWXAPI created in
 * onCreate. Returning from order detail with Contants.CODE_REFRESH reloads the list.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.activity.OrderDetailActivity;
import com.alrezo.market.freshmarket.ui.adapter.OrderListAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.OrderListFPresenter;
import com.alrezo.market.freshmarket.ui.view.OrderListFView;
import com.alrezo.market.freshmarket.ui.widget.BottomPayDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment<OrderListFPresenter> implements OrderListFView{

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    @BindView(R.id.rl_no)
    View rl_no;
    private OrderListAdapter adapter;
    /**
     * Created and registered with the app id in onCreate. setOrderInfo sends its pay requests
     * through this instance.
     */
    IWXAPI msgApi;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_order_list;
    }

    @Override
    protected OrderListFPresenter getPresenter() {
        return new OrderListFPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgApi= WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Passes the Bundle built by newInstance, which carries the int "position", to the
        // presenter ahead of any getOrderList call made by the listener set below.
        presenter.getArguments(getArguments());
        recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler_view.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderListAdapter(getActivity());
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls getOrderList(true) and load-more calls it with false;
                // refreshorLoadMoreComplete takes the same kind of flag to end the matching
                // indicator.
                presenter.getOrderList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getOrderList(false);
            }
        });
        adapter.setItemClickListener(new OrderListAdapter.OrderListItemClickListener() {
            @Override
            public void payOrder(int postion, BaseResultBean.DataListBean bean) {
                // The pay action on a row opens the payment dialog for that row's order id.
                showPayDialog(bean.getIntUserOrderID());
            }

            @Override
            public void onItemClick(int position, BaseResultBean.DataListBean bean) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", bean.getIntUserOrderID());
                // Opens the detail screen with REQUSET_DEFAULT_CODE. onActivityResult reloads the
                // list when that screen returns CODE_REFRESH.
                startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
            }

            @Override
            public void commentOrder(int position, BaseResultBean.DataListBean bean) {

            }

            @Override
            public void okOrder(int position, BaseResultBean.DataListBean bean) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // XRecyclerView.refresh() shows the refresh header and calls the loading listener's
        // onRefresh, which loads the first page.
        recycler_view.refresh();
    }

    public void showPayDialog(String orderID) {
        BottomPayDialog bottomPayDialog = new BottomPayDialog(getActivity(), R.layout.bottome_pay_layout,
                new int[]{R.id.tv_wechat, R.id.tv_aliy, R.id.tv_cancel}, true);
        bottomPayDialog.show();
        bottomPayDialog.setOnCustomItemClickListener(new BottomPayDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(BottomPayDialog customDialog, View v) {
                // Only two ids get an action. tv_wechat requests pay info for orderID, and that
                // info arrives later in setOrderInfo. tv_aliy only shows a toast.
                switch (v.getId()) {
                    case R.id.tv_wechat://获取微信支付信息
                        presenter.payInfo(orderID);
                        break;
                    case R.id.tv_aliy://支付宝暂不可用
                        toast("该支付方式暂不可用");
                        break;
                }
            }
        });
    }

    @Override
    public void setOrderInfo(BaseResultBean.DataListBean.PayInfo info) {//微信调起支付
        // Copies the server-supplied, already signed fields into a WeChat PayReq. packageValue is
        // the fixed "Sign=WXPay", and extData tags the request with "OrderPay".
        PayReq request = new PayReq ();
        request.appId =  "YOUR_WECHAT_APP_ID";
        request.partnerId = info.getPartnerid();
        request.prepayId= info.getPrepayid();
        request.nonceStr= info.getNoncestr();
        request.timeStamp= info.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign= info.getSign();
        request.extData = "OrderPay";
        msgApi.sendReq(request);
    }

    /**
     * Stores the list index under "position"; initViews later gives these arguments to the
     * presenter.
     */
    public static OrderListFragment newInstance(int position) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> listData) {
        // The adapter receives the whole list on each call. When ListUtil.isEmpty judges the list
        // empty, the recycler is hidden and rl_no is shown in its place.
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
        // When this is false, reaching the end of the list no longer calls onLoadMore.
        recycler_view.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // true ends the pull-to-refresh header and false ends the load-more footer. Ending the
        // wrong one would leave the other indicator running.
        if (isRefresh) {
            recycler_view.refreshComplete();
        } else {
            recycler_view.loadMoreComplete();
        }
    }

    @Override
    public void refresh() {
        recycler_view.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the detail request code paired with CODE_REFRESH. data is never read
        // here, so it may be null.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE && resultCode == Contants.CODE_REFRESH) {
           refresh();
        }
    }
}

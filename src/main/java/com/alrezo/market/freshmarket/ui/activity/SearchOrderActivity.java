/*
 * Lets the user search their orders by keyword and act on the results. A search from the keyboard
 * or the search button, and every pull-to-refresh or load-more on the list, calls
 * SearchOrderPresenter.getOrderList, and the SearchOrderView callbacks below fill the adapter,
 * toggle load-more and stop the spinners. Tapping an order opens its detail screen. Paying an
 * order shows a bottom dialog whose WeChat choice asks the presenter for pay data; setOrderInfo
 * turns that data into a PayReq and sends it through msgApi, the client built in onCreate.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.OrderListAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.SearchOrderPresenter;
import com.alrezo.market.freshmarket.ui.view.SearchOrderView;
import com.alrezo.market.freshmarket.ui.widget.BottomPayDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

/**
 * 订单搜索
 * 
 */
public class SearchOrderActivity extends BaseActivity<SearchOrderPresenter> implements SearchOrderView, View.OnClickListener {
	/**
	 * The same constant registers msgApi and fills the appId of every PayReq, so the two values
	 * cannot drift apart.
	 */
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";

	@BindView(R.id.tool_bar)
	Toolbar tool_bar;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.et_search)
	EditText et_search;
	@BindView(R.id.tv_search)
	TextView tv_search;
	@BindView(R.id.recycler_view)
	XRecyclerView recycler_view;
	@BindView(R.id.rl_no)
	View rl_no;

	private OrderListAdapter adapter;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resizes the window when the soft keyboard opens, so the search field and the list stay
		// on screen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// msgApi must exist before setOrderInfo runs, because that method calls sendReq on it
		// without a null check.
		msgApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
		msgApi.registerApp(APP_ID);

	}

	@Override
	protected SearchOrderPresenter getPresenter() {
		return new SearchOrderPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_search;
	}

	@Override
	protected void initViews(@Nullable Bundle savedInstanceState) {
		et_search.setHint("请输入订单相关信息");

		// 设置点击键盘搜索监听
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is handled and consumed; any other action
				// returns false, so the editor's default behaviour still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// A blank or whitespace-only keyword only shows a toast. Otherwise the trimmed
					// text starts a refresh (true) query, the same check the search button makes
					// in onClick.
					if(TextUtils.isEmpty(et_search.getText().toString().trim())){
						toast("请输入搜索关键字");
					}else {
						presenter.getOrderList(true, et_search.getText().toString().trim());
					}
					return true;
				}
				return false;
			}
		});
		iv_back.setOnClickListener(this);
		tv_search.setOnClickListener(this);


		recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
		recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//显示刷新时间
		recycler_view.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

		recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		adapter = new OrderListAdapter(this);
		recycler_view.setAdapter(adapter);
		recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Refresh passes true and load-more passes false, the flag
				// refreshorLoadMoreComplete uses to pick which spinner to end. Unlike the search
				// paths, these send the text even when it is empty.
				presenter.getOrderList(true, et_search.getText().toString().trim());
			}

			@Override
			public void onLoadMore() {
				presenter.getOrderList(false, et_search.getText().toString().trim());
			}
		});

		adapter.setItemClickListener(new OrderListAdapter.OrderListItemClickListener() {
			@Override
			public void onItemClick(int position, BaseResultBean.DataListBean bean) {//点击订单查看订单详情
				Intent intent = new Intent(SearchOrderActivity.this,OrderDetailActivity.class);
				// The order id travels in the "orderId" extra, and the detail screen is started
				// for a result with Contants.REQUSET_DEFAULT_CODE.
				intent.putExtra("orderId",bean.getIntUserOrderID());
				startActivityForResult(intent,Contants.REQUSET_DEFAULT_CODE);
			}

			@Override
			public void okOrder(int position, BaseResultBean.DataListBean bean) {//确认收货

			}

			@Override
			public void payOrder(int position, BaseResultBean.DataListBean bean) {//支付订单
				// Paying only opens the dialog for this order id; nothing reaches the payment SDK
				// until the user picks WeChat and setOrderInfo is called.
				showPayDialog(bean.getIntUserOrderID());
			}

			@Override
			public void commentOrder(int position, BaseResultBean.DataListBean bean) {//评价订单

			}
		});
	}

	@Override
	public void ToastMessage(String message) {
		toast(message);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back://返回键
				onBackPressed();
				break;
			case R.id.tv_search://搜索
				if(TextUtils.isEmpty(et_search.getText().toString().trim())){
					toast("请输入搜索关键字");
				}else {
					presenter.getOrderList(true, et_search.getText().toString().trim());
				}
				break;
		}
	}

	@Override
	public void setListData(ArrayList<BaseResultBean.DataListBean> dataList) {
		// The whole list goes to the adapter each time. An empty result, as ListUtil.isEmpty
		// judges it, hides the list and shows the rl_no placeholder, and a non-empty one swaps
		// them back.
		adapter.refresh(dataList);
		if (ListUtil.isEmpty(dataList)) {
			recycler_view.setVisibility(View.GONE);
			rl_no.setVisibility(View.VISIBLE);
		} else {
			recycler_view.setVisibility(View.VISIBLE);
			rl_no.setVisibility(View.GONE);
		}
	}

	@Override
	public void setLoadMoreEnable(boolean isEnable) {
		// With load-more switched off, the list stops calling onLoadMore when the user reaches its
		// end.
		recycler_view.setLoadingMoreEnabled(isEnable);
	}

	@Override
	public void refreshorLoadMoreComplete(boolean isRefresh) {
		// true ends the pull-to-refresh header and false ends the load-more footer; ending the
		// wrong one would leave the other spinning.
		if (isRefresh)
			recycler_view.refreshComplete();
		else
			recycler_view.loadMoreComplete();
	}

	IWXAPI msgApi;

	//选择支付方式
	public void showPayDialog(final String orderID) {
		// Builds the bottom sheet from bottome_pay_layout with the three option ids as its
		// clickable items, and attaches the listener right after show.
		BottomPayDialog dialog = new BottomPayDialog(this, R.layout.bottome_pay_layout, new int[]{R.id.tv_wechat, R.id.tv_aliy, R.id.tv_cancel}, true);
		dialog.show();
		dialog.setOnCustomItemClickListener(new BottomPayDialog.OnCustomItemClickListener() {

			@Override
			public void OnCustomItemClick(BottomPayDialog baseDialog, View customItem) {
				switch (customItem.getId()) {
					case R.id.tv_wechat://微信支付
						// orderID is the final parameter captured from showPayDialog, so each
						// dialog pays for the order it was opened with.
						presenter.payInfo(orderID);
						break;
					case R.id.tv_aliy://阿里支付
						toast("该支付方式暂不可用");
						break;
				}

			}
		});
	}

	//跳转第三方支付
	@Override
	public void setOrderInfo(BaseResultBean.DataListBean.PayInfo info) {
		// Partner id, prepay id, nonce, timestamp and signature are copied unchanged from the pay
		// info. Only appId, the fixed "Sign=WXPay" package value and the "OrderPay" extData come
		// from this class.
		PayReq request = new PayReq();
		request.appId = APP_ID;
		request.partnerId = info.getPartnerid();
		request.prepayId = info.getPrepayid();
		request.nonceStr = info.getNoncestr();
		request.timeStamp = info.getTimestamp();
		request.packageValue = "Sign=WXPay";
		request.sign = info.getSign();
		request.extData = "OrderPay";
		// sendReq hands the finished request to the WeChat SDK client registered in onCreate.
		msgApi.sendReq(request);
	}
}

/*
 * Shows a location-based list from SelectAddressPresent and returns the row the user picks. Once
 * location permissions are granted, a location client gets one fix; its coordinates go to the
 * presenter and its street and city fill the header, and then the list refreshes. Refresh and
 * load-more call getMerchantListByLBS, while a keyboard search stores a key in the presenter and
 * then refreshes. Tapping a row returns its bean and closes the screen, and tapping tv_location
 * repeats the permission check and so fetches a new fix.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.MapChoiceRecyclerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.SelectAddressPresent;
import com.alrezo.market.freshmarket.ui.view.SelectAddressView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.PermissionHelper;

import java.util.ArrayList;

/**
 * 选择收货地址
 *
 */
public class SelectAddressActivity extends BaseActivity<SelectAddressPresent> implements SelectAddressView, View.OnClickListener {

	@BindView(R.id.recycler_view)
	XRecyclerView recycler_view;
	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_location)
	TextView tvLocation;
	@BindView(R.id.tv_city)
	TextView tv_city;
	@BindView(R.id.rl_no)
	View rl_no;

	private MapChoiceRecyclerAdapter adapter;
	private LocationClient mLocationClient = null;
	/**
	 * This one listener instance is registered on every new client, so each client reports into
	 * the same onReceiveLocation.
	 */
	private MyLocation location = new MyLocation();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected SelectAddressPresent getPresenter() {
		return new SelectAddressPresent(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_selection_address;
	}

	@Override
	protected void initViews(@Nullable Bundle savedInstanceState) {
		checkPermission();
		initMap();
	}

	PermissionHelper helper;
	private void checkPermission() {
		// helper is replaced on each call, so onRequestPermissionsResult forwards to the helper of
		// the most recent request.
		helper = new PermissionHelper(this);
		// Asks for coarse location, fine location and phone state; only a grant leads on to
		// initMyLocation.
		helper.requestPermissions(new PermissionHelper.PermissionListener() {
			@Override
			public void doAfterGrand(String... permission) {
				initMyLocation();
			}

			@Override
			public void doAfterDenied(String... permission) {

			}
		}, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.READ_PHONE_STATE);
	}

	private void initMap() {
		adapter = new MapChoiceRecyclerAdapter(this);
		recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recycler_view.setAdapter(adapter);
		recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
		recycler_view.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
		recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//显示刷新时间

		recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Refresh passes true and load-more passes false, the same flag
				// refreshorLoadMoreComplete uses to end the matching spinner.
				presenter.getMerchantListByLBS(true);
			}

			@Override
			public void onLoadMore() {
				presenter.getMerchantListByLBS(false);
			}
		});
		tvLocation.setOnClickListener(this);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
						toast("请输入搜索关键字");
					}else {
						// The key is stored in the presenter rather than passed, and refresh()
						// then goes through onRefresh above, so the search is sent by
						// getMerchantListByLBS(true).
						presenter.setKey(etSearch.getText().toString().trim());
						recycler_view.refresh();
					}
					return true;
				}
				return false;
			}
		});

		adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
			@Override
			public void onItemClick(View v, int position, BaseResultBean.DataListBean bean) {
				Intent intent = new Intent();
				// The picked bean goes back whole in the "bean" extra under result code
				// Contants.CODE_REFRESH, and the screen closes at once.
				intent.putExtra("bean", bean);
				setResult(Contants.CODE_REFRESH, intent);
				finish();
			}
		});
	}

	// 定义百度定位
	private void initMyLocation() {
		// Uses the application context, so the client does not hold a reference to this activity.
		// A client from an earlier tap on tv_location is stopped first, so only one is ever running.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(location);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		// Battery_Saving 低功耗模式、Device_Sensors 仅设备(Gps)模式、
		// Hight_Accuracy 高精度模式
		option.setCoorType("bd09ll");// 设置返回经纬度坐标类型
		// gcj02 国测局加密经纬度坐标、bd09ll 百度加密经纬度坐标
		// bd09 百度加密墨卡托坐标
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		option.setOpenGps(true);// 设置启用GPS
		option.setIsNeedAddress(true);// 设置需要地址信息
		option.setLocationNotify(true);// 当GPS有效时按照1S/1次频率输出GPS结果
		option.setIgnoreKillProcess(false);
		// 设置在停止定位后，是否杀死定位服务上的进程
		option.SetIgnoreCacheException(false);
		// 5 * 60 * 1000 = 300000 ms, which is five minutes, is given to the location SDK as the
		// Wi-Fi cache timeout.
		option.setWifiCacheTimeOut(5 * 60 * 1000);
		option.setEnableSimulateGps(false);// 不使用模拟GPS数据

		// The options are set before start(), so the first request already uses them.
		mLocationClient.setLocOption(option);
		mLocationClient.start();

	}

	// 获取定位的信息
	private class MyLocation extends BDAbstractLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				// Any non-null result, good or failed, stops the client at once. The 1000 ms scan
				// span therefore yields one handled fix, and a retry needs another tap on
				// tv_location.
				mLocationClient.stop();
				location.getCoorType();
				int errorCode = location.getLocType();
				// Network, offline and GPS fixes count as success; any other type only shows the
				// failure toast and does not change the presenter's location.
				if (errorCode == BDLocation.TypeNetWorkLocation
						|| errorCode == BDLocation.TypeOffLineLocation
						|| errorCode == BDLocation.TypeGpsLocation) {
					double lat = location.getLatitude();
					double lon = location.getLongitude();
					// The coordinates are passed as decimal strings, for example latitude 39.9
					// becomes "39.9".
					presenter.setLocation(lat + "", lon + "");

					// A fix without a street leaves the address empty.
					tvAddress.setText(location.getStreet());
					tv_city.setText(location.getCity());

					// The list is refreshed only after setLocation, so its first load uses the new
					// coordinates.
					recycler_view.refresh();
				}else {
					toast("定位失败,请检查网络情况与位置权限");
				}
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_location://重新获取位置
				// On a grant this leads back to initMyLocation, which stops any earlier client
				// before it starts a fresh one.
				checkPermission();
				break;
		}
	}

	@Override
	public void setListData(ArrayList<BaseResultBean.DataListBean> dataList) {
		// Same swap as in the order search: an empty list hides the recycler and shows rl_no, and
		// a non-empty one shows the recycler again.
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
		recycler_view.setLoadingMoreEnabled(isEnable);
	}

	@Override
	public void refreshorLoadMoreComplete(boolean isRefresh) {
		// true ends the refresh header and false ends the load-more footer.
		if (isRefresh)
			recycler_view.refreshComplete();
		else
			recycler_view.loadMoreComplete();
	}

	@Override
	public void ToastMessage(String message) {
		toast(message);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A client still waiting for its first fix stops with the screen.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are forwarded to the helper that checkPermission created, so its grant or deny
		// callback can run.
		helper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}

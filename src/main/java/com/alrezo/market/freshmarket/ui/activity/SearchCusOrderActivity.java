/*
 * Searches orders by free text from et_search and shows the paged results in an XRecyclerView with
 * pull-to-refresh and load-more. The presenter receives the launching intent first.
 * getOrderList(true, text) is then called for a new search and getOrderList(false, text) for the
 * next page. The presenter answers through setListData, setLoadMoreEnable and
 * refreshorLoadMoreComplete. When the result is empty, the rl_no placeholder replaces the list.
 * Tapping an order opens CusOrderDetailActivity for a result, and the call action is passed to
 * presenter.goCall.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.CusOrderAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.SearchCusOrderPresenter;
import com.alrezo.market.freshmarket.ui.view.SearchCusOrderView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class SearchCusOrderActivity extends BaseActivity<SearchCusOrderPresenter> implements SearchCusOrderView, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_image_right)
    ImageView iv_image_right;
    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;

    @BindView(R.id.rl_no)
    View rl_no;

    private CusOrderAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window pans instead of resizing when the keyboard opens, so the list
        // layout is not squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected SearchCusOrderPresenter getPresenter() {
        return new SearchCusOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cus_order_search;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Called before any request, so the presenter has the intent before the first getOrderList
        // call that the refresh at the end of this method triggers.
        presenter.getIntent(getIntent());
        // Prefills the query from the "content" extra; the field stays empty if the extra is
        // missing.
        et_search.setText(getIntent().getStringExtra("content"));
        et_search.setHint("请输入订单相关信息");
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed, with true returned. Other actions return false
                // so the keyboard handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only text shows a toast and sends no request.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        toast("请输入订单相关信息");
                    } else {
                        presenter.getOrderList(true, et_search.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        iv_back.setOnClickListener(this);
        iv_image_right.setOnClickListener(this);
        recycler_view.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler_view.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycler_view.setLayoutManager(new LinearLayoutManager(SearchCusOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new CusOrderAdapter(SearchCusOrderActivity.this);
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true marks a fresh search, matching the refresh flag passed back to
                // refreshorLoadMoreComplete.
                presenter.getOrderList(true, et_search.getText().toString().trim());
            }

            @Override
            public void onLoadMore() {
                // false asks for the next page with the same trimmed query.
                presenter.getOrderList(false, et_search.getText().toString().trim());
            }
        });
        adapter.setItemClickListener(new CusOrderAdapter.OrderListItemClickListener() {
            @Override
            public void onItemClick(int position, BaseResultBean.DataListBean order) {
                Intent intent = new Intent(SearchCusOrderActivity.this, CusOrderDetailActivity.class);
                intent.putExtra("orderId", order.getIntUserOrderID());
                startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
            }

            @Override
            public void call(BaseResultBean.DataListBean order) {
                presenter.goCall(order);
            }
        });
        // Runs onRefresh for the initial load. Unlike the search key and the icon, it does not
        // skip blank text.
        recycler_view.refresh();
    }

    @Override
    public void ToastMessage(String mString) {
        toast(mString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_image_right:
                // Same blank-text check as the keyboard search action.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    toast("请输入订单相关信息");
                } else {
                    presenter.getOrderList(true, et_search.getText().toString());
                }
                break;
        }
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        // The adapter is refreshed before visibility is switched. A null or empty list hides the
        // recycler view, and with it the pull-to-refresh gesture, so a new search must then start
        // from the keyboard or the icon.
        adapter.refresh(list);
        if (ListUtil.isEmpty(list)) {
            recycler_view.setVisibility(View.GONE);
            rl_no.setVisibility(View.VISIBLE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            rl_no.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // Lets the presenter turn the load-more footer off when there are no further pages.
        recycler_view.setLoadingMoreEnabled(enable);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean refresh) {
        // Must follow every request, or the spinner keeps running. true stops the refresh header
        // and false stops the load-more footer.
        if (refresh) {
            recycler_view.refreshComplete();
        } else {
            recycler_view.loadMoreComplete();
        }
    }
}

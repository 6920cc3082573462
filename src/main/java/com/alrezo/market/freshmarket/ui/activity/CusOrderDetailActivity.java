/*
 * Displays one order's header and its product lines, and routes the two actions each line offers
 * from CusOrderDetailAdapter to CusOrderDetailPresent. The presenter receives the launching intent
 * and later delivers the order through setResult, with the order number passed as a separate
 * argument. Both line actions open other screens via the presenter. When one of those screens
 * returns with the refresh code, this screen refetches the order and forwards that code to whoever
 * started it.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.CusOrderDetailAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.CusOrderDetailPresent;
import com.alrezo.market.freshmarket.ui.view.CusOrderDetailView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

/**
 * A customer order seen by the station manager, with after-sale and refund per order line. A
 * finished application (168) reloads the order and is passed on to the caller.
 */
public class CusOrderDetailActivity extends BaseActivity<CusOrderDetailPresent> implements CusOrderDetailView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CusOrderDetailAdapter adapter;

    @Override
    protected CusOrderDetailPresent getPresenter() {
        return new CusOrderDetailPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cus_order_detail;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "订单详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CusOrderDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter reports which product line was tapped, and the listener pulls out the fields
        // each presenter call needs.
        adapter.setOnClickListener(new CusOrderDetailAdapter.OnClickListener() {
            @Override
            public void onApplySale(BaseResultBean.DataListBean.GoodsListBean goods) {
                // The after-sale request also carries the line's count, which the refund request
                // below does not.
                presenter.goApplySale(goods.getIntOrderDetailID(), goods.getIntCount(), goods.getChvPName());
            }

            @Override
            public void onApplyReturn(BaseResultBean.DataListBean.GoodsListBean goods) {
                presenter.goApplyMoney(goods.getIntOrderDetailID(), goods.getChvPName());
            }
        });
        // Comes after the adapter exists, since setResult hands the product list to it.
        presenter.getIntent(getIntent());
    }

    @Override
    public void setResult(BaseResultBean result, String orderNum) {
        // With no data, the header and the list keep their earlier contents.
        if (ListUtil.isEmpty(result.getData())) {
            return;
        }
        BaseResultBean.DataListBean bean = result.getData().get(0);
        tvOrderNum.setText(orderNum);
        tvOrderState.setText(bean.getIntStateCode());
        tvOrderTime.setText(bean.getDtmInTime());
        tvPersonName.setText(bean.getChvConsignee());
        tvPersonPhone.setText(bean.getChvPhone());
        tvAddress.setText(bean.getChvAddress());
        // Plain string concatenation: the amount appears as the bean's value renders, with no
        // rounding here.
        tvRealMoney.setText(Contants.RMB + bean.getMonRealPayAmount());
        // Product lines come from the same first entry that filled the header.
        adapter.refresh(bean.getProductList());
    }

    @Override
    public void sucess(String index) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other request or a cancelled screen leaves the order as
        // shown.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE && resultCode == Contants.CODE_REFRESH) {
            // Sets the refresh code as this screen's own result, so the caller receives it too
            // when this screen closes.
            setResult(Contants.CODE_REFRESH);
            presenter.detail();
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

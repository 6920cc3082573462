/*
 * Shows a manager dashboard screen: a set of entries that each start a presenter navigation call,
 * and a block of day, week and month figures with two money totals. initViews sizes the two header
 * spacers, asks ManagerPresent for data through getInfo, and routes every click through onClick.
 * The presenter answers through setResult, which fills all figures from the first record it gets,
 * and through ToastMessage for messages. The status bar is made transparent, and the spacers are
 * sized to the status bar height so the content starts below it.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.ManagerPresent;
import com.alrezo.market.freshmarket.ui.view.ManagerView;
import com.alrezo.market.freshmarket.util.AppUtil;

/**
 * 类名称：ManagerActivity
 */
public class ManagerActivity extends BaseActivity<ManagerPresent> implements ManagerView, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_my_stater)
    TextView tv_my_stater;
    @BindView(R.id.tv_sale_bill)
    TextView tv_sale_bill;
    @BindView(R.id.tv_customer_order)
    TextView tv_customer_order;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_my_customer)
    TextView tv_my_customer;
    @BindView(R.id.tv_change_info)
    TextView tv_change_info;

    //统计数据
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_day_1)
    TextView tvDay1;
    @BindView(R.id.tv_day_2)
    TextView tvDay2;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_day_4)
    TextView tvDay4;
    @BindView(R.id.tv_week_1)
    TextView tvWeek1;
    @BindView(R.id.tv_week_2)
    TextView tvWeek2;
    @BindView(R.id.tv_week_3)
    TextView tvWeek3;
    @BindView(R.id.tv_week_4)
    TextView tvWeek4;
    @BindView(R.id.tv_month_1)
    TextView tvMonth1;
    @BindView(R.id.tv_month_2)
    TextView tvMonth2;
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.tv_month_4)
    TextView tvMonth4;

    @BindView(R.id.tv_promote)
    TextView tv_promote;

    @BindView(R.id.tv_my_data)
    TextView tv_my_data;

    /**
     * Spacer views whose height initViews overwrites with the status bar height, so content starts
     * below the transparent status bar.
     */
    @BindView(R.id.rc_frame1)
    View rc_frame1;
    @BindView(R.id.rc_frame)
    View rc_frame;

    @Override
    protected ManagerPresent getPresenter() {
        return new ManagerPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.manage_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        tv_title.setText("站长中心");
        // The height is changed on the existing layout params object, with no setLayoutParams or
        // requestLayout call after it, so it only shows once the next layout pass runs.
        rc_frame.getLayoutParams().height = AppUtil.getStatusHeight();
        rc_frame1.getLayoutParams().height = AppUtil.getStatusHeight();
        // Results come back through setResult, and any message comes back through ToastMessage.
        presenter.getInfo();
        // All eight clickable views share this activity as their listener, and onClick tells them
        // apart by view id, so a view added here also needs a case there.
        iv_back.setOnClickListener(this);
        tv_sale_bill.setOnClickListener(this);
        tv_customer_order.setOnClickListener(this);
        tv_my_customer.setOnClickListener(this);
        tv_my_stater.setOnClickListener(this);
        tv_change_info.setOnClickListener(this);
        tv_promote.setOnClickListener(this);
        tv_my_data.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Ids with no case are ignored. For example, a tap on tv_sale_bill reaches goSaleBill,
        // while tv_promote and tv_my_data only show the same fixed toast text and call nothing on
        // the presenter.
        switch (view.getId()) {
            case R.id.tv_sale_bill:
                presenter.goSaleBill();
                break;
            case R.id.tv_customer_order:
                presenter.goOrder();
                break;
            case R.id.iv_back:
                // The back arrow acts like the system back key.
                onBackPressed();
                break;
            case R.id.tv_my_customer:
                presenter.goMyCus();
                break;
            case R.id.tv_change_info:
                presenter.goChangeInfo();
                break;
            case R.id.tv_my_stater:
                presenter.goMyStater();
                break;
            case R.id.tv_promote:
                toast("敬请期待！");
                break;
            case R.id.tv_my_data:
                toast("敬请期待！");
                break;
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected void setStatusBar() {
        // Content is drawn under a transparent status bar with light icons, which is why the
        // rc_frame spacers are sized to the status bar height.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public void setResult(BaseResultBean baseResultBean) {
        // Only the first record is read, so the data list must hold at least one element or get(0)
        // throws. Each field fills the view of the same slot, e.g. getWeek3 goes to tvWeek3, while
        // getMonSumMonty goes to the total and getMonBalance to the balance.
        BaseResultBean.DataListBean dataListBean = baseResultBean.getData().get(0);
        tvDay1.setText(dataListBean.getDay1());
        tvDay2.setText(dataListBean.getDay2());
        tvDay3.setText(dataListBean.getDay3());
        tvDay4.setText(dataListBean.getDay4());
        tvWeek1.setText(dataListBean.getWeek1());
        tvWeek2.setText(dataListBean.getWeek2());
        tvWeek3.setText(dataListBean.getWeek3());
        tvWeek4.setText(dataListBean.getWeek4());
        tvMonth1.setText(dataListBean.getMonth1());
        tvMonth2.setText(dataListBean.getMonth2());
        tvMonth3.setText(dataListBean.getMonth3());
        tvMonth4.setText(dataListBean.getMonth4());
        tvTotalMoney.setText(dataListBean.getMonSumMonty());
        tvBalanceMoney.setText(dataListBean.getMonBalance());
    }
}

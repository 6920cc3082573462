/*
 * Sets up a top-up screen. getLayoutId and getPresenter supply the layout and a presenter built
 * with this activity as its view, initViews only sets the toolbar title, and ToastMessage lets the
 * presenter show messages through the activity's toast helper.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.RechargePresent;
import com.alrezo.market.freshmarket.ui.view.RechargeView;

public class RechargeActivity extends BaseActivity<RechargePresent>
        implements RechargeView,View.OnClickListener{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected RechargePresent getPresenter() {
        return new RechargePresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recharge_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar,"充值");
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){}
    }
}

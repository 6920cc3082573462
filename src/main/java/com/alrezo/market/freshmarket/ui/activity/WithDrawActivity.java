/*
 * Withdrawal screen that creates its presenter, supplies its layout and titles the toolbar. No
 * user input is wired here, and any presenter messages appear as toasts.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.WithDrawPresent;
import com.alrezo.market.freshmarket.ui.view.WithDrawView;

/**
 * 提现 screen. Its presenter offers no action, so the screen only sets the toolbar title.
 */
public class WithDrawActivity extends BaseActivity<WithDrawPresent> implements WithDrawView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected WithDrawPresent getPresenter() {
        // The presenter receives this activity as the WithDrawView it calls back into.
        return new WithDrawPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "提现");
    }

    @Override
    public void ToastMessage(String msg) {
        // ToastMessage is the only callback shown, and it maps to the base activity's toast.
        toast(msg);
    }
}

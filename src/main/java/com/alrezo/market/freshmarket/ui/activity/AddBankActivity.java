/*
 * Supplies AddBankPresent and the activity_add_bank layout to BaseActivity, and shows presenter
 * messages as toasts.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.AddBankPresent;
import com.alrezo.market.freshmarket.ui.view.AddBankView;

/**
 * 添加银行卡 screen. Its presenter offers no action, so the screen only sets the toolbar title.
 */
public class AddBankActivity extends BaseActivity<AddBankPresent> implements AddBankView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    protected AddBankPresent getPresenter() {
        // The presenter is built with this activity as its view.
        return new AddBankPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Only the title is set here; other views keep what the layout defines.
        initToolbar(toolBar, "添加银行卡");
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

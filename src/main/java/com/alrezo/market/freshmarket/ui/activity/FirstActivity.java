/*
 * Starts MainActivity from initViews and finishes at once, so Back from the main screen does not
 * return here.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;

/**
 * Launcher: opens the main screen and closes itself.
 */
public class FirstActivity extends BaseActivity {

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is built; nothing in this class uses one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

/*
 * Shows the installed version name and starts the presenter's version check as soon as the views
 * are set up. A tap on the update row hands over to the presenter's initVersion.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.AboutUsPresenter;
import com.alrezo.market.freshmarket.ui.view.AboutUsView;

/**
 * 关于我们: the installed version, and the update check. The new-version mark shows when the
 * server has a newer build; tapping the update row offers the download.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_red_circle)
    TextView tvRedCircle;

    @Override
    protected AboutUsPresenter getPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "关于我们");
        try {
            // If the package lookup fails, the error is only printed and tvVersion keeps its
            // layout text.
            tvVersion.setText("当前版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvUpdate.setOnClickListener(this);
        // The check runs once per creation of the screen.
        presenter.upData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                presenter.initVersion();
                break;
        }
    }

    @Override
    public void setRedCircle() {
        // Nothing in this class hides the mark again once it is shown.
        tvRedCircle.setVisibility(View.VISIBLE);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

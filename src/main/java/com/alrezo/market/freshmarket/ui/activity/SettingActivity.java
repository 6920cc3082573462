/*
 * Settings screen with a toolbar and five tappable rows. Each row forwards a tap to one
 * SettingPresenter method, and messages from the presenter are shown as toasts. The activity only
 * routes input; the actions themselves are carried out in the presenter.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.SettingPresenter;
import com.alrezo.market.freshmarket.ui.view.SettingView;

/**
 * 设置: one row per SettingPresenter action.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_reset_pass)
    TextView tvResetPass;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    @Override
    protected SettingPresenter getPresenter() {
        // Supplies the presenter and hands it this activity as the SettingView it reports back to.
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // All five rows share one listener, this activity, and onClick tells them apart by view
        // id.
        initToolbar(toolBar, "设置");
        tvResetPass.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids that are not listed fall through and do nothing. A new row needs both a
        // setOnClickListener call in initViews and a case here.
        switch (view.getId()) {
            case R.id.tv_reset_pass:
                presenter.resetPassword();
                break;
            case R.id.tv_feedback:
                presenter.feedback();
                break;
            case R.id.tv_help:
                presenter.goHelp();
                break;
            case R.id.tv_about:
                presenter.goAbout();
                break;
            case R.id.tv_login_out:
                presenter.loginOut();
                break;
        }
    }

    @Override
    public void ToastMessage(String message) {
        // The presenter's feedback reaches the user through the base activity's toast helper.
        toast(message);
    }
}

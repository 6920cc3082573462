/*
 * Collects the three password inputs and hands them to ResetPassPresent when tv_register is
 * tapped. The activity holds no state of its own.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.ResetPassPresent;
import com.alrezo.market.freshmarket.ui.view.ResetPassView;

/**
 * 修改密码: old password, new password and its confirmation.
 */
public class ResetPassActivity extends BaseActivity<ResetPassPresent> implements ResetPassView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;

    @Override
    protected ResetPassPresent getPresenter() {
        return new ResetPassPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "修改密码");
        // tv_register acts as the submit button; this is its only click handler.
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Each input is trimmed, so " abc " is sent as "abc" and a field of only spaces is
                // sent as an empty string. The order is old password, et_pass, then et_new_pass.
                presenter.changePass(etOldPass.getText().toString().trim(), etPass.getText().toString().trim(),
                        etNewPass.getText().toString().trim());
                break;
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

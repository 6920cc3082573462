/*
 * A screen with two password fields. initViews sets the toolbar title, hands the launching intent
 * to SetPassPresent and wires the submit button. The button passes both trimmed fields to
 * presenter.setPass, and any message sent back through ToastMessage appears as a toast.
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
import com.alrezo.market.freshmarket.ui.present.SetPassPresent;
import com.alrezo.market.freshmarket.ui.view.SetPassView;

/**
 * <pre>
 *
 * 设置密码
 *
 * </pre>
 */

public class SetPassActivity extends BaseActivity<SetPassPresent> implements SetPassView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;

    @Override
    protected SetPassPresent getPresenter() {
        return new SetPassPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pass;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "设置密码");
        // The presenter gets the intent during setup, so whatever it takes from the intent is in
        // place before setPass can run.
        presenter.getIntent(getIntent());
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register://提交密码
                // Nothing is checked here: both fields are trimmed and passed as they are, even
                // when empty.
                presenter.setPass(etPass.getText().toString().trim(), etNewPass.getText().toString().trim());
                break;
        }
    }

    @Override
    public void ToastMessage(String message) {
        toast(message);
    }
}

/*
 * Binds a phone number through BindPhonePresent in two steps. The get-code button sends the
 * trimmed number to getValidate, and the register button sends the number and the code to
 * bindPhone. When the code has been sent, the presenter calls setResult(), which locks the button
 * for a 60-second countdown. The screen closes from onActivityResult once the follow-up screen
 * reports success.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.BindPhonePresent;
import com.alrezo.market.freshmarket.ui.view.BindPhoneView;
import com.alrezo.market.freshmarket.util.Contants;

/**
 * 绑定手机号. After the code is checked, SetPassActivity sets the login password; when it returns
 * 168 this screen returns 168 with the bound number as "phone".
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresent> implements BindPhoneView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Override
    protected BindPhonePresent getPresenter() {
        return new BindPhonePresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "绑定手机号");
        tvGetCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Number and code are trimmed before they reach the presenter, so surrounding
                // spaces never count.
                presenter.getValidate(etPhone.getText().toString().trim());
                break;
            case R.id.tv_register:
                presenter.bindPhone(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to this request code with this result code; any other result leaves the
        // screen open.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE && resultCode == Contants.CODE_REFRESH) {
            // The number is read from the field at this moment and returned to the caller as the
            // "phone" extra.
            setResult(Contants.CODE_REFRESH, new Intent().putExtra("phone", etPhone.getText().toString().trim()));
            finish();
        }
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void setResult() {
        tvGetCode.setEnabled(false);
        // Counts down 60000 ms in 1000 ms ticks; the label shows the whole seconds left because
        // the division truncates, so 45500 ms left shows "45s".
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores the label "get verification code" so a new
                // code can be requested.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

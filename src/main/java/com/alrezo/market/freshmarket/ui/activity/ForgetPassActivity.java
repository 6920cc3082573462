/*
 * Resets a password in two steps. The code button sends the trimmed phone to
 * ForgetPassPresent.getValidate, and the submit button sends the phone, the code and both password
 * fields to goSetPass. Once the presenter reports through setResult that the code was sent, the
 * code button is disabled and counts down each second.
 */
package com.alrezo.market.freshmarket.ui.activity;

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
import com.alrezo.market.freshmarket.ui.present.ForgetPassPresent;
import com.alrezo.market.freshmarket.ui.view.ForgetPassView;

/**
 * 忘记密码: a new password set with an SMS code.
 */
public class ForgetPassActivity extends BaseActivity<ForgetPassPresent> implements ForgetPassView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Override
    protected ForgetPassPresent getPresenter() {
        return new ForgetPassPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "忘记密码");
        tvGetCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only the phone field is read for a code request.
                presenter.getValidate(etPhone.getText().toString().trim());
                break;
            case R.id.tv_register:
                // This class does not compare the two password fields; both are trimmed and passed
                // on as they are.
                presenter.goSetPass(etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                        etPass.getText().toString().trim(), etNewPass.getText().toString().trim());
                break;
        }
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void setResult() {
        // Disabled first, so taps during the countdown cannot request another code.
        tvGetCode.setEnabled(false);
        // 60 000 ms in all, ticking every 1 000 ms.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 42 700 ms left shows as 42s.
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // After the 60 s the button accepts taps again and its label is restored.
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

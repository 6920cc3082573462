/*
 * Signs the user in with either a phone and password or a WEIXIN account. The phone and password
 * are passed trimmed to LoginPresent.Login; for WEIXIN, the profile map from the share SDK goes to
 * otherlogin. The forgot-password link also goes through the presenter, and presenter messages
 * appear as toasts.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.LoginPresent;
import com.alrezo.market.freshmarket.ui.view.LoginView;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录. On success the presenter sets result 400 and finishes.
 */
public class LoginActivity extends BaseActivity<LoginPresent> implements LoginView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;

    @Override
    protected LoginPresent getPresenter() {
        return new LoginPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "登录");
        tvLogin.setOnClickListener(this);
        tvForgetPass.setOnClickListener(this);
        tvWxLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Both fields are trimmed, so spaces around the phone or password are dropped
                // before the presenter sees them.
                presenter.Login(etPhone.getText().toString().trim(), etPass.getText().toString().trim());
                break;
            case R.id.tv_forget_pass:
                // The presenter, not this activity, decides where the forgot-password link leads.
                presenter.forGetPass();
                break;
            case R.id.tv_wx_login:
                wxLogin();
                break;
        }
    }

    public void wxLogin() {
        // Asks the share SDK for the user's WEIXIN profile; the answer comes back in one of the
        // two callbacks below.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // otherlogin gets a HashMap copy of the profile pairs.
                presenter.otherlogin(new HashMap<>(data));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // A failure only shows a toast; the presenter is not called.
                toast("微信登录失败");
            }
        });
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

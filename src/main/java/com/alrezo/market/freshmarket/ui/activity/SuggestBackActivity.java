/*
 * Feedback screen where the user types an opinion and a contact phone number. The submit button
 * passes both, trimmed of surrounding whitespace, to the presenter's feedBack. Validation and
 * sending are left to the presenter, whose messages come back through ToastMessage as toasts.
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
import com.alrezo.market.freshmarket.ui.present.SuggestBackPresent;
import com.alrezo.market.freshmarket.ui.view.SuggestBackView;

/**
 * 意见反馈: the opinion and a contact number.
 */
public class SuggestBackActivity extends BaseActivity<SuggestBackPresent> implements SuggestBackView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected SuggestBackPresent getPresenter() {
        return new SuggestBackPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_back;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Only the submit button gets a listener; the two text fields are read when it is tapped.
        initToolbar(toolBar, "意见反馈");
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The text is read at tap time, so the latest edits are sent. trim strips the
                // outer whitespace, so ' hi ' is sent as 'hi'.
                presenter.feedBack(etContent.getText().toString().trim(), etPhone.getText().toString().trim());
                break;
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

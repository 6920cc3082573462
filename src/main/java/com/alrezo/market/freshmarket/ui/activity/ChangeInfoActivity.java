/*
 * Edits profile data in four text fields. initViews asks ChangeInfoPresent for the current values,
 * which arrive through setResult. A tap on save reads the fields and passes them to changeInfo,
 * and presenter messages are shown as toasts.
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
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.ChangeInfoPresent;
import com.alrezo.market.freshmarket.ui.view.ChangeInfoView;

/**
 * 修改信息: a form filled from the station's profile; saving sends it back and closes the screen.
 */
public class ChangeInfoActivity extends BaseActivity<ChangeInfoPresent> implements ChangeInfoView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected ChangeInfoPresent getPresenter() {
        return new ChangeInfoPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "修改信息");
        tvSave.setOnClickListener(this);
        // The save button is live before this data arrives, so an early tap sends whatever the
        // fields hold at that moment.
        presenter.getInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Values are trimmed, so a field holding only spaces reaches the presenter as an empty
            // string.
            case R.id.tv_save:
                // The presenter checks the fields for emptiness before it sends them.
                presenter.changeInfo(etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                        etPhone2.getText().toString().trim(), etAddress.getText().toString().trim());
                break;
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    /**
     * Fills the form from the first element of getData().
     */
    @Override
    public void setResult(BaseResultBean bean) {
        // Expects getData() to hold at least one entry; only the first is read.
        BaseResultBean.DataListBean dataListBean = bean.getData().get(0);
        // setText overwrites anything the user typed before the answer came back.
        etName.setText(dataListBean.getChvRealName());
        etPhone.setText(dataListBean.getChvPhone());
        etPhone2.setText(dataListBean.getChvPhone2());
        etAddress.setText(dataListBean.getChvAddress());
    }
}

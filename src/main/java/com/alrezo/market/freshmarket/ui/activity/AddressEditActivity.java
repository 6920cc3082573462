/*
 * The presenter reads the launch intent and, when editing, calls setOldAddressInfo to fill the
 * form. Saving trims each text field and passes the values, with mid and a default flag, to
 * presenter.submit. Picking a station goes through presenter.goSelectAddress, and the choice comes
 * back in onActivityResult.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.AddressEditPresenter;
import com.alrezo.market.freshmarket.ui.view.AddressEditView;
import com.alrezo.market.freshmarket.util.Contants;

/**
 * Adds an address, or edits the one passed as "bean". The station row picks the delivery station;
 * its id is kept in mid (empty while none was picked here).
 */
public class AddressEditActivity extends BaseActivity<AddressEditPresenter> implements AddressEditView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.switch_default)
    SwitchCompat switchDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * setOldAddressInfo shows the saved station name but leaves mid alone, so mid changes only
     * when a station is picked through onActivityResult.
     */
    String mid = "";

    @Override
    protected AddressEditPresenter getPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "收货地址");
        llStation.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        presenter.getIntent(getIntent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_station:
                presenter.goSelectAddress();
                break;
            case R.id.tv_save:
                // The switch is sent as "1" when on and "0" when off. Trimming means a name made
                // only of spaces arrives as an empty string.
                presenter.submit(mid, etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                        etAddress.getText().toString().trim(), switchDefault.isChecked() ? "1" : "0");
                break;
        }
    }

    @Override
    public void setOldAddressInfo(BaseResultBean.DataListBean bean) {
        etName.setText(bean.getChvConsignee());
        etPhone.setText(bean.getChvPhone());
        etAddress.setText(bean.getChvStreetAddress());
        tvStation.setText(bean.getChvMName());
        // "1".equals(...) treats null or any other value as not default, so the switch stays off
        // for those.
        switchDefault.setChecked("1".equals(bean.getIntDefault()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves mid and the station text unchanged.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE && resultCode == Contants.CODE_REFRESH) {
            // This reads a "bean" extra of type DataListBean from data, and both the station id
            // and the station name come from it.
            BaseResultBean.DataListBean bean = (BaseResultBean.DataListBean) data.getSerializableExtra("bean");
            mid = bean.getIntMerchantID();
            tvStation.setText(bean.getChvMName());
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

/*
 * Collects a refund request for one order line and hands it to ApplyReturnMoneyPresent. initViews
 * gives the presenter the launching intent and then asks it for the reason list. The presenter
 * answers through setCount with the goods name and through setReasonType with the reasons. Submit
 * passes the reason spinner's selected position and the trimmed note to presenter.commit.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.ApplyReturnMoneyPresent;
import com.alrezo.market.freshmarket.ui.view.ApplyReturnMoneyView;

import java.util.ArrayList;

/**
 * 申请退款 for one order line: a reason picker (position 0 is the placeholder) and a note.
 */
public class ApplyReturnMoneyActivity extends BaseActivity<ApplyReturnMoneyPresent> implements ApplyReturnMoneyView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.sp_reason)
    Spinner spReason;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected ApplyReturnMoneyPresent getPresenter() {
        return new ApplyReturnMoneyPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return_money;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "申请退款");
        tvSubmit.setOnClickListener(this);
        // The launching intent goes to the presenter before the reason list is requested.
        presenter.getIntent(getIntent());
        presenter.getListReason();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The raw position is sent, not the reason itself: 0 means no reason was picked,
                // and the first server reason is at position 1.
                presenter.commit(spReason.getSelectedItemPosition(), etNote.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setReasonType(ArrayList<BaseResultBean.DataListBean> list) {
        ArrayList<String> items = new ArrayList<>();
        // The placeholder takes position 0 and shifts every server reason by one; with two reasons
        // the spinner holds three items.
        items.add("请选择退款原因");
        for (BaseResultBean.DataListBean bean : list) {
            items.add(bean.getname());
        }
        // Uses the standard Android spinner layouts for the closed view and for the dropdown.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spReason.setAdapter(adapter);
    }

    /**
     * Receives the goods name.
     */
    @Override
    public void setCount(String goodsName) {
        tvGoodsName.setText(goodsName);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

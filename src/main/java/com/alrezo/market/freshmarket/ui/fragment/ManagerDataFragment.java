package com.alrezo.market.freshmarket.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.ManagerDataFPresenter;
import com.alrezo.market.freshmarket.ui.view.ManagerDataFView;

/**
 * One trend-chart page of ManagerDataActivity. The "position" argument names the chart
 * (0 营业额, 1 收入, 2 订单); the layout holds the chart view.
 */
public class ManagerDataFragment extends BaseFragment<ManagerDataFPresenter> implements ManagerDataFView {

    public static Fragment newInstance(int position) {
        ManagerDataFragment fragment = new ManagerDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ManagerDataFPresenter getPresenter() {
        return new ManagerDataFPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_data;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter.getArguments(getArguments());
    }

    /**
     * The presenter has nothing to load.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}

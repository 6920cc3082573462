/*
 * Fragment that shows a vertical list of sale records for one date string. newInstance stores the
 * date in the arguments, and initViews reads it back and attaches a SaleBillAdapter. lazyLoad or
 * setDate then asks Sale1Present for that date's list. The presenter answers through the Sale1View
 * callbacks: setResult hands the returned data to the adapter, and ToastMessage shows the
 * presenter's text as a toast.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.SaleBillAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.Sale1Present;
import com.alrezo.market.freshmarket.ui.view.Sale1View;

public class Sale1Fragment extends BaseFragment<Sale1Present> implements Sale1View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SaleBillAdapter adapter;
    private String date;

    @Override
    protected Sale1Present getPresenter() {
        return new Sale1Present(this);
    }

    @Override
    protected void lazyLoad() {
        presenter.getList(date);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        date = getArguments().getString("date");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new SaleBillAdapter(getActivity());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public static Fragment newInstance(String date) {
      Sale1Fragment fragment =  new Sale1Fragment();
      Bundle bundle = new Bundle();
      bundle.putString("date",date);
      fragment.setArguments(bundle);
      return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sale_1_layout;
    }

    /**
     * Unlike lazyLoad, which reuses the stored date, this replaces the date and reloads at once.
     */
    public void setDate(String date){
        this.date = date;
        presenter.getList(date);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setResult(BaseResultBean baseResultBean) {
        // The adapter's refresh receives the data list from the presenter's result bean.
        adapter.refresh(baseResultBean.getData());
    }
}

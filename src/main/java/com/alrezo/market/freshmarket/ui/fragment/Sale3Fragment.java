/*
 * Fragment showing a vertical list of sale entries for one date, filled by Sale3Adapter. The date
 * is written into the arguments by newInstance and read back in initViews. lazyLoad and setDate
 * request the list for it from Sale3Present. The presenter reports back through the Sale3View
 * callbacks: setResult forwards the bean's data to the adapter, and ToastMessage shows text as a
 * toast.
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
import com.alrezo.market.freshmarket.ui.adapter.Sale3Adapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.Sale3Present;
import com.alrezo.market.freshmarket.ui.view.Sale3View;

public class Sale3Fragment extends BaseFragment<Sale3Present> implements Sale3View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Sale3Adapter adapter;
    String date;

    @Override
    protected Sale3Present getPresenter() {
        return new Sale3Present(this);
    }

    @Override
    protected void lazyLoad() {
        presenter.getList(date);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Assumes arguments were set by newInstance; otherwise getArguments() is null and this
        // throws.
        date = getArguments().getString("date");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new Sale3Adapter(getActivity());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public static Fragment newInstance(String date) {
        Sale3Fragment fragment =  new Sale3Fragment();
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
     * Overwrites the stored date and immediately fetches the list for the new value.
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
        // The adapter receives the data list from the result bean through refresh.
        adapter.refresh(baseResultBean.getData());
    }
}
